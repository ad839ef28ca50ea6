/*
 * Shows a country code picker bound to a phone number field and reports the number to the host's
 * listener, prefixed with the chosen calling code and a space. Views are bound with ButterKnife in
 * onCreateView and unbound in onDestroyView. The picker is configured in onActivityCreated, once
 * the views exist: its country list is restricted, it is linked to the text field, and a code
 * picked earlier is reselected. The skip button closes the whole host activity instead of
 * reporting anything.
 */
package com.norbebex.africa2019.presentation.complete_profile.phone_number;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.presentation.complete_profile.Listeners.OnNextListener;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.rilixtech.CountryCodePicker;

public class AddPhoneFragment extends Fragment {


    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only while
     * this fragment's view exists.
     */
    Unbinder unbinder;
    OnNextListener<String> onNextListener;
    /**
     * Remembered after a valid Next so that, if the view is rebuilt while this instance is kept,
     * for example when coming back from the back stack, the picker reselects the same code. It is
     * not written to a Bundle, so a newly created instance starts at null.
     */
    private String selectedCountryCode = null;

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared again by unbind, so these views must
     * not be used outside the view's lifetime.
     */
    @BindView(R.id.countryCodePicker) CountryCodePicker countryCodePicker;
    @BindView(R.id.phoneNumberEd) MaterialEditText phoneNumberEd;


    /**
     * The listener is kept in a field of this instance and is not placed in the arguments Bundle;
     * the host sets it again on a recreated fragment.
     */
    public static AddPhoneFragment newInstance(OnNextListener<String> onNextListener) {

        AddPhoneFragment fragment = new AddPhoneFragment();
        fragment.setOnNextListener(onNextListener);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View root = inflater.inflate(R.layout.fragment_add_phone, container, false);
        // Fills the @BindView fields and wires the @OnClick handler to both buttons in the
        // inflated layout.
        unbinder = ButterKnife.bind(this, root);

        return root;
    }

