/*
 * Shows a dialog for rating one startup, with its image, name, bio and industry, and reports a
 * non-zero rating to the host activity. newInstance stores the startup and a button tint in the
 * arguments; onCreate reads them back, onCreateView binds the views through
 * RateDialogFragment_ViewBinding, and onViewCreated fills them. Clicks on close_rate and
 * submit_button reach onViewClicked through that binding. The host activity must implement
 * RateCompletedListener, checked in onAttach, and receives the rating before the dialog is
 * dismissed.
 */
package com.norbebex.africa2019.presentation.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Startup;
import com.norbebex.africa2019.util.ImageLoaderUtil;
import com.squareup.picasso.Picasso;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateDialogFragment extends DialogFragment {

    /**
     * Colour value meaning no tint: passing it as dominantColor keeps the rate button's default
     * drawable.
     */
    public static final int sNO_DOMINANT = -3000;
    private static final String sSTARTUP_KEY = "Startup key";
    private static final String sCOLOR_KEY = "color key";

    private Startup startup;
    private int color;
    private Picasso picasso;
    TextView startupName;
    ImageView startupImage;
    TextView shortDesc;
    TextView industryTv;
    MaterialRatingBar ratingBar;
    Button rateButton;

    ProgressBar imagePb;

    Unbinder unbinder;

    private RateCompletedListener mListener;

    public static RateDialogFragment newInstance(Startup startup, int dominantColor) {
        RateDialogFragment rateDialogFragment = new RateDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(sSTARTUP_KEY, startup);
        args.putInt(sCOLOR_KEY, dominantColor);
        rateDialogFragment.setArguments(args);
        return rateDialogFragment;
    }

    public RateDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startup = getArguments().getParcelable(sSTARTUP_KEY);
            color = getArguments().getInt(sCOLOR_KEY);
            // Picasso comes from the app component, taken here while an activity is attached.
            picasso = A1SApp.get(getActivity()).getComponent().picasso();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_rate_dialog, container, false);

        unbinder = ButterKnife.bind(this, view);

        // Replaces the dialog window's default background with rate_bg.
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.rate_bg));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no startup in the arguments there is nothing to show, so the dialog closes at once.
        if (startup == null) {
            dismiss();
        } else {
            ImageLoaderUtil.loadImageWithProgress(picasso, startupImage, imagePb, startup.getImage());
            startupName.setText(startup.getName());
            shortDesc.setText(startup.getBio());

            // Any other value tints the round button with SRC_ATOP, which keeps the drawable's
            // shape and alpha and replaces its colours with the given one.
            if (color != sNO_DOMINANT) {
                Drawable ratDrawable = getResources().getDrawable(R.drawable.round_rate_button);
                ratDrawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
                rateButton.setBackground(ratDrawable);
            }

            // Empty text is set so no stale industry stays on screen when the startup has none.
            if (startup.getIndustry() != null) {
                industryTv.setText(startup.getIndustry().getTitle());
            } else {
                industryTv.setText("");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, once the dialog exists, so its show and hide animations use DialogAnimations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimations;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Failing at attach time exposes a wrong host before any click needs the listener.
        if (getActivity() instanceof RateCompletedListener) {
            mListener = (RateCompletedListener) getActivity();
        } else {
            throw new RuntimeException("Hosting Fragment must implement RateCompletedListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the dialog keeps no reference to an activity it has left.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Carries no click annotation; RateDialogFragment_ViewBinding wires both buttons to it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_rate:
                dismiss();
                break;
            case R.id.submit_button:

                // A rating of zero means no star was chosen, so the user gets a toast and the
                // dialog stays open.
                if (ratingBar.getRating() != 0) {
                    // The float rating widens to double for the listener.
                    mListener.onCompleted(ratingBar.getRating());
                    dismiss();
                } else {
                    Toast.makeText(getContext(), R.string.error_no_rating, Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    public interface RateCompletedListener {
        void onCompleted(double rating);
    }

}
