package com.norbebex.africa2019.data.track;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.track.models.TracksRequestBody;
import com.norbebex.africa2019.entities.Track;

import java.util.List;

/**
 * Loads the agenda tracks for the track filter. Each call starts a new request with its own
 * LiveData.
 */
public class TrackRepo {

    private A1SApiInterface a1SApiInterface;
    private A1SSharedPreference a1SSharedPreference;

    public TrackRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.a1SApiInterface = a1SApiInterface;
        this.a1SSharedPreference = a1SSharedPreference;
    }

    // setValue needs the main thread, so this must be called from it.
    public LiveData<Resource<List<Track>>> getTracks() {
        MutableLiveData<Resource<List<Track>>> liveData = new MutableLiveData<>();
        liveData.setValue(Resource.<List<Track>>loading());
        a1SApiInterface.requestTracks(new TracksRequestBody(a1SSharedPreference.getLang()))
                .enqueue(new SimpleNetworkCallBack<List<Track>>().with(liveData));
        return liveData;
    }
}
