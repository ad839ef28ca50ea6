/*
 * Lets the user choose English or Arabic, showing a checkmark on the chosen option. On confirm it
 * sends the choice to the server through the view model. selectedLang holds the pending choice,
 * while shared preferences hold the committed one. Confirm compares the two and skips the request
 * when nothing changed. The stored language is only overwritten after the request reports success,
 * and then the screen closes.
 */
package com.norbebex.africa2019.presentation.main.settings.language;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.presentation.AppViewModelFactory;

public class ChangeLanguageActivity extends AppCompatActivity {

    private ChangeLanguageViewModel viewModel;

    @BindView(R.id.english)
    ImageView checkmarkEn;
    @BindView(R.id.arabic)
    ImageView checkmarkAr;
    private Drawable checkMarkDrawable;
    /**
     * Pending language code, either "en" or "ar". It is set only by selectEnglish and
     * selectArabic, and onCreate always calls one of them, so confirm never sees it unset.
     */
    private String selectedLang;
    private A1SSharedPreference a1SSharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);

        ButterKnife.bind(this);

        AppViewModelFactory factory = A1SApp.get(this).getComponent().appViewModelFactory();
        viewModel = ViewModelProviders.of(this, factory).get(ChangeLanguageViewModel.class);

        // Loaded once and shared by both ImageViews, since only one of them shows it at a time.
        checkMarkDrawable = getResources().getDrawable(R.mipmap.icon_settings_checkmark);
        a1SSharedPreference = A1SApp.get(this).getComponent().a1SSharedPreference();

        // Any stored value other than "en" opens with Arabic selected.
        if (a1SSharedPreference.getLang().equals("en")){
            selectEnglish();
        }else {
            selectArabic();
        }

    }

    private void selectEnglish() {
        switchCheckmarkFrom(checkmarkAr, checkmarkEn);
        selectedLang = "en";
    }

    private void selectArabic() {
        switchCheckmarkFrom(checkmarkEn, checkmarkAr);
        selectedLang = "ar";
    }

    /**
     * Clears one view and fills the other, so exactly one checkmark is visible after each
     * selection.
     */
    private void switchCheckmarkFrom(ImageView removeCheck, ImageView addCheck) {
        removeCheck.setImageDrawable(null);
        addCheck.setImageDrawable(checkMarkDrawable);
    }

    @OnClick({R.id.arabic, R.id.english, R.id.confirm, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.arabic:
                selectArabic();
                break;
            case R.id.english:
                selectEnglish();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // An unchanged choice closes the screen without a network call.
                if (a1SSharedPreference.getLang().equals(selectedLang))finish();
                else {
                    // The observer is bound to this activity's lifecycle, so it is removed when
                    // the activity is destroyed.
                    viewModel.changeLanguage(selectedLang).observe(this, new Observer<Resource<Object>>() {
                        SimpleResourceStatusHandler<Object> simpleResourceStatusHandler
                                = new SimpleResourceStatusHandler<Object>() {
                            @Override
                            public void onRetry() {

                            }

                            @Override
                            public void onSuccess(Object data) {
                                // This is the only place the preference is written, so a failed
                                // request leaves the stored language untouched.
                                a1SSharedPreference.saveLang(selectedLang);
                                Toast.makeText(ChangeLanguageActivity.this, getString(R.string.languge_changed), Toast.LENGTH_SHORT).show();
                                finish();
                            }


                        };


                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            // Hands each resource update to the handler along with the fragment
                            // manager and the root content view.
                            simpleResourceStatusHandler.checkResource(objectResource, getFragmentManager(),
                                    findViewById(R.id.content_view));
                        }
                    });
                }
                break;
        }
    }
}
