/*
 * Holds the message list of one conversation for MessagesActivity and relays ChatRepo's message
 * stream into its own LiveData, fetching only when nothing or an error is cached. Each SUCCESS or
 * ON_NEXT also asks UnReadRepo to refresh unread inbox data. Sending goes straight to ChatRepo.
 * The current user's id, name and image come from shared preferences; the activity uses them to
 * build outgoing messages and to mark its own messages as outgoing.
 */
package com.norbebex.africa2019.presentation.main.chat.messages;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.chat.ChatRepo;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.unread.UnReadRepo;
import com.norbebex.africa2019.entities.Message;

import java.util.List;

public class MessageVM extends ViewModel {

    private MutableLiveData<Resource<List<Message>>> messagesLiveData = new MutableLiveData<>();

    private ChatRepo chatRepo;
    private A1SSharedPreference a1SSharedPreference;

    private UnReadRepo unReadRepo;

    public MessageVM(A1SSharedPreference a1SSharedPreference,A1SApiInterface a1SApiInterface) {
        this.chatRepo = ChatRepo.getInstance(a1SApiInterface,a1SSharedPreference);
        this.a1SSharedPreference = a1SSharedPreference;

        // UnReadRepo is obtained through its own getINSTANCE accessor with the same API and
        // preferences.
        this.unReadRepo = UnReadRepo.getINSTANCE(a1SApiInterface,a1SSharedPreference);
    }


    String getUserId() {
        return a1SSharedPreference.getUserId();
    }

    LiveData<Resource<List<Message>>> getMessages(final String inboxId) {
        // The decision looks only at the cached status. inboxId is used only when a new request is
        // actually made.
        if(requestDataAgain(messagesLiveData.getValue())){
            requestMessages(inboxId);
        }else{
            // Re-posts the cached value so observers get it again.
            messagesLiveData.postValue(messagesLiveData.getValue());
        }
        return messagesLiveData;
    }

    void requestMessages(final String inboxId){
        // Each request adds messagesObserver with observeForever, independent of any lifecycle.
        chatRepo.getMessages(inboxId).observeForever(messagesObserver);
    }

    private Observer<Resource<List<Message>>> messagesObserver = new Observer<Resource<List<Message>>>() {
        @Override
        public void onChanged(Resource<List<Message>> listResource) {
            // The value is published to the screen before any unread refresh is triggered.
            messagesLiveData.setValue(listResource);
            switch (listResource.status){
                case SUCCESS:
                case ON_NEXT:
                    // Only SUCCESS and ON_NEXT trigger the unread refresh. LOADING and the error
                    // statuses do not.
                    unReadRepo.requestUnReadInbox();
                    break;
            }
        }
    };



    LiveData<Resource<Object>> sendMessage(Message message, String inboxId) {
        // Returns the repository's LiveData unchanged. The caller observes it to learn whether the
        // send failed.
        return chatRepo.sendMessage(message,inboxId);
    }

    private boolean requestDataAgain(Resource resource){
        // Same mapping as InboxVM: no value or an error means fetch again, SUCCESS or LOADING
        // means reuse, and anything else falls through to a reload.
        if(resource == null) return true ;
        switch (resource.status){

            case SUCCESS:
            case LOADING:
                return false;
            case CONNECTION_ERROR:
            case ERROR:
                return true;

        }

        return true;
    }

    String getUserImage() {
        return a1SSharedPreference.getUserImage();
    }

    String getUserName() {
        return a1SSharedPreference.getUserName();
    }
}
