/*
 * Shows one agenda session passed in the launching intent, lists its speakers from the view model,
 * and lets the user add the session to or remove it from their calendar. The AgendaItem read from
 * the extra under sAGENDA_ITEM_KEY is the screen's single source of state: handleStateChange edits
 * its calendar flag in place, and both back and up navigation return it with sRESULT_CODE so the
 * caller sees the change. Tapping a speaker opens attendee details for result, and
 * onActivityResult compares the flag reported there with the local one. onCreate must read the
 * item before calling bindData and observeViewModel, since both dereference it.
 */
package com.norbebex.africa2019.presentation.main.agenda.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.attendee.adapter.AttendeeAdapter;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;

public class AgendaDetailsActivity extends AppCompatActivity implements AttendeeAdapter.OnItemClick {

    /**
     * Key for the parcelable AgendaItem, used both in the launching intent and in the result
     * intent built on exit.
     */
    public static final String sAGENDA_ITEM_KEY = "agenda item key";
    /**
     * Result code sent back with the possibly changed agenda item on every exit through back or up
     * navigation.
     */
    public static final int sRESULT_CODE = 15987;
    /**
     * Request code for attendee details; onActivityResult only reacts to results carrying this
     * code.
     */
    public static final int sSPEAKER_DETAILS_REQUEST = 17787;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.speaker_recycler)
    RecyclerView speakerRecycler;
    @BindView(R.id.pb)
    ProgressBar pb;

    TextView addToCalendarText;
    ImageView addToCalenderIcon;

    TextView agendaTitle;
    TextView agendaFromTo;
    TextView agendaDate;

    private AppViewModelFactory appViewModelFactory;
    private AgendaDetailsVM viewModel;
    private Picasso picasso;
    private AttendeeAdapter attendeeAdapter;
    private AgendaItem agendaItem;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agend_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.session);
        // Up navigation repeats onBackPressed so that both exits hand the current item, with its
        // updated calendar flag, back to the caller.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent resultIntent = new Intent();
                resultIntent.putExtra(sAGENDA_ITEM_KEY, agendaItem);
                setResult(sRESULT_CODE, resultIntent);
                supportFinishAfterTransition();
            }
        });

        AppComponent appComponent = A1SApp.get(this).getComponent();
        appViewModelFactory = appComponent.appViewModelFactory();
        // The view model is scoped to this activity, so it outlives configuration changes and
        // getSpeakers can reuse a result it already holds.
        viewModel = ViewModelProviders.of(this, appViewModelFactory).get(AgendaDetailsVM.class);
        picasso = appComponent.picasso();
        attendeeAdapter = AttendeeAdapter.withSpeakerItem(this, picasso);
        initRecyclerView();

        // Without the item there is nothing to show, and bindData, observeViewModel and the click
        // handlers would all dereference a null agendaItem, so the screen closes at once.
        if (getIntent().hasExtra(sAGENDA_ITEM_KEY)) {
            agendaItem = getIntent().getParcelableExtra(sAGENDA_ITEM_KEY);
            bindData();
            observeViewModel();
        } else {
            Toast.makeText(getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void initRecyclerView() {
        speakerRecycler.setAdapter(attendeeAdapter);
        SlideInUpAnimator slideInUpAnimator = new SlideInUpAnimator();
        slideInUpAnimator.setAddDuration(500);
        speakerRecycler.setItemAnimator(slideInUpAnimator);
        speakerRecycler.setLayoutManager(new LinearLayoutManager(this));
    }

    private void observeViewModel() {
        // The handler is built once per observer and receives every Resource the view model emits
        // for this session; on success the speaker list replaces the adapter contents.
        viewModel.getSpeakers(agendaItem.getId()).observe(this, new Observer<Resource<List<Attendee>>>() {
            SimpleResourceStatusHandler<List<Attendee>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<Attendee>>() {
                @Override
                public void onRetry() {
                    // Retrying goes back through getSpeakers, which only asks the repository again
                    // after a null, error or connection-error result; results still arrive on the
                    // LiveData already observed here.
                    viewModel.getSpeakers(agendaItem.getId());
                }

                @Override
                public void onSuccess(List<Attendee> data) {
                    attendeeAdapter.replaceItems(data);
                }
            };

            @Override
            public void onChanged(@Nullable Resource<List<Attendee>> listResource) {
                simpleResourceStatusHandler.checkResource(listResource, getFragmentManager(), findViewById(R.id.content_view));
            }
        });
    }

    private void bindData() {
        agendaTitle.setText(agendaItem.getTitle());
        String timeFromTo = agendaItem.getTimeFrom() + " - " + agendaItem.getTimeTo();
        agendaFromTo.setText(timeFromTo);
        // The calendar flag is a string where "1" means added; with "1" the text offers removal
        // and the icon is hidden, any other value offers adding and shows the icon.
        boolean addToCalendar = agendaItem.getAddedToCalender().equals("1");
        String date = agendaItem.getDateString(this);
        agendaDate.setText(date);
        addToCalendarText.setText(addToCalendar ? getText(R.string.remove_from_calendar) : getText(R.string.add_to_my_calendar));
        addToCalenderIcon.setVisibility(addToCalendar ? View.GONE : View.VISIBLE);
        addToCalenderIcon.setImageResource(R.mipmap.add_to_calender_icon);
    }


    @Override
    public void onBackPressed() {
        // Same result as up navigation, so the caller gets the item whichever way the user leaves.
        Intent resultIntent = new Intent();
        resultIntent.putExtra(sAGENDA_ITEM_KEY, agendaItem);
        setResult(sRESULT_CODE, resultIntent);
        supportFinishAfterTransition();
    }

    @Override
    public void onItemViewClick(Attendee attendee, ImageView imageView) {
        Intent attendeeIntent = new Intent(this, AttendeeDetailsActivity.class);
        attendeeIntent.putExtra("attendeeKey", attendee);
        // Started for result so that calendar changes made from the attendee screen can be
        // reflected here in onActivityResult.
        startActivityForResult(attendeeIntent, sSPEAKER_DETAILS_REQUEST);
    }


    @OnClick(R.id.add_to_calender_view)
    public void onViewClicked() {
        // The progress bar replaces the icon while the request runs; doUsual hides the progress
        // bar again.
        pb.setVisibility(View.VISIBLE);
        addToCalenderIcon.setVisibility(View.GONE);
        // The view model chooses add or remove from the current flag; each click gets its own
        // LiveData and observer.
        viewModel.calendarActionClicked(agendaItem).observe(this, new Observer<Resource<Object>>() {
            SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                @Override
                public void onSuccess() {
                    handleStateChange();
                }

                @Override
                public void doUsual() {
                    pb.setVisibility(View.GONE);
                }
            };

            @Override
            public void onChanged(@Nullable Resource<Object> objectResource) {
                simpleActionStatusHandler.checkResource(objectResource, findViewById(R.id.content_view));
            }
        });
    }

    /**
     * Flips the flag and the matching UI together so they never disagree. Example: flag "1"
     * becomes "0", the icon is shown and the text switches to the add label.
     */
    private void handleStateChange() {
        if (agendaItem.getAddedToCalender().equals("1")) {
            agendaItem.setAddedToCalender("0");
            addToCalenderIcon.setVisibility(View.VISIBLE);
            addToCalendarText.setText(R.string.add_to_my_calendar);
        } else {
            agendaItem.setAddedToCalender("1");
            addToCalenderIcon.setVisibility(View.GONE);
            addToCalendarText.setText(R.string.remove_from_calendar);
        }
    }

    @Override
    public void onSendMessageClick(Attendee attendee) {
        Intent messageIntent = new Intent(this, MessagesActivity.class);
        messageIntent.putExtra("inboxIdKey", attendee.getId());
        startActivity(messageIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == sSPEAKER_DETAILS_REQUEST && resultCode == AttendeeDetailsActivity.sRESULT_CODE) {
            //One of attendee updated agenda while watching it's details
            List<AgendaItem> agendaItemList = data.getParcelableArrayListExtra("agendaKey");
            // Lookup uses AgendaItem equality; the local state is toggled only when the reported
            // flag differs from the local one.
            if (agendaItemList.contains(agendaItem)){
                int indexOf = agendaItemList.indexOf(agendaItem);
                AgendaItem agendaItemRes = agendaItemList.get(indexOf);
                if (!agendaItemRes.getAddedToCalender().equals(agendaItem.getAddedToCalender())){
                    handleStateChange();
                }
            }
        }
    }
}
