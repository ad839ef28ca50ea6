/*
 * Shows one startup passed in through the launching Intent and lets the user act on it: it binds
 * the name, bio, cover and favourite icon, tints the screen from the cover's vibrant palette
 * colour, and offers social links, a wishlist toggle, a meeting request, messaging and rating.
 * Each network action goes through StartupDetailsViewModel, which returns LiveData that is
 * observed here with a status handler; the handler hides the progress bar and restores the icon
 * afterwards. A meeting request is sent only after PickTimeSlotActivity returns a chosen slot, and
 * a rating only after RateDialogFragment calls onCompleted. The startup object is shared mutable
 * state: the wishlist toggle rewrites its favourite flag, and onBackPressed hands it back so the
 * caller can see the change.
 */
package com.norbebex.africa2019.presentation.main.startups.details;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.domain.user_behavior.behaviours.StartupScreensBehaviour;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.dialog.RateDialogFragment;
import com.norbebex.africa2019.presentation.main.chat.messages.MessagesActivity;
import com.norbebex.africa2019.presentation.pick_time_slot.PickTimeSlotActivity;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.norbebex.africa2019.util.LinkIntentUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class StartupDetailsActivity extends AppCompatActivity implements RateDialogFragment.RateCompletedListener {


    /**
     * Intent extra key under which the caller passes the Startup, and under which onBackPressed
     * returns it.
     */
    public static final String sSTARTUP_KEY = "Startup key";
    /**
     * Matched in onActivityResult to recognise the result coming back from PickTimeSlotActivity.
     */
    public static final int sPICK_TIME_SLOT_REQUEST_CODE = 5558;
    /**
     * Result code that onBackPressed sets on every back press, whether or not the favourite flag
     * actually changed.
     */
    public static final int sFAVORITE_CHANGED_RESULT = 529;

    /**
     * Read from the intent in onCreate; the wishlist success callbacks change its favourite flag
     * in place.
     */
    private Startup startup;
    /**
     * Vibrant cover colour, passed to RateDialogFragment. It keeps its initial value until palette
     * generation finishes, and for good if the cover has no vibrant swatch or fails to load.
     */
    private int rgb = -3000;

    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appBar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.startup_img)
    ImageView startupImage;
    @BindView(R.id.profile_img_pb)
    ProgressBar imagePb;
    @BindView(R.id.wishIcon)
    ImageView wishIcon;
    @BindView(R.id.meeting_icon)
    ImageView meetingIcon;
    @BindView(R.id.meeting_pb)
    ProgressBar meetingPb;
    @BindView(R.id.wishlist_pb)
    ProgressBar wishlistPb;
    @BindView(R.id.startup_name)
    TextView startupName;
    @BindView(R.id.about)
    TextView about;
    @BindView(R.id.bio)
    TextView bio;
    @BindView(R.id.inTouch)
    TextView inTouch;
    @BindView(R.id.fb)
    ImageView fb;
    @BindView(R.id.twitter)
    ImageView twitter;
    @BindView(R.id.link)
    ImageView link;
    @BindView(R.id.meeting_btn)
    ConstraintLayout meetingBtn;
    @BindView(R.id.wishlist_btn)
    ConstraintLayout wishlistBtn;
    @BindView(R.id.send_message_icon)
    ImageView sendMessageIcon;
    @BindView(R.id.send_message_btn)
    View messageBtn;
    @BindView(R.id.rate)
    Button rate;
    @BindView(R.id.add_to_favorite_demo_text)
    TextView addToFavoriteDemoText;
    @BindView(R.id.request_meeting_demo_text)
    TextView requestMeetingDemoText;
    @BindView(R.id.send_message_demo_text)
    TextView sendMessageDemoText;

    private AppViewModelFactory appViewModelFactory;
    private Picasso picasso;


    /**
     * Picasso target for the cover bitmap. It is kept in a field so that onDestroy can cancel this
     * same instance. Palette generation runs asynchronously, so the tinting in onGenerated happens
     * some time after the bitmap arrives.
     */
    Target profileBitmapTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
                @Override
                public void onGenerated(Palette palette) {

                    // Only the vibrant swatch is used. When the image has none, resetColors clears
                    // the link-icon tint and every other view keeps its layout colour.
                    Palette.Swatch dominant = palette.getVibrantSwatch();
                    if (dominant == null) {
                        resetColors();
                        return;
                    }
                    // Stored so that a rating dialog opened later uses the same tint.
                    rgb=dominant.getRgb();


                    collapsingToolbarLayout.setStatusBarScrimColor(dominant.getRgb());
                    collapsingToolbarLayout.setContentScrimColor(dominant.getRgb());
                    collapsingToolbarLayout.setExpandedTitleColor(dominant.getRgb());

                    startupName.setTextColor(dominant.getRgb());
                    about.setTextColor(dominant.getRgb());
                    inTouch.setTextColor(dominant.getRgb());

                    // SRC_ATOP keeps the shape's alpha and replaces its colour, so the round
                    // button takes the swatch colour without changing its outline.
                    Drawable ratDrawable = getResources().getDrawable(R.drawable.round_rate_button);
                    ratDrawable.setColorFilter(new PorterDuffColorFilter(dominant.getRgb(), PorterDuff.Mode.SRC_ATOP));

                    rate.setBackground(ratDrawable);

                    Drawable circle_border = getResources().getDrawable(R.mipmap.icon_orange_boder);
                    circle_border.setColorFilter(new PorterDuffColorFilter(dominant.getRgb(), PorterDuff.Mode.SRC_ATOP));


                    // The same tinted drawable instance is set as the background of all three link
                    // icons.
                    fb.setBackground(circle_border);
                    twitter.setBackground(circle_border);
                    link.setBackground(circle_border);


                    wishIcon.setColorFilter(dominant.getRgb());
                    meetingIcon.setColorFilter(dominant.getRgb());
                    sendMessageIcon.setColorFilter(dominant.getRgb());
                }
            });


        }

        // On a failed load only the border tint is reset; rgb keeps its initial value.
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            resetColors();
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    };


    /**
     * Puts the untinted border back on the three social icons. Text colours and the other icons
     * are left as the layout defines them.
     */
    private void resetColors() {
        Drawable circle_border = getResources().getDrawable(R.mipmap.icon_orange_boder);
        circle_border.clearColorFilter();

        fb.setBackground(circle_border);
        twitter.setBackground(circle_border);
        link.setBackground(circle_border);
    }

    private StartupDetailsViewModel mViewModel;


    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_startup_details);
        ButterKnife.bind(this);


        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow calls finish directly, which bypasses onBackPressed, so in that case no
        // startup result is set.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        appViewModelFactory = A1SApp.get(this).getComponent().appViewModelFactory();
        picasso = A1SApp.get(this).getComponent().picasso();

        startup = getIntent().getParcelableExtra(sSTARTUP_KEY);



        // The view model is scoped to this activity, so the same instance survives configuration
        // changes.
        mViewModel = ViewModelProviders.of(this, appViewModelFactory).get(StartupDetailsViewModel.class);


        // If no startup was passed, only a toast is shown and the views keep their layout
        // defaults.
        if (startup != null) {
            bindData();

        } else {

            Toast.makeText(this, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }


    }

    private void bindData() {
        collapsingToolbarLayout.setTitle(startup.getName());
        // The same cover is loaded twice: once into the palette target, with the IMAGE_URL prefix
        // added here, and once into the ImageView through ImageLoaderUtil, which is given the raw
        // cover value and the progress bar.
        picasso.load(A1SApiInterface.IMAGE_URL + startup.getCover()).into(profileBitmapTarget);


        ImageLoaderUtil.loadImageWithProgress(picasso, startupImage, imagePb, startup.getCover(), R.mipmap.white_bg);

        startupName.setText(startup.getName());
        bio.setText(startup.getBio());


        // The favourite flag is a string: "1" shows the filled icon, and any other value shows the
        // outline icon.
        wishIcon.setImageResource(startup.getFavourite().equals("1")?R.mipmap.bold_fav:R.mipmap.icon_fav_wishlist);


        // Each action button is shown or hidden according to the current user's behaviour rules.
        StartupScreensBehaviour startupsScreensBehaviour = A1SApp.get(this).getUserBehaviour().getStartupScreensBehaviour();

        meetingBtn.setVisibility(startupsScreensBehaviour.showSchaduleMeeting()?View.VISIBLE:View.GONE);
        wishlistBtn.setVisibility(startupsScreensBehaviour.showFavorite()?View.VISIBLE:View.GONE);
        messageBtn.setVisibility(startupsScreensBehaviour.showMessage()?View.VISIBLE:View.GONE);


    }

    /**
     * One handler serves all six views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.fb, R.id.twitter, R.id.link, R.id.meeting_btn, R.id.wishlist_btn, R.id.send_message_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fb:

                // Any exception thrown while opening the link is reported in a Snackbar on the
                // content view instead of ending the screen.
                try {
                    LinkIntentUtil.openLink(startup.getFacebook(),this);
                } catch (Exception e) {
                    Snackbar.make(findViewById(R.id.content_view), "Facebook link not available.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.twitter:
                try {
                    LinkIntentUtil.openLink(startup.getTwitter(),this);
                } catch (Exception e) {
                    Snackbar.make(findViewById(R.id.content_view), "Twitter link not available.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.link:
                try {
                    LinkIntentUtil.openLink(startup.getWebsite(),this);
                } catch (Exception e) {
                    Snackbar.make(findViewById(R.id.content_view), "Website link not available.", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.meeting_btn:

                goToPickTimSlot();


                break;
            case R.id.wishlist_btn:
                requestWishlist();
                break;

            case R.id.send_message_btn:

                goToMessageActivity();
                break;

        }
    }

    /**
     * The spinner replaces the icon until the handler's doUsual restores it. The branch follows
     * the current favourite flag, so the same button adds the startup to the wishlist or removes
     * it.
     */
    private void requestWishlist() {
        wishlistPb.setVisibility(View.VISIBLE);
        wishIcon.setVisibility(View.GONE);

        if(startup.getFavourite().equals("1"))
            //it is in the wishlist & the user wants to remove it.
            mViewModel.removeFromWishlist(startup.getId()).observe(this, new Observer<Resource<Object>>() {
                // The handler is a field of this observer, so each request gets its own handler.
                // onSuccess flips the flag, so the next click takes the other branch, and
                // onBackPressed reports the new state.
                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler(){
                    @Override
                    public void onSuccess() {
                        //item was successfully removed from wishlist, update your stores wishlist button to display the appropriate icon.
                        startup.setFavourite("0");
                        wishIcon.setImageResource(R.mipmap.icon_fav_wishlist);
                    }

                    @Override
                    public void doUsual() {
                        wishlistPb.setVisibility(View.GONE);
                        wishIcon.setVisibility(View.VISIBLE);
                    }
                };

                // Every emission from the LiveData is forwarded to the handler together with the
                // root content view.
                @Override
                public void onChanged(@Nullable Resource<Object> objectResource) {
                    simpleActionStatusHandler.checkResource(objectResource,findViewById(R.id.content_view));

                }
            });
        else {
            //it is not in the wishlist & the user wants to add it.
            mViewModel.addToWishList(startup.getId()).observe(this, new Observer<Resource<Object>>() {
                // Mirror of the removal handler: on success the flag becomes "1" and the filled
                // icon is shown.
                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler(){
                    @Override
                    public void onSuccess() {
                        //item was successfully added to wishlist, update your stores wishlist button to display the appropriate icon.
                        startup.setFavourite("1");
                        wishIcon.setImageResource(R.mipmap.bold_fav);
                    }

                    @Override
                    public void doUsual() {
                        wishlistPb.setVisibility(View.GONE);
                        wishIcon.setVisibility(View.VISIBLE);
                    }
                };
                @Override
                public void onChanged(@Nullable Resource<Object> objectResource) {
                    simpleActionStatusHandler.checkResource(objectResource,findViewById(R.id.content_view));

                }
            });

        }
    }


    /**
     * Passes the startup id under the extra name "receiverIdKey". The picked slot comes back in
     * onActivityResult under sPICK_TIME_SLOT_REQUEST_CODE.
     */
    private void goToPickTimSlot() {
        Intent intent = new Intent(this, PickTimeSlotActivity.class);
        intent.putExtra("receiverIdKey", startup.getId());
        startActivityForResult(intent, sPICK_TIME_SLOT_REQUEST_CODE);
    }

    /**
     * Opens the chat, using the startup id as the inbox id.
     */
    private void goToMessageActivity() {

        Intent intent = new Intent(this, MessagesActivity.class);
        intent.putExtra("inboxIdKey", startup.getId());
        startActivity(intent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Both the result code and the request code must match. A cancelled pick, or any other
        // result, falls through to the else branch.
        if (resultCode == PickTimeSlotActivity.sTIME_SLOT_SUCCESS && requestCode == sPICK_TIME_SLOT_REQUEST_CODE) {
            // Both extras are read under literal key strings, which must match the ones the picker
            // writes.
            TimeSlotDto timeSlotDto = data.getParcelableExtra("time slot key");
            String attendeeNum = data.getStringExtra("attendee num slot key");

            meetingPb.setVisibility(View.VISIBLE);
            meetingIcon.setVisibility(View.GONE);

            // The meeting is requested with the startup id, the slot's time-slot id and day id,
            // and the attendee number the user entered.
            mViewModel.requestMeeting(startup.getId(), timeSlotDto.getTimeSlotId(), timeSlotDto.getDayId(),attendeeNum).observe(this, new Observer<Resource<Object>>() {
                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler(){
                    @Override
                    public void onSuccess() {


                        Snackbar.make(findViewById(R.id.content_view), getString(R.string.success_meeting_request), Snackbar.LENGTH_SHORT).show();
                    }

                    @Override
                    public void doUsual() {

                        meetingPb.setVisibility(View.GONE);
                        meetingIcon.setVisibility(View.VISIBLE);

                    }
                };

                @Override
                public void onChanged(@Nullable Resource<Object> objectResource) {

                    simpleActionStatusHandler.checkResource(objectResource,findViewById(R.id.content_view));

                }
            });


        } else {
            // Only the progress bar is hidden here; the meeting icon is not hidden on this path,
            // so it stays visible.
            meetingPb.setVisibility(View.GONE);

        }


    }

    /**
     * A no-argument overload bound only to the rate button, separate from the multi-view click
     * handler above.
     */
    @OnClick(R.id.rate)
    public void onViewClicked() {
        startRateFragment();
    }

    private void startRateFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The dialog receives the startup and the current rgb, so it matches the palette tint, or
        // gets the initial value if no swatch was found.
        RateDialogFragment rateDialogFragment = RateDialogFragment.newInstance(startup, rgb);
        rateDialogFragment.show(ft, RateDialogFragment.class.getSimpleName());
    }






    /**
     * Called by RateDialogFragment with the chosen rating. The observer sends it and can resubmit
     * the same value.
     */
    @Override
    public void onCompleted(double rate) {

        Observer<Resource<Object>> rateObserver = new Observer<Resource<Object>>() {





            SimpleResourceStatusHandler<Object> simpleResourceStatusHandler = new SimpleResourceStatusHandler<Object>(){
                @Override
                public void onRetry() {
                    // On retry the same rating is sent again through addRate, so one handler
                    // instance serves every attempt.
                    addRate();
                }

                @Override
                public void onSuccess(Object data) {

                    Toast.makeText(StartupDetailsActivity.this, R.string.success_rating_submited, Toast.LENGTH_SHORT).show();
                }
            };

            private void addRate() {

                // Here this refers to the observer itself, so the new request's LiveData reports
                // to the same observer.
                mViewModel.addRate(startup.getId(), rate).observe(StartupDetailsActivity.this, this);
            }

            @Override
            public void onChanged(@Nullable Resource<Object> objectResource) {



                // This handler also receives the framework fragment manager, alongside the root
                // content view.
                simpleResourceStatusHandler.checkResource(objectResource,getFragmentManager(),findViewById(R.id.content_view));


            }
        };

        // First submission; any retries go through addRate inside the observer.
        mViewModel.addRate(startup.getId(), rate).observe(this, rateObserver);
    }

    /**
     * Back always returns the possibly updated startup. supportFinishAfterTransition plays a
     * return transition when one is defined, before the activity finishes.
     */
    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        intent.putExtra(sSTARTUP_KEY,startup); //send back the startup to the previous activity so that it can know whether the item was favorited
        setResult(sFAVORITE_CHANGED_RESULT,intent);
        supportFinishAfterTransition();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the palette target, so a late bitmap does not start tinting views that belong to
        // a destroyed activity.
        picasso.cancelRequest(profileBitmapTarget);
    }
}
