/*
 * Shows one attendee's profile, passed in through the launching intent, and for speakers also
 * lists their agenda sessions fetched through AttendeeDetailsViewModel. onCreate reads the
 * attendee, gets the view model, starts observing the speaker's sessions, then sets up the
 * toolbar, the list and the profile fields. List rows call back into this activity to toggle a
 * session's calendar state or to open its details. Results from those screens and from the
 * time-slot picker come back through onActivityResult. Pressing back returns the adapter's current
 * items so the calling screen can pick up calendar changes.
 */
package com.norbebex.africa2019.presentation.main.attendee.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.di.attendee.DaggerAttendeeComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.Attendee;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.agenda.adapter.AgendaSection;
import com.norbebex.africa2019.presentation.main.agenda.details.AgendaDetailsActivity;
import com.norbebex.africa2019.presentation.main.attendee.details.adapter.SpeakerAgendaItemsAdapter;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.SlideInDownAnimator;

public class AttendeeDetailsActivity extends AppCompatActivity implements AgendaSection.ClickListener {

    public static final String ATTENDEE_KEY = "attendeeKey";
    /**
     * Request code for the time-slot picker; it holds the same value as AGENDA_DETAILS_REQUEST, so
     * onActivityResult tells the two apart by their result codes as well.
     */
    public static final int sMEETING_REQUEST_CODE = 1179;
    public static final int AGENDA_DETAILS_REQUEST = 1179;
    /**
     * Result code sent back from onBackPressed together with the session list under
     * AGENDA_ITEM_KEY.
     */
    public static final int sRESULT_CODE = 1426;
    public static final String AGENDA_ITEM_KEY = "agendaKey";
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cover_image)
    ImageView coverImage;

    @BindView(R.id.progress_circular)
    ProgressBar progressCircular;

    @BindView(R.id.nameTv)
    TextView nameTv;

    @BindView(R.id.titleTv)
    TextView titleTv;

    @BindView(R.id.bioTv)
    TextView bioTv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.sessions)
    TextView sessions;

    @BindView(R.id.bio_title)
    View bioTitleView;

    @Inject
    AppViewModelFactory appViewModelFactory;

    @Inject
    Picasso picasso;

    @BindView(R.id.schedule_meeting_icon)
    ImageView scheduleMeetingIcon;

    @BindView(R.id.schedule_meeting_pb)
    ProgressBar meetingPb;
    /**
     * Read from the intent in onCreate and dereferenced by almost every later method, so the
     * launching intent must carry it under ATTENDEE_KEY.
     */
    private Attendee attendee;
    private SpeakerAgendaItemsAdapter adapter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    private AttendeeDetailsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendee_details);
        ButterKnife.bind(this);
        // Views are bound and dependencies injected before anything reads appViewModelFactory or
        // picasso.
        DaggerAttendeeComponent.builder()
                .appComponent(A1SApp.get(this).getComponent())
                .build()
                .inject(this);

        attendee = getIntent().getParcelableExtra(ATTENDEE_KEY);
        // ViewModelProviders scopes the view model to this activity, so a recreated activity gets
        // the same instance and its cached session list.
        viewModel = ViewModelProviders.of(this, appViewModelFactory).get(AttendeeDetailsViewModel.class);

        //get speaker's agenda items if it is a speaker profile
        if (attendee.getType() == User.UserTypes.Speaker)
           observeViewModel();
        else {
            // Non-speakers have no sessions, so the heading and the list are hidden.
            sessions.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }


        initToolbar();

        // observeViewModel runs before the adapter exists; this holds because LiveData only
        // delivers values once the activity is started, which is after onCreate has finished.
        initRecycler();

        bindData();



    }

    /**
     * The list is always created, even for non-speakers, so onBackPressed can read adapter items
     * in every case; new rows slide in over 500 ms.
     */
    private void initRecycler() {
        adapter = new SpeakerAgendaItemsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        SlideInDownAnimator slideInDownAnimator = new SlideInDownAnimator();
        slideInDownAnimator.setAddDuration(500);
        recyclerView.setItemAnimator(slideInDownAnimator);
    }

    /**
     * Routes each Resource to a SimpleResourceStatusHandler whose onSuccess fills the adapter and
     * whose onRetry subscribes again, letting the view model repeat a failed fetch.
     */
    private void observeViewModel() {
        viewModel.getSpeakerAgendaItems(attendee.getId()).observe(this, new Observer<Resource<List<AgendaItem>>>() {
            SimpleResourceStatusHandler<List<AgendaItem>> statusHandler = new SimpleResourceStatusHandler<List<AgendaItem>>() {
                @Override
                public void onRetry() {
                    observeViewModel();
                }

                @Override
                public void onSuccess(List<AgendaItem> data) {
                    adapter.replaceAll(data);
                    // The list is sized to one _150sdp slot per item; for example, if that
                    // dimension resolves to 300 px, three sessions give a 900 px tall list, and an
                    // empty list gives 0.
                    recyclerView.getLayoutParams().height = (int) (data.size() * getResources().getDimension(R.dimen._150sdp));
                }
            };

            @Override
            public void onChanged(Resource<List<AgendaItem>> listResource) {
                statusHandler.checkResource(listResource, getFragmentManager(),
                        findViewById(R.id.content_view));
            }
        });
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow uses finishAfterTransition on Lollipop and later so a return transition can
        // play; older versions lack that method and just finish.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }

            }
        });
    }

    /**
     * The cover image loads through ImageLoaderUtil with progressCircular as its spinner, and the
     * bio heading and text are shown only for a non-null, non-empty bio.
     */
    private void bindData() {
        ImageLoaderUtil.loadImageWithProgress(picasso, coverImage,
                progressCircular, attendee.getImage());

        nameTv.setText(attendee.getName());

        titleTv.setText(attendee.getTitle());

        if (attendee.getBio() != null && attendee.getBio().length() != 0) {
            setBioVisibility(View.VISIBLE);
            bioTv.setText(attendee.getBio());
        } else {
            setBioVisibility(View.GONE);
        }

        // Speakers get no message or meeting buttons, so those actions are offered only for other
        // attendee types.
        if(attendee.getType().equals(User.UserTypes.Speaker)){
            findViewById(R.id.message_btn).setVisibility(View.GONE);
            findViewById(R.id.schedule_meeting_btn).setVisibility(View.GONE);
        }

    }

    private void setBioVisibility(int visibility) {
        bioTitleView.setVisibility(visibility);
        bioTv.setVisibility(visibility);
    }

    /**
     * Both buttons pass the attendee id: messaging opens MessagesActivity directly, while
     * scheduling opens PickTimeSlotActivity for a result that onActivityResult turns into a
     * meeting request.
     */
    @OnClick({R.id.message_btn, R.id.schedule_meeting_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.message_btn:
                Intent intent = new Intent(this, MessagesActivity.class);
                intent.putExtra("inboxIdKey", attendee.getId());
                startActivity(intent);
                break;
            case R.id.schedule_meeting_btn:
                Intent pickTimeIntent = new Intent(this, PickTimeSlotActivity.class);
                pickTimeIntent.putExtra("receiverIdKey", attendee.getId());
                startActivityForResult(pickTimeIntent, sMEETING_REQUEST_CODE);
                break;
        }
    }

    /**
     * The row shows loading, the view model picks add or remove from the current flag, and on
     * success the local flag flips between "1" and "0" so the row and the list returned on back
     * reflect the change.
     */
    @Override
    public void onAddToCalendarClicked(AgendaItem agendaItem) {
        adapter.loadingStarted(agendaItem);
        viewModel.calendarActionClicked(agendaItem).observe(this, new Observer<Resource<Object>>() {
            SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                @Override
                public void onSuccess() {
                    if (agendaItem.getAddedToCalender().equals("1"))
                        agendaItem.setAddedToCalender("0");
                    else
                        agendaItem.setAddedToCalender("1");
                }

                @Override
                public void doUsual() {
                    // Clears the row's loading state set at the start of onAddToCalendarClicked.
                    adapter.loadingStopped(agendaItem);
                }
            };

            @Override
            public void onChanged(Resource<Object> objectResource) {
                simpleActionStatusHandler.checkResource(objectResource
                        , findViewById(R.id.content_view));
            }
        });
    }

    @Override
    public void onItemClicked(AgendaItem agendaItem) {
        // Opened for a result so that a session changed on the details screen comes back through
        // onActivityResult.
        Intent intent = new Intent(this, AgendaDetailsActivity.class);
        intent.putExtra(AgendaDetailsActivity.sAGENDA_ITEM_KEY, agendaItem);
        startActivityForResult(intent, AGENDA_DETAILS_REQUEST);
    }

    @Override
    public void onBackPressed() {
        //to keep speaker's agenda items changes in agenda activity if changed
        Intent intent = new Intent();
        // The returned list includes flags flipped on this screen; the activity then finishes with
        // its transition animation.
        intent.putParcelableArrayListExtra(AGENDA_ITEM_KEY, adapter.getItems());
        setResult(sRESULT_CODE, intent);
        supportFinishAfterTransition();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The agenda-details branch hands the returned session to loadingStopped so its row is
        // refreshed.
        if (requestCode == AGENDA_DETAILS_REQUEST
                && resultCode == AgendaDetailsActivity.sRESULT_CODE) {
            AgendaItem agendaItem = data.getParcelableExtra(AgendaDetailsActivity.sAGENDA_ITEM_KEY);
            adapter.loadingStopped(agendaItem);
        } else if (requestCode == sMEETING_REQUEST_CODE
                && resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS) {
            // The picker returns the chosen slot and an attendee number; the schedule icon is
            // swapped for a progress bar until the meeting request resolves.
            TimeSlotDto timeSlotDto = data.getParcelableExtra("time slot key");
            String attendeeNum = data.getStringExtra("attendee num slot key");
            meetingPb.setVisibility(View.VISIBLE);
            scheduleMeetingIcon.setVisibility(View.GONE);
            viewModel.requestMeeting(attendee.getId(), timeSlotDto.getTimeSlotId()
                    , timeSlotDto.getDayId(), attendeeNum).observe(this, new Observer<Resource<Object>>() {
                SimpleActionStatusHandler statusHandler = new SimpleActionStatusHandler() {
                    @Override
                    public void onSuccess() {
                        Snackbar.make(findViewById(R.id.content_view)
                                , getString(R.string.success_meeting_request)
                                , Snackbar.LENGTH_SHORT).show();

                    }

                    @Override
                    public void doUsual() {
                        // Restores the schedule icon and hides the progress bar shown when the
                        // request began.
                        meetingPb.setVisibility(View.GONE);
                        scheduleMeetingIcon.setVisibility(View.VISIBLE);
                    }
                };

                @Override
                public void onChanged(Resource<Object> objectResource) {
                    statusHandler.checkResource(objectResource, findViewById(R.id.content_view));
                }
            });
        }
    }
}
