/*
 * Each call returns a fresh live value that stays empty until the enqueued API call's callback
 * writes to it, so a caller can attach it as a source and wait for the answer.
 */
package com.norbebex.africa2019.data.time_slots;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotsRequestBody;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.TimeSlot;

import java.util.List;

/**
 * Thin wrapper over the time slots API call. Its method requestTimeSlots sends the time slots
 * request.
 */
class TimeSlotsService {

        private A1SApiInterface a1SApiInterface;

        TimeSlotsService(A1SApiInterface a1SApiInterface) {
            this.a1SApiInterface = a1SApiInterface;
        }

        /**
         * The call runs asynchronously, so this returns at once; a mutable value is created but
         * handed out as read-only LiveData.
         */
        LiveData<Resource<List<SectionedDate<TimeSlot>>>> requestTimeSlots(TimeSlotsRequestBody timeSlotsRequestBody) {
            MutableLiveData<Resource<List<SectionedDate<TimeSlot>>>> mutableLiveData = new MutableLiveData<>();
            a1SApiInterface.requestTimeSlots(timeSlotsRequestBody)
                    .enqueue(new SimpleNetworkCallBack<List<SectionedDate<TimeSlot>>>().with(mutableLiveData));
            return mutableLiveData;
        }


    }
