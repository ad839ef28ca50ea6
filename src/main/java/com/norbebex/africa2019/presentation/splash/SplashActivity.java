/*
 * Shows an animated splash, then opens the main screen if a user id is stored or registration
 * otherwise, and finishes itself. onCreate first injects the shared preference through the splash
 * component, then sets a fullscreen layout and starts the GIF. The route is chosen 300 ms after
 * the animation completes a loop, or at once if the GIF resource cannot be read.
 */
package com.norbebex.africa2019.presentation.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.shared_preferance.A1SSharedPreferenceImpl;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.di.splash.DaggerSlplashComponent;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.registration.RegistrationActivity;

import java.io.IOException;

import javax.inject.Inject;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends AppCompatActivity {

    @Inject
    A1SSharedPreference a1SSharedPreference;

    GifImageView gifImageView;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Injection has to happen here, before isUserSignedin reads a1SSharedPreference.
        DaggerSlplashComponent.builder()
                              .appComponent(A1SApp.get(this).getComponent())
                              .build()
                              .inject(this);

        // Lets the layout draw behind the system bars while keeping the layout insets stable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        try {
            final GifDrawable gifFromResource = new GifDrawable(getResources(), R.mipmap.splash);
            gifImageView.setImageDrawable(gifFromResource);

            gifFromResource.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    // The animation is stopped once a loop completes, so it stays on its final
                    // frame for the delay below.
                    gifFromResource.stop();
                    // Waits 300 ms after the animation ends before routing, keeping that final
                    // frame on screen briefly.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goToMainLogic();
                        }
                    }, 300);

                }
            });
        } catch (IOException e) {
            // If the GIF cannot be read, the splash is skipped and routing happens at once.
            goToMainLogic();
        }

    }

    private void goToMainLogic(){
        if(isUserSignedin()){
            goToMain();
        } else {
            goToRegistration();
        }
        // finish runs after either startActivity, so Back from the next screen does not return to
        // the splash.
        finish();
    }

    private void goToMain(){
        startActivity(new Intent(this, MainActivity.class));
    }

    private void goToRegistration(){
        startActivity(new Intent(this, RegistrationActivity.class));
    }

    private boolean isUserSignedin(){
        // Every check also sets the feedback-view flag to true on the injected preference.
        a1SSharedPreference.showFeedbackView(true);
        // The user id is read through a new A1SSharedPreferenceImpl over the default shared
        // preferences, and any non-null id counts as signed in.
        return new A1SSharedPreferenceImpl(PreferenceManager.getDefaultSharedPreferences(this)).getUserId() != null;
    }

}
