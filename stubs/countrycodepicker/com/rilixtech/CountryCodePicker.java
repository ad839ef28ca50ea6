// Stand-in for the CountryCodePicker library's picker view: a small working replacement, written
// from this app's callers.
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A spinner of countries, each shown as its name code and calling code (for example "EG +20"),
 * from a short built-in table. {@link #setCustomMasterCountries(String)} limits the choice to the
 * listed name codes (in that order) that the table knows.
 */
public class CountryCodePicker extends Spinner {

    /** Name code and calling code of each country the picker knows. */
    private static final String[][] COUNTRIES = {
            {"dz", "213"}, {"ao", "244"}, {"bj", "229"}, {"bw", "267"}, {"bf", "226"},
            {"cm", "237"}, {"cd", "243"}, {"ci", "225"}, {"eg", "20"}, {"et", "251"},
            {"gh", "233"}, {"ke", "254"}, {"ly", "218"}, {"ma", "212"}, {"mz", "258"},
            {"na", "264"}, {"ng", "234"}, {"rw", "250"}, {"sn", "221"}, {"za", "27"},
            {"sd", "249"}, {"tz", "255"}, {"tn", "216"}, {"ug", "256"}, {"zm", "260"},
            {"zw", "263"}, {"ae", "971"}, {"sa", "966"}, {"jo", "962"}, {"lb", "961"},
            {"kw", "965"}, {"fr", "33"}, {"de", "49"}, {"gb", "44"}, {"us", "1"},
            {"ca", "1"}, {"cn", "86"}, {"in", "91"},
    };

    private static final int MIN_NUMBER_DIGITS = 6;
    private static final int MAX_NUMBER_DIGITS = 13;

    private final List<String[]> countries = new ArrayList<>();
    private TextView phoneNumberView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.spinnerStyle);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, MODE_DROPDOWN);
        for (String[] country : COUNTRIES) {
            countries.add(country);
        }
        refresh(null);
    }

    /** Limits the choices to these comma-separated name codes, in their order. */
    public void setCustomMasterCountries(String nameCodes) {
        String selected = countries.isEmpty() ? null : getSelectedCountryNameCode();
        countries.clear();
        for (String code : nameCodes.split(",")) {
            String nameCode = code.trim().toLowerCase(Locale.ROOT);
            for (String[] country : COUNTRIES) {
                if (country[0].equals(nameCode)) {
                    countries.add(country);
                }
            }
        }
        refresh(selected);
    }

    private void refresh(String selectedNameCode) {
        List<String> labels = new ArrayList<>();
        int selection = 0;
        for (int i = 0; i < countries.size(); i++) {
            String[] country = countries.get(i);
            labels.add(country[0].toUpperCase(Locale.ROOT) + " +" + country[1]);
            if (country[0].equals(selectedNameCode)) {
                selection = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                android.R.layout.simple_spinner_item, labels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
        if (!labels.isEmpty()) {
            setSelection(selection);
        }
    }

    /** The view whose text {@link #isValid()} checks. */
    public void registerPhoneNumberTextView(TextView phoneNumberView) {
        this.phoneNumberView = phoneNumberView;
    }

    /** Selects the first listed country with this calling code; an unknown code changes nothing. */
    public void setCountryForPhoneCode(int phoneCode) {
        String code = String.valueOf(phoneCode);
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i)[1].equals(code)) {
                setSelection(i);
                return;
            }
        }
    }

    /** The selected country's calling code, digits only (for example "20"). */
    public String getSelectedCountryCode() {
        return selectedCountry()[1];
    }

    /** The selected country's two-letter name code (for example "eg"). */
    public String getSelectedCountryNameCode() {
        return selectedCountry()[0];
    }

    private String[] selectedCountry() {
        int position = getSelectedItemPosition();
        if (countries.isEmpty()) {
            throw new IllegalStateException("No country to pick");
        }
        return countries.get(position < 0 ? 0 : position);
    }

    /**
     * True when a country is selected and the registered view holds a national number: digits
     * (spaces, dashes, dots and brackets allowed between them), 6 to 13 of them, with no leading
     * '+'.
     */
    public boolean isValid() {
        if (phoneNumberView == null || countries.isEmpty()) {
            return false;
        }
        String number = phoneNumberView.getText().toString().trim();
        if (!number.matches("[0-9][0-9 ()./-]*")) {
            return false;
        }
        String digits = number.replaceAll("[^0-9]", "");
        return digits.length() >= MIN_NUMBER_DIGITS && digits.length() <= MAX_NUMBER_DIGITS;
    }
}
