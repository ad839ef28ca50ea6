/*
 * Holds the inbox resource for InboxActivity across configuration changes. It relays the shared
 * ChatRepo's inbox stream into its own LiveData and exposes the repo's per-item update stream.
 * getInbox starts a fetch only when nothing, or an error, is cached.
 */
package com.norbebex.africa2019.presentation.main.chat.inbox;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.chat.ChatRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.InboxItem;

import java.util.List;

public class InboxVM extends ViewModel {

    private MutableLiveData<Resource<List<InboxItem>>> inboxLiveData = new MutableLiveData<>();

    private ChatRepo chatRepo;

    public InboxVM(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        // ChatRepo.getInstance is also used by MessageVM, so both view models go through the same
        // repository accessor.
        this.chatRepo = ChatRepo.getInstance(a1SApiInterface,a1SSharedPreference);

    }


    LiveData<Resource<List<InboxItem>>> getInbox() {
        // Null, ERROR or CONNECTION_ERROR start a new request. SUCCESS or LOADING keep the cached
        // value.
        if(requestDataAgain(inboxLiveData.getValue())){
            requestInbox();
        }else {
            // Re-emits the cached value asynchronously, so active observers receive it again.
            inboxLiveData.postValue(inboxLiveData.getValue());
        }

        return inboxLiveData;
    }

    public void requestInbox() {
        // Each call registers inboxObserver with observeForever, so it is not tied to any
        // lifecycle owner.
        chatRepo.getChatInbox().observeForever(inboxObserver);
    }

    private Observer<Resource<List<InboxItem>>> inboxObserver = new Observer<Resource<List<InboxItem>>>() {
        @Override
        public void onChanged(Resource<List<InboxItem>> listResource) {
            inboxLiveData.setValue(listResource);
        }
    };



    private boolean requestDataAgain(Resource resource){
        if(resource == null) return true;
        switch (resource.status){
            case CONNECTION_ERROR:
            case ERROR:
                return true;
            case SUCCESS:
            case LOADING:
                return false;

        }
        // Any other status, such as ON_NEXT, counts as needing a reload.
        return true;
    }

    public LiveData<InboxItem> getUpdatedInboxLiveData() {
        return chatRepo.mutableLiveDataUpdateInbox;
    }
}
