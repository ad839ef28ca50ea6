/*
 * Thin wrappers that each turn one chat request body into one call on A1SApiInterface. Each method
 * creates a fresh MutableLiveData, queues the call with a SimpleNetworkCallBack bound to it and
 * returns at once. The callback writes the reply into that LiveData later, so calls share no state
 * and callers must observe the result to see it.
 */
package com.norbebex.africa2019.data.chat;

import android.arch.lifecycle.MutableLiveData;

import com.norbebex.africa2019.data.chat.models.InboxRequestBody;
import com.norbebex.africa2019.data.chat.models.MessageByIdRequestBody;
import com.norbebex.africa2019.data.chat.models.MessageRequestBody;
import com.norbebex.africa2019.data.chat.models.SendMessageRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.SimpleNetworkCallBack;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.entities.InboxItem;
import com.norbebex.africa2019.entities.Message;

import java.util.List;

class ChatServices {
    /**
     * Set once in the constructor and used for all four calls.
     */
    private A1SApiInterface a1SApiInterface;

    ChatServices(A1SApiInterface a1SApiInterface) {
        this.a1SApiInterface = a1SApiInterface;
    } 

    /**
     * Every call gets its own LiveData, so two overlapping inbox requests never overwrite each
     * other here; ChatRepo merges them afterwards.
     */
    MutableLiveData<Resource<List<InboxItem>>> requestInboxItems(InboxRequestBody inboxRequestBody) {
        MutableLiveData<Resource<List<InboxItem>>> responseLiveData = new MutableLiveData<>();
        a1SApiInterface.requestInbox(inboxRequestBody).enqueue(new SimpleNetworkCallBack<>().with(responseLiveData));
        return responseLiveData;
    }

    MutableLiveData<Resource<List<Message>>> requestMessages(MessageRequestBody messageRequestBody) {
        MutableLiveData<Resource<List<Message>>> messageResponseLiveData = new MutableLiveData<>();
        a1SApiInterface.requestMessages(messageRequestBody).enqueue(new SimpleNetworkCallBack<>().with(messageResponseLiveData));
        return messageResponseLiveData;
    }

    /**
     * Yields a single Message rather than a list; ChatRepo.notifyNewMessage feeds this result to
     * newMessageObserver.
     */
    MutableLiveData<Resource<Message>> requestMessageById(MessageByIdRequestBody messageRequestBody) {
        MutableLiveData<Resource<Message>> messageResponseLiveData = new MutableLiveData<>();
        a1SApiInterface.requestMessageById(messageRequestBody).enqueue(new SimpleNetworkCallBack<>().with(messageResponseLiveData));
        return messageResponseLiveData;
    }

    /**
     * The result type is Object because ChatRepo reads only the status of a send.
     */
    MutableLiveData<Resource<Object>> requestSendMessage(SendMessageRequestBody messageRequestBody) {
        MutableLiveData<Resource<Object>> messageResponseLiveData = new MutableLiveData<>();
        a1SApiInterface.requestSendMessage(messageRequestBody).enqueue(new SimpleNetworkCallBack<>().with(messageResponseLiveData));
        return messageResponseLiveData;
    }
}
