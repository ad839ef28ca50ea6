/*
 * Shows one conversation, identified by an id extra that must be present or onCreate throws. The
 * activity gets MessageVM and builds a chatkit adapter keyed on the current user's id so their
 * messages render as outgoing. It then observes the message resource: a full load appends history,
 * pushes are added at the top, and errors show snackbars with a retry. Sent text is shown at once
 * as a local message and removed again if the send reports an error.
 */
package com.norbebex.africa2019.presentation.main.chat.messages;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.entities.ChatUser;
import com.norbebex.africa2019.entities.Message;
import com.norbebex.africa2019.util.RetrySnackBarProvider;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class MessagesActivity extends AppCompatActivity implements MessagesListAdapter.Formatter<Message>
        , MessageInput.InputListener, MessagesListAdapter.OnMessageLongClickListener {

    /**
     * Both extra keys are filled by InboxActivity when it opens this screen.
     */
    public static final String INBOX_NAME_WITH_TITLE_KEY = "inboxNameWithTitleKey";
    public static final String INBOX_ID_KEY = "inboxIdKey";

    MessageVM mViewModel;

    Toolbar toolbar;
    TextView toolbarTitle;
    MessageInput input;
    MessagesList messagesList;
    Snackbar retrySnackBar;
    CoordinatorLayout contentView;

    private String userNameWithTitle;
    /**
     * Holds the chat user id received from the inbox. It is used for loading, sending and
     * filtering pushed messages.
     */
    String inboxId;

    private MessagesListAdapter<Message> messagesListAdapter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);



        initToolbar();

        // getInboxId throws when the extra is missing, so the screen cannot start without
        // INBOX_ID_KEY.
        inboxId = getInboxId();
        if(getIntent().getStringExtra(INBOX_NAME_WITH_TITLE_KEY) != null){
            userNameWithTitle = getIntent().getStringExtra(INBOX_NAME_WITH_TITLE_KEY);
        }else {
            // Fallback toolbar title when no display name was passed.
            userNameWithTitle = "Messages";
        }

        toolbarTitle.setText(userNameWithTitle);

        mViewModel = ViewModelProviders.of(this,A1SApp.get(this).getComponent().appViewModelFactory()).get(MessageVM.class);

        initMessageAdapter();
        initRetry();
        // Registered after the adapter and the retry snackbar are built, since the observer uses
        // both.
        mViewModel.getMessages(inboxId).observe(this,messagesObserver);
        input.setInputListener(this);
    }

    Observer<Resource<List<Message>>> messagesObserver = new Observer<Resource<List<Message>>>() {

        GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();

        @Override
        public void onChanged(Resource<List<Message>> listResource) {
            switch (listResource.status){
                case LOADING:
                    gifLoadingPresenter.showLoading(getFragmentManager());
                    // Returning skips hideLoading, so the loader stays visible until a later
                    // status hides it.
                    return ;
                case ERROR:
                    Snackbar.make(findViewById(R.id.content_view),listResource.message,Snackbar.LENGTH_SHORT).show();
                    break;
                case CONNECTION_ERROR:
                    retrySnackBar.show();
                    break;
                case SUCCESS:
                    // chatkit's addToEnd adds the fetched list as history, and the true flag
                    // reverses it before appending.
                    messagesListAdapter.addToEnd(listResource.data,true);
                    break;
                case ON_NEXT:
                    for(Message message : listResource.data){
                        // A pushed message is shown only if its author's id equals inboxId, or if
                        // the current user's id equals inboxId. With inboxId u7, a push from u7 is
                        // added and one from u9 is skipped unless the current user is u7.
                        if(message.getUser().getId().equals(inboxId)
                                || mViewModel.getUserId().equals(inboxId)){
                            messagesListAdapter.addToStart(message,true);
                        }
                    }
                    break;
            }
            gifLoadingPresenter.hideLoading();
        }
    };

    private void initToolbar(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initMessageAdapter() {
        MessageHolders messageHolders = new MessageHolders();
        messageHolders.setOutcomingTextLayout(R.layout.custom_outcoming_text);
        messageHolders.setIncomingTextLayout(R.layout.custom_incoming_meesage_item);
        // chatkit compares each message author's id with this sender id to decide outgoing versus
        // incoming layout.
        messagesListAdapter = new MessagesListAdapter<>(
                mViewModel.getUserId()
                , messageHolders
                , new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url, Object payload) {
                // Picasso is fetched from the app component on each load, and the relative url is
                // appended to the fixed uploads base.
                A1SApp.get(MessagesActivity.this)
                        .getComponent()
                        .picasso()
                        .load("http://203.0.113.1/Africa2019_app/uploads/" + url).into(imageView);
            }
        });

        // Date headers read today or yesterday from string resources, and use day, month and year
        // for older dates.
        messagesListAdapter.setDateHeadersFormatter(new DateFormatter.Formatter() {
            @Override
            public String format(Date date) {
                if (DateFormatter.isToday(date)) {
                    return MessagesActivity.this.getString(R.string.today);
                } else if (DateFormatter.isYesterday(date)) {
                    return MessagesActivity.this.getString(R.string.yester_day);
                } else {
                    return DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR);
                }
            }
        });
        messagesList.setAdapter(messagesListAdapter);
    }


    private void initRetry(){

        retrySnackBar = RetrySnackBarProvider.newSnackBar(findViewById(R.id.content_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses getMessages, which fetches again only when the cached state is null
                // or an error. The returned LiveData is the one already observed, so no new
                // observer is needed.
                mViewModel.getMessages(inboxId);

            }
        });

    }

    private String getInboxId(){
        String id = getIntent().getStringExtra(INBOX_ID_KEY);
        if(id == null) throw new NullPointerException("no inbox id");
        return id;
    }


    @Override
    public String format(Message message) {
        String createdAt = new SimpleDateFormat("MMM d, EEE 'at' h:mm a", Locale.getDefault())
                .format(message.getCreatedAt());

        return String.format(Locale.getDefault(), "%s: %s (%s)",
                message.getUser().getName(), message.getText(), createdAt);
    }

    @Override
    public boolean onSubmit(CharSequence input) {

        // Returning true lets chatkit clear the input field. Empty input returns false and sends
        // nothing.
        if(input.length() > 0){
            sendMessage(input);
            return true;
        }

        return false;
    }

    private void sendMessage(CharSequence input) {
        // The author is built from the stored current-user id, name and image, so the adapter
        // shows the message as outgoing.
        ChatUser author = new ChatUser(mViewModel.getUserId(),mViewModel.getUserName(),mViewModel.getUserImage());
        // A random UUID serves as the local id, the creation time is formatted with
        // Message.networkFormat, and the last argument is an empty string.
        final Message message = new Message(UUID.randomUUID().toString(),input.toString(), Message.networkFormat.format(Calendar.getInstance().getTime()),author,"");

        // Shown before the server answers so the sender sees the message immediately.
        messagesListAdapter.addToStart(message,true);

        mViewModel.sendMessage(message,inboxId).observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                switch (objectResource.status){
                    case CONNECTION_ERROR:
                    case ERROR:
                        // Both failure statuses remove the local message. Any other status leaves
                        // it in place, and no resend is attempted.
                        messagesListAdapter.delete(message);
                }
            }
        });
    }


    @Override
    public void onMessageLongClick(IMessage message) {

    }


    public void onViewClicked() {
    }
}
