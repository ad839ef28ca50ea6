/*
 * Hosts the registration screens and routes between them. On a fresh start it adds the login
 * fragment, and fragments then call back through RegistrationNavigation, either to add the sign-up
 * fragment or to leave for the main screen. Leaving first copies every user field into the shared
 * preference store, then starts the main activity and finishes this one. Gallery picks return to
 * this activity and are forwarded to fragments through galleryPickedImage.
 */
package com.norbebex.africa2019.presentation.registration;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.registration.login.LoginFragment;
import com.norbebex.africa2019.presentation.registration.navigation.RegistrationNavigation;
import com.norbebex.africa2019.presentation.registration.sign_up.SignUpFragment;
import com.norbebex.africa2019.util.FragmentManagerUtils;

public class RegistrationActivity extends AppCompatActivity implements RegistrationNavigation {
    public static final int GALLERY_REQUEST = 11;
    /**
     * Gallery results arrive at this activity, so the picked image is relayed to fragments through
     * this LiveData. It exists before onCreate, because a restored sign-up fragment observes it
     * from within super.onCreate.
     */
    public MutableLiveData<Uri> galleryPickedImage = new MutableLiveData<>();
    /**
     * Set in onCreate from the app component and used only by saveUser.
     */
    A1SSharedPreference a1SSharedPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        a1SSharedPreference = A1SApp.get(this).getComponent().a1SSharedPreference();
        // On recreation the fragment manager restores the existing fragments itself, so adding
        // login again would stack a duplicate.
        if (savedInstanceState == null) {
            addLoginFragment();
        }
    }

    private void addLoginFragment() {
        FragmentManagerUtils.addFragment(getSupportFragmentManager(), LoginFragment.newInstance(), R.id.container, false, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a URI leaves the LiveData
        // untouched, so observers see nothing new.
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK && data.getData() != null) {
            galleryPickedImage.setValue(data.getData());
        }
    }

    @Override
    public void goToSignUp() {
        addSignupFragment();
    }

    @Override
    public void goToMain(User user) {
        // Saving before startActivity ensures the preferences hold the user before the main screen
        // exists; finish then removes this activity so Back does not return to login.
        saveUser(user);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void addSignupFragment() {
        // Differs from the login call only in the third flag.
        FragmentManagerUtils.addFragment(getSupportFragmentManager(), SignUpFragment.newInstance(), R.id.container, true, false);
    }

    /**
     * Writes each user field to its own preference setter, one call per field; package-private,
     * called from goToMain.
     */
    void saveUser(User user) {

        a1SSharedPreference.setCompletedProfile(user.isProfileCompleted());
        a1SSharedPreference.setAllowNotifications(user.getAllowNotifi());
        a1SSharedPreference.setUserImage(user.getImage());
        a1SSharedPreference.saveUserId(user.getId());
        a1SSharedPreference.saveLang(user.getLang());
        a1SSharedPreference.setUserType(user.getType());
        a1SSharedPreference.setIndustry(user.getInterest());
        a1SSharedPreference.setUserName(user.getName());
        a1SSharedPreference.saveUserEmail(user.getEmail());
        a1SSharedPreference.setUserCountry(user.getCountry());
        a1SSharedPreference.setUserAuth(user.getAuth());
        a1SSharedPreference.setShouldReset(user.getShouldResetPassword());
    }

}
