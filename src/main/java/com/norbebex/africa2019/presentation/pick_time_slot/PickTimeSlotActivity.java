/*
 * Hosts the time-slot picker and returns the chosen slot and an attendee count to the caller.
 * onCreate adds PickTimeSlotFragment for the receiver id taken from the launching intent. Picks
 * come back through onPicked, which stores the latest TimeSlotDto, and onSaveInstanceState keeps
 * it across recreation. The pick_slots button opens the attendee dialog, whose callback calls
 * finishWithResult to put both values in the result intent with sTIME_SLOT_SUCCESS. The back
 * button ends with sTIME_SLOT_FAILURE and no data.
 */
package com.norbebex.africa2019.presentation.pick_time_slot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.time_slots.model.TimeSlotDto;
import com.norbebex.africa2019.presentation.dialog.attendeee.AttendeesNumberDialog;
import com.norbebex.africa2019.presentation.dialog.attendeee.AttendeesNumberListner;
import com.norbebex.africa2019.presentation.pick_time_slot.pager_fragment.TimeSlotsDayFragment;
import com.norbebex.africa2019.util.FragmentManagerUtils;

public class PickTimeSlotActivity extends AppCompatActivity implements TimeSlotsDayFragment.OnTimeSlotPickedListener {
    /**
     * Result codes for the caller: success comes with an intent carrying both extras, and failure
     * is set without an intent.
     */
    public static final int sTIME_SLOT_SUCCESS = 619;
    public static final int sTIME_SLOT_FAILURE = 911;
    /**
     * Extra keys for the result intent; sTIME_SLOT_KEY is also the saved-state key for the current
     * pick.
     */
    public static final String sTIME_SLOT_KEY = "time slot key";
    public static final String sATTENDEES_NUM_SLOT_KEY = "attendee num slot key";
    /**
     * Intent extra the launcher supplies; its value becomes the receiver id handed to
     * PickTimeSlotFragment, or null if the extra is missing.
     */
    public static final String RECEIVER_ID_KET = "receiverIdKey";

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Latest pick, null until onPicked runs; each new pick replaces the previous one.
     */
    private TimeSlotDto timeSlotDto;
    private AttendeesNumberListner attendeesNumberListner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_time_slot);
        ButterKnife.bind(this);
        // After a recreation the fragment manager restores the picker and the pick is read back.
        if (savedInstanceState == null)
            addFragment();
        else
            timeSlotDto = savedInstanceState.getParcelable(sTIME_SLOT_KEY);

        // Callback handed to the attendee dialog. The chosen number is turned into a string (4
        // becomes "4") and returned together with the stored slot. Its parcel methods are empty.
        attendeesNumberListner = new AttendeesNumberListner() {
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

            }

            @Override
            public void onSetAttendessNumber(int number) {
                finishWithResult(String.valueOf(number));
            }
        };


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(sTIME_SLOT_KEY, timeSlotDto);
    }

    private void addFragment() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(),
                PickTimeSlotFragment.newInstance(getIntent().getStringExtra(RECEIVER_ID_KET)),
                fragmentContainer.getId(),
                false,
                false);
    }

    @OnClick({R.id.back, R.id.pick_slots})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back returns the failure code with no result intent.
                setResult(sTIME_SLOT_FAILURE);
                finish();
                break;
            case R.id.pick_slots:

                // The attendee dialog opens only once onPicked has stored a slot, so
                // finishWithResult always sees a non-null timeSlotDto.
                if(timeSlotDto != null){

                    showAttendeesNumberDialog();
                }else {
                    Toast.makeText(this, "No time slot picked", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    private void showAttendeesNumberDialog() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Each click builds a new dialog instance, shown under the dialog class's simple name as
        // its tag.
        AttendeesNumberDialog attendeesNumberDialog = AttendeesNumberDialog.newInstance(attendeesNumberListner);
        attendeesNumberDialog.show(ft,AttendeesNumberDialog.class.getSimpleName());
    }

    private void finishWithResult(String attendeesNumber) {

        Intent intent = new Intent();
        // The slot goes in as a parcelable and the attendee count as a string, under the two
        // public keys.
        intent.putExtra(sTIME_SLOT_KEY, timeSlotDto);
        intent.putExtra(sATTENDEES_NUM_SLOT_KEY, attendeesNumber);
        setResult(sTIME_SLOT_SUCCESS, intent);
        finish();
    }

    @Override
    public void onPicked(String timeSlotId, String dayId) {
        // Only the latest ids are kept; dayId is the page id of the day page the slot came from.
        timeSlotDto = new TimeSlotDto(timeSlotId, dayId);
    }
}
