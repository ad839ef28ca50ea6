/*
 * Login screen. onCreate builds a Dagger component from the app component, injects the view-model
 * factory and gets a LoginViewModel whose validity LiveData set error text on the fields. Once the
 * view exists, a Firebase instance-ID token is fetched asynchronously into a field. Clicking login
 * reads both fields, validates them through the view model and, if they pass, observes the login
 * LiveData with loginObserver. That observer hands each Resource to a SimpleResourceStatusHandler,
 * which on success navigates to main with the user and on retry re-sends from the current field
 * text. Other clicks toggle password visibility, open forgot-password for a result or go to
 * sign-up.
 */
package com.norbebex.africa2019.presentation.registration.login;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.iid.FirebaseInstanceId;
import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.login.DaggerLoginComponent;
import com.norbebex.africa2019.di.login.LoginComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.forgot_password.ForgotPasswordActivity;
import com.norbebex.africa2019.presentation.registration.RegistrationFragment;
import com.rengwuxian.materialedittext.MaterialEditText;

import javax.inject.Inject;

public class LoginFragment extends RegistrationFragment {


    /**
     * Request code for ForgotPasswordActivity, matched in onActivityResult.
     */
    public static final int sFORGOT_PASSWORD_REQUEST = 23;
    MaterialEditText emailEditText;
    MaterialEditText passwordEditText;
    Unbinder unbinder;
    @Inject
    AppViewModelFactory appViewModelFactory;
    private LoginViewModel viewModel;
    Button loginButton;
    TextView signUpText;
    /**
     * Null until the asynchronous token fetch succeeds; a failed fetch leaves it as it was.
     */
    private String firebaseToken;

    public LoginFragment() {

    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * A single observer is shared by every login request; onRetry re-reads the fields, so a retry
     * uses whatever is typed at that moment.
     */
    Observer<Resource<User>> loginObserver = new Observer<Resource<User>>() {
        private SimpleResourceStatusHandler<User> simpleResourceStatusHandler = new SimpleResourceStatusHandler<User>() {
            @Override
            public void onRetry() {
                sendLoginDataFromEditText();
            }
            @Override
            public void onSuccess(User data) {
                registrationNavigation.goToMain(data);
            }
        };

        @Override
        public void onChanged(Resource<User> userResource) {
            simpleResourceStatusHandler.checkResource(userResource, fragmentManager, getView());

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_fragment, container, false);
        unbinder =  ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginComponent loginComponent = DaggerLoginComponent.builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build();
        loginComponent.inject(this);
        // Scoping to this fragment keeps the same view model, and its validity LiveData, across
        // configuration changes.
        viewModel = ViewModelProviders.of(this, appViewModelFactory).get(LoginViewModel.class);

        // Registered before the views are bound, but LiveData delivers only while the fragment is
        // started, so the fields exist by the time a value arrives.
        observeEmailValidity();
        observePasswordValidity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view requests the token again.
        firebaseTokenListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void observePasswordValidity() {
        viewModel.getValidPassword().observe(this, isValid -> {
            if(!isValid)
                passwordEditText.setError("Password is empty");
        });
    }

    private void observeEmailValidity() {
        viewModel.getValidEmail().observe(this, isValid -> {
            if(!isValid)
                emailEditText.setError("Email is invalid");
        });
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Dispatches on the clicked view's id; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forgot_password:
                Intent intent = new Intent(getContext(), ForgotPasswordActivity.class);
                startActivityForResult(intent, sFORGOT_PASSWORD_REQUEST);
            break;
            case R.id.login_button:
                sendLoginDataFromEditText();
                break;

            case R.id.show_password:
                // The current input type decides the toggle: visible-password becomes hidden, any
                // other type becomes visible.
                if(passwordEditText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {

                    hidePassword();
                    // Changing the input type can change the typeface, so it is reset to match the
                    // email field.
                    passwordEditText.setTypeface(emailEditText.getTypeface());
                    // The cursor is moved to the end because resetting the input type can move it.
                    passwordEditText.setSelection(passwordEditText.getText().length());
                    break;
                }

                showPassword();
                passwordEditText.setSelection(passwordEditText.getText().length());
                passwordEditText.setTypeface(emailEditText.getTypeface());
                break;


            case R.id.sign_up_text:
                registrationNavigation.goToSignUp();
                break;
        }
    }

    private void showPassword() {
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Identity transformation so the password is shown as typed
        passwordEditText.setTransformationMethod(new TransformationMethod() {
            @Override
            public CharSequence getTransformation(CharSequence charSequence, View view) {
                return charSequence;
            }

            @Override
            public void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {

            }
        });
    }

    private void hidePassword() {
        passwordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        passwordEditText.setTransformationMethod(new PasswordTransformationMethod());
    }

    /**
     * Only the email is trimmed, so leading or trailing spaces in the password are sent. When
     * validation fails no request is made, and the view model's validity LiveData put errors on
     * the fields.
     */
    private void sendLoginDataFromEditText() {
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        if (viewModel.isValidInput(email, password)) {
            viewModel.login(email, password, firebaseToken).observe(this,loginObserver);
        }
    }

    private void firebaseTokenListener() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    // On failure the previous token, possibly null, is kept.
                    if (!task.isSuccessful()) {
                        return;
                    }
                    // Get the Instance ID token
                    firebaseToken = task.getResult().getToken();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a forgot-password result carrying ForgotPasswordActivity.sSUCCESS shows the toast;
        // cancel or other codes are silent.
        if (requestCode == sFORGOT_PASSWORD_REQUEST && resultCode == ForgotPasswordActivity.sSUCCESS) {
            Toast.makeText(getContext(), getString(R.string.success_rest_password), Toast.LENGTH_LONG).show();
        }
    }

}
