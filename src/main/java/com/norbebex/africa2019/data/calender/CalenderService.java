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
     * One LiveData is shared by every request. Each call returns this same instance, and it keeps
     * the last result between calls.
     */
    private MutableLiveData<Resource<List<SectionedDate<CalenderItem>>>> liveData = new MutableLiveData<>();

    CalenderService(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    }

    /**
     * The returned LiveData may already hold an earlier result before this request completes.
     */
    LiveData<Resource<List<SectionedDate<CalenderItem>>>> requestCalender(CalenderRequestBody requestBody) {
        this.a1SApiInterface.requestCalender(requestBody).enqueue(new SimpleNetworkCallBack<List<SectionedDate<CalenderItem>>>().with(liveData));
        return liveData;
    }
}
