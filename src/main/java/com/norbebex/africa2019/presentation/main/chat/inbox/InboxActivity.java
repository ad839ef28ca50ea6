/*
 * Shows the chat inbox and keeps it current. The activity gets InboxVM from the app component's
 * ViewModel factory and observes two streams. The first is the inbox resource; its status drives a
 * GIF loader, a full replace of the list, an upsert of changed items, or an error or retry
 * snackbar. The second is a stream of single updated items whose last message is pushed into
 * matching rows. Tapping a row clears its unread count and opens MessagesActivity with a display
 * title and the chat user's id.
 */
package com.norbebex.africa2019.presentation.main.chat.inbox;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.GifLoadingPresenter;
import com.norbebex.africa2019.entities.InboxItem;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.util.RetrySnackBarProvider;
import com.squareup.picasso.Picasso;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.dialogs.DialogsList;
import com.stfalcon.chatkit.dialogs.DialogsListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InboxActivity extends AppCompatActivity
        implements DialogsListAdapter.OnDialogClickListener<InboxItem> , DateFormatter.Formatter {

    private InboxVM mViewModel;

    DialogsList dialogsList;
    Toolbar toolbar;
    Snackbar retrySnackBar;
    Picasso picasso;

    /**
     * Copy of the list from the last SUCCESS only. inboxUpdatedObserver searches it, and ON_NEXT
     * upserts do not add to it, so live updates reach only dialogs from the latest full load.
     */
    List<InboxItem> inboxItems = new ArrayList<>();
    DialogsListAdapter<InboxItem> dialogsListAdapter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox);
        ButterKnife.bind(this);

        initToolbar();

        // Scoped to this activity through ViewModelProviders, so the same InboxVM survives
        // rotation. Its getInbox call then decides whether to fetch again or reuse the cached
        // result.
        mViewModel = ViewModelProviders.of(this,A1SApp.get(this).getComponent().appViewModelFactory()).get(InboxVM.class);
        picasso = A1SApp.get(this).getComponent().picasso();

        // The image loader reads the picasso field each time an image loads, so picasso is
        // assigned first.
        dialogsListAdapter = newInboxAdapter();

        dialogsList.setAdapter(dialogsListAdapter);
        // The retry snackbar is built before any observer is registered, so it already exists when
        // a CONNECTION_ERROR is delivered.
        initRetry();
        mViewModel.getInbox().observe(this,inboxObserver);
        mViewModel.getUpdatedInboxLiveData().observe(this,inboxUpdatedObserver);
    }

    private void initRetry(){
        retrySnackBar = RetrySnackBarProvider.newSnackBar(findViewById(R.id.content_view), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.requestInbox();
            }
        });

    }

    private DialogsListAdapter<InboxItem> newInboxAdapter() {
        DialogsListAdapter<InboxItem> dialogsListAdapter = new DialogsListAdapter<>(
                R.layout.custom_dialog_item, new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String url, Object payload) {
                // Item image urls are relative paths appended to a fixed uploads base URL.
                picasso.load("http://203.0.113.1/Africa2019_app/uploads/" + url).into(imageView);
            }
        });

        dialogsListAdapter.setOnDialogClickListener(this);
        dialogsListAdapter.setDatesFormatter(this);

        return dialogsListAdapter;
    }

    /**
     * Finds every cached dialog whose chat user id equals the updated item's id and refreshes that
     * row, addressed by the dialog's own id, with the new last message. For example, cached dialog
     * d1 with chat user u7 and an update whose id is u7 gives updateDialogWithMessage(d1,
     * lastMessage). If nothing matches, nothing changes.
     */
    Observer<InboxItem> inboxUpdatedObserver = new Observer<InboxItem>() {
        @Override
        public void onChanged(InboxItem updatedItem) {
            for(InboxItem inboxItem : inboxItems){
                if(inboxItem.getChatUser().getId().equals(updatedItem.getId())){
                    dialogsListAdapter.updateDialogWithMessage(inboxItem.getId(),updatedItem.getLastMessage());
                }
            }
        }
    };


    private Observer<Resource<List<InboxItem>>> inboxObserver = new Observer<Resource<List<InboxItem>>>() {

        // One loader presenter per observer instance, so show and hide act on the same dialog.
        GifLoadingPresenter gifLoadingPresenter = new GifLoadingPresenter();

        @Override
        public void onChanged(Resource<List<InboxItem>> listResource) {
            switch (listResource.status){
                case LOADING:
                    gifLoadingPresenter.showLoading(getFragmentManager());
                    // Returning skips hideLoading, so the loader stays up until a non-loading
                    // status arrives.
                    return ;
                case SUCCESS:
                    // SUCCESS replaces the whole list instead of merging, and the local copy is
                    // then rebuilt to match.
                    dialogsListAdapter.clear();
                    dialogsListAdapter.addItems(listResource.data);
                    inboxItems.clear();
                    inboxItems.addAll(listResource.data);
                    break;
                case ERROR:
                    Snackbar.make(findViewById(R.id.content_view),listResource.message,Snackbar.LENGTH_SHORT).show();
                    break;
                case CONNECTION_ERROR:
                    retrySnackBar.show();
                    break;

                // ON_NEXT inserts or replaces each item by id without clearing the others.
                case ON_NEXT:
                    for(InboxItem item : listResource.data){
                        dialogsListAdapter.upsertItem(item);
                    }
                    break;
            }
            // Every status except LOADING ends here, so the loader is always dismissed after a
            // result, error or push.
            gifLoadingPresenter.hideLoading();
        }
    };

    @Override
    public void onDialogClick(InboxItem dialog) {

        // The unread count is reset locally and the row is redrawn before navigating, so the badge
        // is gone on return.
        dialog.setUnreadCount(0);
        dialogsListAdapter.upsertItem(dialog);

        String nameWithTitle;
        // With a company the title reads "N at C" for name N and company C. Without one it is just
        // the name.
        if(dialog.getChatUser().getCompany() != null){
            nameWithTitle = dialog.getChatUser().getName().concat(" at ").concat(dialog.getChatUser().getCompany());
        }else{
            nameWithTitle = dialog.getChatUser().getName();
        }
        Intent intent = new Intent(this,MessagesActivity.class);
        intent.putExtra(MessagesActivity.INBOX_NAME_WITH_TITLE_KEY,nameWithTitle);
        // The id passed on is the chat user's id, not the dialog's id. MessagesActivity uses it
        // both to load messages and to filter pushed ones.
        intent.putExtra(MessagesActivity.INBOX_ID_KEY,dialog.getChatUser().getId());
        startActivity(intent);
    }

    /**
     * Dialog dates show only the time for today, a localized word for yesterday, and day, month
     * and year otherwise.
     */
    @Override
    public String format(Date date) {
        if (DateFormatter.isToday(date)) {
            return DateFormatter.format(date, DateFormatter.Template.TIME);
        } else if (DateFormatter.isYesterday(date)) {
            return getString(R.string.yester_day);
        } else {
            return DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR);
        }
    }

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
}
