/*
 * Shows one investor's profile, received as a parcelable extra, and lets the user add or remove
 * the investor from the wishlist, request a meeting, or open a message thread. onCreate binds the
 * views, sets up the toolbar, injects the view model factory and Picasso, reads the investor and
 * fills the screen from it. The wishlist and meeting actions call the view model and observe the
 * LiveData it returns. Each Resource goes to a SimpleActionStatusHandler: its onSuccess updates
 * the screen, and its doUsual hides the progress bar and shows the icon again. The investor object
 * is shared state: a successful wishlist change flips its favourite flag, and a back press hands
 * it to the caller with sFAVORITE_CHANGED_RESULT.
 */
package com.norbebex.africa2019.presentation.main.investors.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.di.investors.DaggerInvestorsComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.user_behavior.behaviours.InvestorScreenBehaviour;
import com.norbebex.africa2019.entities.Investor;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.complete_profile.pick_interests.adapter.InterestsAdapter;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class InvestorDetailsActivity extends AppCompatActivity {

    /**
     * Extra key with two uses: onCreate reads the incoming investor under it, and onBackPressed
     * returns the possibly changed investor under it.
     */
    public static final String sINVESTOR_KEY = "Investor key";
    /**
     * Request code that onActivityResult checks to tell the time-slot picker's reply apart from
     * any other result.
     */
    public static final int sPICK_TIME_SLOT_REQUEST_CODE = 5559;
    /**
     * Result code set on every back press, whether or not the favourite flag changed; the
     * toolbar's up button finishes without setting any result.
     */
    public static final int sFAVORITE_CHANGED_RESULT = 529;
    @Inject
    AppViewModelFactory appViewModelFactory;
    @Inject
    Picasso picasso;
    /**
     * These view fields are filled by the binding class from activity_investor_details. They are
     * null before ButterKnife.bind runs and after unbind.
     */
    CircleImageView investorImage;
    TextView investorTvName;
    TextView investorTvCompany;
    TextView bioText;
    RecyclerView interestsRecycler;
    ProgressBar imagePb;
    ProgressBar wishlistPb;
    ProgressBar meetingPb;
    ImageView meetingIcon;
    ImageView wishIcon;
    Toolbar toolbar;
    ConstraintLayout meetingBtn;
    ConstraintLayout wishlistBtn;
    View messageBtn;
    TextView bioTitleTxt;
    /**
     * Set only when the message button is tapped, just before it is put into the messaging intent.
     */
    private String nameWithTitle;
    private InvestorDetailsViewModel mViewModel;
    /**
     * Investor from the launching intent; null if the extra is missing. Wishlist success callbacks
     * change its favourite flag in place.
     */
    private Investor investor;
    /**
     * Interest chips that cannot be selected. The adapter is created with the activity so
     * initRecyclerView can attach it before bindData adds items.
     */
    private InterestsAdapter interestsAdapter = InterestsAdapter.withUnselectableInterests();

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investor_details);
        // Must run before initToolbar, because the toolbar field stays null until the views are
        // bound.
        ButterKnife.bind(this);
        initToolbar();
        // Injection must come before the view model lookup, which needs appViewModelFactory, and
        // before bindData, which uses picasso.
        DaggerInvestorsComponent.builder()
                .appComponent(A1SApp.get(this).getComponent())
                .build()
                .inject(this);
        // ViewModelProviders keeps the same view model for this activity across configuration
        // changes, so requests in flight are not recreated.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(InvestorDetailsViewModel.class);
        investor = getIntent().getParcelableExtra(sINVESTOR_KEY);
        // The recycler is set up even when the investor is missing, so the adapter is always
        // attached.
        initRecyclerView();
        if (investor != null) {
            bindData();
        } else {
            // Without an investor, nothing is bound and the views keep their layout defaults.
            Toast.makeText(InvestorDetailsActivity.this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just given the
        // bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAfterTransition only exists from API 21 and reverses any shared-element
                // transition; older versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAfterTransition();
                } else {
                    finish();
                }
            }
        });
    }

    private void bindData() {
        ImageLoaderUtil.loadImageWithProgress(picasso, investorImage, imagePb, investor.getImage());
        investorTvName.setText(investor.getName());
        // The company line reads "title at company", e.g. "Partner at X", or the title alone when
        // there is no company.
        investorTvCompany.setText(investor.getCompany() != null ? investor.getTitle()
                .concat(" at ")
                .concat(investor.getCompany()) : investor.getTitle());
        // A whitespace-only bio counts as empty: "  " trims to length 0, so the bio text and its
        // heading are hidden. The text is still set below but stays invisible.
        if (investor.getBio().trim().length() == 0) {
            bioText.setVisibility(View.GONE);
            bioTitleTxt.setVisibility(View.GONE);
        }
        bioText.setText(investor.getBio());
        interestsAdapter.add(investor.getInterestList());
        // Favourite is a string flag. "1" shows the bold icon and any other value shows the
        // outline icon. onViewClicked uses the same test to choose between remove and add.
        wishIcon.setImageResource(investor.getFavourite().equals("1") ? R.mipmap.bold_fav : R.mipmap.icon_fav_wishlist);
        // Whether the three action buttons show depends on the current user's behaviour object
        // from the application, not on the investor.
        InvestorScreenBehaviour investorScreenBehaviour =
                A1SApp.get(this)
                        .getUserBehaviour()
                        .getInvestorScreenBehaviour();
        meetingBtn.setVisibility(investorScreenBehaviour.showSchaduleMeeting() ? View.VISIBLE : View.GONE);
        wishlistBtn.setVisibility(investorScreenBehaviour.showFavorite() ? View.VISIBLE : View.GONE);
        messageBtn.setVisibility(investorScreenBehaviour.showMessage() ? View.VISIBLE : View.GONE);
    }

    private void initRecyclerView() {
        interestsRecycler.setAdapter(interestsAdapter);
        interestsRecycler.setHasFixedSize(true);
        // Chips wrap left-aligned with at most four per row. Auto-measure lets the layout manager
        // size the list by its rows.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager().maxItemsPerLine(4);
        flowLayoutManager.setAlignment(Alignment.LEFT);
        flowLayoutManager.setAutoMeasureEnabled(true);
        interestsRecycler.setLayoutManager(flowLayoutManager);
    }

    /**
     * One click handler for the three buttons, wired by the binding class; it branches on the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.schedule_meeting_btn:
                Intent pickTimeIntent = new Intent(InvestorDetailsActivity.this, PickTimeSlotActivity.class);
                // PickTimeSlotActivity gets the investor id under receiverIdKey. Its reply arrives
                // in onActivityResult under sPICK_TIME_SLOT_REQUEST_CODE.
                pickTimeIntent.putExtra("receiverIdKey", investor.getId());
                startActivityForResult(pickTimeIntent, sPICK_TIME_SLOT_REQUEST_CODE);
                break;
            case R.id.wishlist_btn:
                // A spinner replaces the icon while the request runs; each handler's doUsual swaps
                // them back.
                wishlistPb.setVisibility(View.VISIBLE);
                wishIcon.setVisibility(View.INVISIBLE);
                // The current flag picks the direction: "1" removes, anything else adds. On
                // success the flag is flipped, so the next tap goes the other way.
                if (investor.getFavourite().equals("1")) {
                    mViewModel.removeFromWishlist(investor.getId()).observe(InvestorDetailsActivity.this, new Observer<Resource<Object>>() {
                        // The handler is a field of the anonymous observer, so one instance
                        // handles every Resource the LiveData emits for this request.
                        SimpleActionStatusHandler simpleActionStatusHandler =
                                new SimpleActionStatusHandler() {
                                    @Override
                                    public void onSuccess() {
                                        investor.setFavourite("0");
                                        wishIcon.setImageResource(R.mipmap.icon_fav_wishlist);
                                    }

                                    @Override
                                    public void doUsual() {
                                        wishIcon.setVisibility(View.VISIBLE);
                                        wishlistPb.setVisibility(View.GONE);
                                    }
                                };

                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            simpleActionStatusHandler
                                    .checkResource(objectResource, findViewById(R.id.content_view));
                        }
                    });
                } else {
                    mViewModel.addToWishList(investor.getId()).observe(InvestorDetailsActivity.this, new Observer<Resource<Object>>() {
                        SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler() {
                            @Override
                            public void onSuccess() {
                                investor.setFavourite("1");
                                wishIcon.setImageResource(R.mipmap.bold_fav);
                            }

                            @Override
                            public void doUsual() {
                                wishlistPb.setVisibility(View.GONE);
                                wishIcon.setVisibility(View.VISIBLE);
                            }
                        };

                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            simpleActionStatusHandler.checkResource(objectResource, findViewById(R.id.content_view));
                        }
                    });
                }
                break;
            case R.id.send_message_btn:
                // For example, name "A" with company "B" gives "A at B"; a null company gives just
                // "A".
                if (investor.getCompany() != null)
                    nameWithTitle = investor.getName().concat(" at ").concat(investor.getCompany());
                else
                    nameWithTitle = investor.getName();
                Intent messageIntent = new Intent(this, MessagesActivity.class);
                messageIntent.putExtra("inboxNameWithTitleKey", nameWithTitle);
                messageIntent.putExtra("inboxIdKey", investor.getId());
                startActivity(messageIntent);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 619 is the result code sent back when a time slot was picked
        if (resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS && requestCode == sPICK_TIME_SLOT_REQUEST_CODE) {
            // Both extras are read under the keys the picker writes. data is used without a null
            // check, so this branch needs the picker to return an intent.
            TimeSlotDto pickedTimeSlot = data.getParcelableExtra("time slot key");
            String attendeeNum = data.getStringExtra("attendee num slot key");
            // The spinner replaces the meeting icon until doUsual restores them.
            meetingIcon.setVisibility(View.GONE);
            meetingPb.setVisibility(View.VISIBLE);
            mViewModel.requestMeeting(investor.getId(),
                    pickedTimeSlot.getTimeSlotId(),
                    pickedTimeSlot.getDayId(),
                    attendeeNum)
                    .observe(InvestorDetailsActivity.this, new Observer<Resource<Object>>() {
                        SimpleActionStatusHandler simpleActionStatusHandler =
                                new SimpleActionStatusHandler() {
                                    @Override
                                    public void onSuccess() {
                                        // Success only shows a snackbar; the investor object is
                                        // left unchanged.
                                        Snackbar.make(findViewById(R.id.content_view),
                                                getString(R.string.success_meeting_request),
                                                Snackbar.LENGTH_SHORT
                                        ).show();
                                    }

                                    @Override
                                    public void doUsual() {
                                        meetingPb.setVisibility(View.GONE);
                                        meetingIcon.setVisibility(View.VISIBLE);
                                    }
                                };

                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            simpleActionStatusHandler.checkResource(objectResource, findViewById(R.id.content_view));
                        }
                    });
        } else {
            // Any other reply, such as a cancel or a different request code, only hides the
            // meeting spinner.
            meetingPb.setVisibility(View.GONE);

        }

    }

    @Override
    public void onBackPressed() {
        // Returns the investor so the caller can pick up a changed favourite flag. The result must
        // be set before finishing to reach the caller.
        Intent intent = new Intent();
        intent.putExtra(sINVESTOR_KEY, investor);
        setResult(sFAVORITE_CHANGED_RESULT, intent);
        supportFinishAfterTransition();
    }
}
