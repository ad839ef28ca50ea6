package com.norbebex.africa2019.data.network;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.network.base.Resource;

// ResultType: Type for the Resource data
public abstract class SimpleNetworkBoundResource<ResultType> {

    // Called to save the result of the API response into the database
    protected abstract void saveCallResult(ResultType item);

    // Called with the data in the database to decide whether it should be
    // fetched from the network.
    protected abstract boolean shouldFetch(ResultType data);

    // Called to get the cached data from the database
    protected abstract LiveData<ResultType> loadFromDb();

    // Called to create the API call.
    protected abstract LiveData<Resource<ResultType>> createCall();

    private MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    protected SimpleNetworkBoundResource(AppExecutors appExecutors) {
        result.postValue(Resource.loading());

        final LiveData<ResultType> dbSource = loadFromDb();

        result.addSource(dbSource, new Observer<ResultType>() {
            @Override
            public void onChanged(ResultType resultType) {
                fetchDb(resultType, dbSource, appExecutors);
            }
        });

    }

    private void fetchDb(ResultType resultType, LiveData<ResultType> dbSource, AppExecutors appExecutors) {
        result.removeSource(dbSource);

        if (shouldFetch(resultType)) {
            final LiveData<Resource<ResultType>> networkSource = createCall();
            result.addSource(networkSource, new Observer<Resource<ResultType>>() {
                @Override
                public void onChanged(Resource<ResultType> resultTypeResource) {
                    fetchNetwork(resultTypeResource, networkSource, appExecutors);
                }
            });
        } else
            result.setValue(Resource.success(resultType));
    }

    private void fetchNetwork(final Resource<ResultType> resultTypeResource,
                              LiveData<Resource<ResultType>> networkSource,
                              AppExecutors appExecutors) {
        result.removeSource(networkSource);

        if (resultTypeResource.status == Resource.Status.SUCCESS)
            appExecutors.diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    saveCallResult(resultTypeResource.data);
                }
            });
        result.setValue(resultTypeResource);
    }

    // Returns a LiveData object that represents the resource.
    public final LiveData<Resource<ResultType>> getAsLiveData() {
        return result;
    }

}
