/*
 * A dialog with a number field and OK and Cancel buttons. The listener travels in the arguments
 * bundle as a Parcelable, so it is restored with the fragment and read back in onCreate. OK parses
 * the trimmed text as an int, reports it when a listener exists, and closes the dialog. Cancel
 * only closes it.
 */
package com.norbebex.africa2019.presentation.dialog.attendeee;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.R;

/**
 * Asks how many attendees will come and reports the number to the listener given to newInstance.
 */
public class AttendeesNumberDialog extends DialogFragment {

    private static final String sLISTENER_KEY = "attendees number listener key";

    @BindView(R.id.how_many_txt)
    TextView howManyTxt;
    @BindView(R.id.attendees_num_edittxt)
    EditText attendeesNumEdittxt;
    @BindView(R.id.ok_btn)
    Button okBtn;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    Unbinder unbinder;

    /**
     * Stays null when no arguments were set; OK then closes the dialog without reporting anything.
     */
    private AttendeesNumberListner listner;

    public static AttendeesNumberDialog newInstance(AttendeesNumberListner listner) {
        AttendeesNumberDialog dialog = new AttendeesNumberDialog();
        Bundle args = new Bundle();
        args.putParcelable(sLISTENER_KEY, listner);
        dialog.setArguments(args);
        return dialog;
    }

    public AttendeesNumberDialog() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            listner = getArguments().getParcelable(sLISTENER_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_attendees_number, container, false);
        // Binding also attaches the @OnClick methods to ok_btn and cancel_btn.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so the fragment holds none once its view is gone.
        unbinder.unbind();
    }

    @OnClick(R.id.ok_btn)
    public void onOkBtnClicked() {
        int number;
        try {
            // Integer.parseInt also throws for values outside the int range, such as 3000000000,
            // so those are treated like empty input.
            number = Integer.parseInt(attendeesNumEdittxt.getText().toString().trim());
        } catch (NumberFormatException e) {
            // An empty or non-numeric entry keeps the dialog open.
            attendeesNumEdittxt.setError(getString(R.string.validation_empty_field));
            return;
        }
        if (listner != null) {
            listner.onSetAttendessNumber(number);
        }
        dismiss();
    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClicked() {
        dismiss();
    }
}
