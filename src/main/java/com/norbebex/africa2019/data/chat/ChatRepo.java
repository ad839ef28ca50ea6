/*
 * Shared chat repository that builds request bodies from the language, auth and user id in
 * A1SSharedPreference, hands them to ChatServices and exposes the replies as LiveData of Resource.
 * Inbox and message-list results are funnelled into long-lived MediatorLiveData fields, so every
 * caller of getChatInbox or getMessages observes the same stream. Messages fetched through
 * notifyNewMessage, and successful sends, are also pushed as InboxItem updates on
 * mutableLiveDataUpdateInbox.
 */
package com.norbebex.africa2019.data.chat;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;

import com.norbebex.africa2019.data.chat.models.InboxRequestBody;
import com.norbebex.africa2019.data.chat.models.MessageByIdRequestBody;
import com.norbebex.africa2019.data.chat.models.MessageRequestBody;
import com.norbebex.africa2019.data.chat.models.SendMessageRequestBody;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.livedata.SingleLiveEvent;
import com.norbebex.africa2019.entities.InboxItem;
import com.norbebex.africa2019.entities.Message;

import java.util.ArrayList;
import java.util.List;

public class ChatRepo {

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static ChatRepo INSTANCE;
    /**
     * Receives an InboxItem after each successful sendMessage and after each message that
     * newMessageObserver handles with SUCCESS.
     */
    public final SingleLiveEvent<InboxItem> mutableLiveDataUpdateInbox = new SingleLiveEvent<>();
    /**
     * Shared by every getChatInbox call, so a new call's loading and result values also reach
     * observers of earlier calls.
     */
    private final MediatorLiveData<Resource<List<InboxItem>>> inboxMediatorLiveData = new MediatorLiveData<>();
    /**
     * Carries both the full lists from getMessages and the one-message lists that
     * newMessageObserver posts as Resource.next.
     */
    private final MediatorLiveData<Resource<List<Message>>> messageMediatorLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<Message>> getMessageLiveData = new MediatorLiveData<>();
    /**
     * On SUCCESS it wraps the single message in a one-element list to match
     * messageMediatorLiveData's type, then posts an InboxItem keyed by the message user's id, with
     * 0 and null for the other arguments. Loading and every other status are ignored. postValue is
     * used, so it may be called from any thread.
     */
    Observer<Resource<Message>> newMessageObserver = new Observer<Resource<Message>>() {
        @Override
        public void onChanged(Resource<Message> messageResource) {
            switch (messageResource.status) {
                case SUCCESS:
                    List<Message> messages = new ArrayList<>();
                    messages.add(messageResource.data);
                    messageMediatorLiveData.postValue(Resource.next(messages));
                    mutableLiveDataUpdateInbox.postValue(new InboxItem(
                            messageResource.data.getUser().getId(),
                            0,
                            messageResource.data,
                            null
                    ));
                    break;
                default:
                    break;
            }
        }
    };
    private ChatServices chatServices;
    private A1SSharedPreference a1SSharedPreference;

    private ChatRepo(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        this.chatServices = new ChatServices(a1SApiInterface);
        this.a1SSharedPreference = a1SSharedPreference;
        getMessageLiveData.observeForever(newMessageObserver);

    }

    /**
     * Later calls ignore their arguments and return the instance built first.
     */
    public static ChatRepo getInstance(A1SApiInterface a1SApiInterface, A1SSharedPreference a1SSharedPreference) {
        if (INSTANCE == null) INSTANCE = new ChatRepo(a1SApiInterface, a1SSharedPreference);
        return INSTANCE;
    }

    public LiveData<Resource<List<InboxItem>>> getChatInbox() {
        inboxMediatorLiveData.setValue(Resource.<List<InboxItem>>loading());
        final MutableLiveData<Resource<List<InboxItem>>> serviceSource = chatServices.requestInboxItems(
                new InboxRequestBody(
                        a1SSharedPreference.getLang(),
                        a1SSharedPreference.getUserAuth(),
                        a1SSharedPreference.getUserId()
                ));
        // The source is removed on its first value, so each call forwards exactly one result and
        // leaves no source attached for the next call.
        inboxMediatorLiveData.addSource(serviceSource, new Observer<Resource<List<InboxItem>>>() {
            @Override
            public void onChanged(Resource<List<InboxItem>> listResource) {
                inboxMediatorLiveData.removeSource(serviceSource);
                inboxMediatorLiveData.postValue(listResource);
            }
        });

        return inboxMediatorLiveData;
    }

    /**
     * Returns the service LiveData directly and sets no loading value, unlike the other methods
     * here.
     */
    public MutableLiveData<Resource<Message>> getMessageById(String messageId) {

        return chatServices.requestMessageById(new MessageByIdRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserId(),
                a1SSharedPreference.getUserAuth(),
                messageId
        ));
    }

    public LiveData<Resource<List<Message>>> getMessages(String inboxId) {
        messageMediatorLiveData.setValue(Resource.<List<Message>>loading());
        final MutableLiveData<Resource<List<Message>>> serviceSource = chatServices.requestMessages(
                new MessageRequestBody(
                        a1SSharedPreference.getLang(),
                        a1SSharedPreference.getUserAuth(),
                        inboxId,
                        a1SSharedPreference.getUserId()
                )
        );
        // Follows the same one-shot pattern as getChatInbox, but forwards with setValue, which
        // LiveData allows only on the main thread.
        messageMediatorLiveData.addSource(serviceSource, new Observer<Resource<List<Message>>>() {
            @Override
            public void onChanged(Resource<List<Message>> listResource) {
                messageMediatorLiveData.removeSource(serviceSource);
                messageMediatorLiveData.setValue(listResource);
            }
        });

        return messageMediatorLiveData;
    }

    /**
     * Queues the send, marks the returned LiveData as loading and observes it forever. On SUCCESS
     * it pushes an inbox update for inboxId carrying the sent message. The observer is added after
     * setValue, so it first receives the loading value, which falls to the default branch.
     */
    public LiveData<Resource<Object>> sendMessage(final Message message, final String inboxId) {
        final MutableLiveData<Resource<Object>> mutableLiveData = chatServices.requestSendMessage(new SendMessageRequestBody(
                a1SSharedPreference.getLang(),
                a1SSharedPreference.getUserAuth(),
                a1SSharedPreference.getUserId(),
                inboxId,
                message.getText()))
                ;
        mutableLiveData.setValue(Resource.loading());
        mutableLiveData.observeForever(new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                switch (objectResource.status) {
                    case SUCCESS:
                        mutableLiveDataUpdateInbox.setValue(new InboxItem(inboxId, 0, message, null));

                        break;
                    default:
                        break;
                }
            }
        });
        return mutableLiveData;
    }


    /**
     * Fetches the message by id and sends its result through newMessageObserver, which appends it
     * to the message stream and updates the inbox.
     */
    public void notifyNewMessage(String messageId) {
        getMessageById(messageId).observeForever(newMessageObserver);
    }
}
