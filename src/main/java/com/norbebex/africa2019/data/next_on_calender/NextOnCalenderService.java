/*
 * Starts the asynchronous next-on-calendar call and returns a fresh LiveData bound to its
 * callback, so each request gets its own result holder.
 */
package com.norbebex.africa2019.data.next_on_calender;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.next_on_calender.models.NextOnCalenderRequestBody;
import com.norbebex.africa2019.entities.CalenderItem;

class NextOnCalenderService {


    private A1SApiInterface a1SApiInterface;

    NextOnCalenderService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    MutableLiveData<Resource<CalenderItem>> requestNextOnCalender(NextOnCalenderRequestBody body) {
        MutableLiveData<Resource<CalenderItem>> liveData = new MutableLiveData<>();

        // liveData is handed to the callback; enqueue returns at once, so callers must observe the
        // returned LiveData rather than read it now.
        a1SApiInterface.requestNextOnCalender(body).enqueue(
                new SimpleNetworkCallBack<CalenderItem>().with(liveData));

        return liveData;
    }

}
