/*
 * Issues the calendar request for CalenderRepo. The one method enqueues the API call with a
 * SimpleNetworkCallBack bound to a LiveData made for that call. It returns the LiveData straight
 * away and leaves the callback to fill it.
 */
package com.norbebex.africa2019.data.calender;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.calender.models.CalenderRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.CalenderItem;
import com.norbebex.africa2019.entities.SectionedDate;

import java.util.List;

class CalenderService {

    private A1SApiInterface a1SApiInterface;

    /**
     * The constructor is package-private like the class, and CalenderRepo builds it from its own
     * API interface.
     */
    CalenderService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * Each request gets its own LiveData, which holds no value until this request completes.
     */
    LiveData<Resource<List<SectionedDate<CalenderItem>>>> requestCalender(CalenderRequestBody requestBody) {
        MutableLiveData<Resource<List<SectionedDate<CalenderItem>>>> liveData = new MutableLiveData<>();
        // The call runs in the background, so the returned LiveData may still be empty when the
        // caller attaches to it.
        this.a1SApiInterface.requestCalender(requestBody).enqueue(new SimpleNetworkCallBack<List<SectionedDate<CalenderItem>>>().with(liveData));
        return liveData;
    }
}