    /**
     * The host calls this again from onAttachFragment, so a restored instance gets a listener
     * before any click can reach onViewClicked.
     */
    public void setOnNextListener(OnNextListener<String> onNextListener) {
        this.onNextListener = onNextListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound picker and text field are available here.
        super.onActivityCreated(savedInstanceState);


        // Restricts the picker to the codes in this comma-separated list, and a country not in the
        // list cannot be chosen.
        countryCodePicker.setCustomMasterCountries(
                "af," +
                        "ax," +
                        "al," +
                        "dz," +
                        "as," +
                        "ad," +
                        "ao," +
                        "ai," +
                        "aq," +
                        "ag," +
                        "ar," +
                        "am," +
                        "aw," +
                        "au," +
                        "at," +
                        "az," +
                        "bs," +
                        "bh," +
                        "bd," +
                        "bb," +
                        "by," +
                        "be," +
                        "bz," +
                        "bj," +
                        "bm," +
                        "bt," +
                        "bo," +
                        "ba," +
                        "bw," +
                        "br," +
                        "io," +
                        "vg," +
                        "bn," +
                        "bg," +
                        "bf," +
                        "bi," +
                        "kh," +
                        "cm," +
                        "ca," +
                        "cv," +
                        "ky," +
                        "cf," +
                        "td," +
                        "cl," +
                        "cn," +
                        "cx," +
                        "cc," +
                        "co," +
                        "km," +
                        "cg," +
                        "cd," +
                        "ck," +
                        "cr," +
                        "hr," +
                        "cu," +
                        "cy," +
                        "cz," +
                        "dk," +
                        "dj," +
                        "dm," +
                        "do," +
                        "tl," +
                        "ec," +
                        "eg," +
                        "sv," +
                        "gq," +
                        "er," +
                        "ee," +
                        "et," +
                        "fk," +
                        "fo," +
                        "fj," +
                        "fi," +
                        "fr," +
                        "gf," +
                        "pf," +
                        "ga," +
                        "gm," +
                        "ge," +
                        "de," +
                        "gh," +
                        "gi," +
                        "gr," +
                        "gl," +
                        "gd," +
                        "gp," +
                        "gu," +
                        "gt," +
                        "gg," +
                        "gn," +
                        "gw," +
                        "gy," +
                        "ht," +
                        "hn," +
                        "hk," +
                        "hu," +
                        "is," +
                        "in," +
                        "id," +
                        "ir," +
                        "iq," +
                        "ie," +
                        "im," +
                        "it," +
                        "ci," +
                        "jm," +
                        "jp," +
                        "je," +
                        "jo," +
                        "kz," +
                        "ke," +
                        "ki," +
                        "xk," +
                        "kw," +
                        "kg," +
                        "la," +
                        "lv," +
                        "lb," +
                        "ls," +
                        "lr," +
                        "ly," +
                        "li," +
                        "lt," +
                        "lu," +
                        "mo," +
                        "mk," +
                        "mg," +
                        "mw," +
                        "my," +
                        "mv," +
                        "ml," +
                        "mt," +
                        "mh," +
                        "mq," +
                        "mr," +
                        "mu," +
                        "yt," +
                        "mx," +
                        "fm," +
                        "md," +
                        "mc," +
                        "mn," +
                        "ms," +
                        "me," +
                        "ma," +
                        "mz," +
                        "mm," +
                        "na," +
                        "nr," +
                        "np," +
                        "nl," +
                        "nc," +
                        "nz," +
                        "ni," +
                        "ne," +
                        "ng," +
                        "nu," +
                        "kp," +
                        "nf," +
                        "mp," +
                        "no," +
                        "om," +
                        "pk," +
                        "pw," +
                        "ps," +
                        "pa," +
                        "pg," +
                        "py," +
                        "pe," +
                        "ph," +
                        "pn," +
                        "pl," +
                        "pt," +
                        "pr," +
                        "re," +
                        "ro," +
                        "ru," +
                        "rw," +
                        "bl," +
                        "kn," +
                        "lc," +
                        "mf," +
                        "vc," +
                        "ws," +
                        "sm," +
                        "st," +
                        "sa," +
                        "sn," +
                        "rs," +
                        "sc," +
                        "sl," +
                        "sg," +
                        "sx," +
                        "sk," +
                        "si," +
                        "sb," +
                        "so," +
                        "za," +
                        "kr," +
                        "gs," +
                        "es," +
                        "lk," +
                        "sh," +
                        "pm," +
                        "ss," +
                        "sd," +
                        "sr," +
                        "sz," +
                        "se," +
                        "ch," +
                        "sy," +
                        "tw," +
                        "tj," +
                        "tz," +
                        "th," +
                        "tg," +
                        "tk," +
                        "to," +
                        "tt," +
                        "tn," +
                        "tm," +
                        "tc," +
                        "tv," +
                        "ae," +
                        "ug," +
                        "gb," +
                        "ua," +
                        "uy," +
                        "us," +
                        "vi," +
                        "uz," +
                        "vu," +
                        "va," +
                        "ve," +
                        "vn," +
                        "wf," +
                        "ye," +
                        "zm," +
                        "zw");

        // Registers the number field with the picker, and the isValid() check in the click handler
        // reads the number through this link.
        countryCodePicker.registerPhoneNumberTextView(phoneNumberEd);
        // parseInt needs a digits-only string, which getSelectedCountryCode supplied on a valid
        // Next. A stored "234", for example, sets the picker back to calling code 234.
        if (selectedCountryCode != null)
            countryCodePicker.setCountryForPhoneCode(Integer.parseInt(selectedCountryCode));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings when the view is torn down, because this instance may outlive its
        // view on the back stack.
        unbinder.unbind();
    }


    /**
     * One handler serves both buttons and branches on the id of the clicked view.
     */
    @OnClick({R.id.next_btn, R.id.not_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                // The typed text is taken as it is, and the picker's validity check is the only
                // guard on it.
                String phoneNumber = this.phoneNumberEd.getText().toString();

                if (countryCodePicker.isValid()) {
                    // Stored before reporting so that onActivityCreated can restore this country
                    // if the view is rebuilt after the next step is shown.
                    selectedCountryCode = countryCodePicker.getSelectedCountryCode();
                    // The code is joined to the typed text with a space and no plus sign, so code
                    // "44" and typed "12345" give "44 12345".
                    String fullPhoneNumber = selectedCountryCode + " " + phoneNumber;
                    // The listener must already be set by newInstance or by the host's
                    // onAttachFragment, or this call throws.
                    onNextListener.onNext(fullPhoneNumber);
                } else
                    phoneNumberEd.setError("Phone number not valid.");
                break;
            case R.id.not_now:
                // Skipping finishes the host activity, so none of the answers are sent and the
                // completed-profile flag is not set.
                getActivity().finish();
                break;
        }
    }
}
