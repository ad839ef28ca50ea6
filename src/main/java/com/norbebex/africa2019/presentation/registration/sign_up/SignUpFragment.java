/*
 * Runs the sign-up screen. onCreate injects the view model factory, obtains SignUpViewModel, and
 * starts observing field validity, the gallery image relayed by the host and the country list, all
 * before any view exists. onCreateView binds the views and onDestroyView releases them. A tap on
 * sign-up reads the form and lets the view model validate it; if the input is valid, the request
 * is observed with signUpObserver, whose handler either signs the user in or repeats the attempt.
 * The picked image survives view recreation in pickedImage and is sent as base64 JPEG.
 */
package com.norbebex.africa2019.presentation.registration.sign_up;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.di.sign_up.DaggerSignUpComponent;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.registration.RegistrationActivity;
import com.norbebex.africa2019.presentation.registration.RegistrationFragment;
import com.norbebex.africa2019.presentation.registration.sign_up.adapter.AutoCompleteCountryAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Sign-up form: name, email, password, title, a country picked from the server's list and an
 * optional photo from the gallery. Success signs the user in through goToMain.
 */
public class SignUpFragment extends RegistrationFragment {

    /**
     * Set by the view binding in onCreateView and cleared by unbind in onDestroyView; the other
     * view fields below have the same life cycle.
     */
    CircleImageView profileImage;
    MaterialEditText nameEditText;
    MaterialEditText emailEditText;
    MaterialEditText passwordEditText;
    MaterialEditText titleEditText;
    AutoCompleteTextView countryAutoComplete;
    Button signUpButton;
    TextView loginText;
    /**
     * Held so onDestroyView can clear the view fields.
     */
    Unbinder unbinder;
    /**
     * Written by the injector in onCreate, and it must be set before the view model is requested.
     */
    @Inject
    AppViewModelFactory appViewModelFactory;
    private SignUpViewModel viewModel;
    /**
     * The country last picked from the suggestions; it counts only while the field still shows
     * its name.
     */
    private Country selectedCountry;
    /**
     * Uri of the gallery pick, kept apart from the views so it can be shown again after the view
     * is rebuilt and encoded at sign-up time.
     */
    private Uri pickedImage;

    public SignUpFragment() {
    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    /**
     * Shared by every sign-up attempt, so retry and success go through the same handler.
     */
    Observer<Resource<User>> signUpObserver = new Observer<Resource<User>>() {
        private SimpleResourceStatusHandler<User> simpleResourceStatusHandler = new SimpleResourceStatusHandler<User>() {
            @Override
            public void onRetry() {
                // Retry re-reads and re-validates the current form rather than resending the
                // earlier values.
                sendSignUpData();
            }

            @Override
            public void onSuccess(User data) {
                // registrationNavigation is inherited from RegistrationFragment.
                registrationNavigation.goToMain(data);
            }
        };

        @Override
        public void onChanged(Resource<User> userResource) {
            simpleResourceStatusHandler.checkResource(userResource, fragmentManager, getView());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because the view model lookup on the next line needs
        // appViewModelFactory.
        DaggerSignUpComponent.builder()
                .appComponent(A1SApp.get(getActivity()).getComponent())
                .build()
                .inject(this);
        // Scoped to this fragment, so the same view model is returned across configuration
        // changes.
        viewModel = ViewModelProviders.of(this, appViewModelFactory).get(SignUpViewModel.class);
        // These observers are registered once per fragment instance, not each time the view is
        // recreated.
        observeValidity();
        observePickedImage();
        requestCountries();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        // Fills the view fields; the returned Unbinder is what onDestroyView later calls.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countryAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Stores the Country object itself so its id can be sent later; the adapter's
                // items must be Country instances for this cast to work.
                selectedCountry = (Country) adapterView.getItemAtPosition(position);
            }
        });
        // Shows a photo that was picked earlier, for example before the view was destroyed and
        // rebuilt.
        if (pickedImage != null)
            profileImage.setImageURI(pickedImage);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void observeValidity() {
        // Only failures are acted on; a true value leaves the field untouched.
        viewModel.getValidName().observe(this, isValid -> {
            if (!isValid)
                nameEditText.setError(getString(R.string.validation_empty_field));
        });
        viewModel.getValidEmail().observe(this, isValid -> {
            if (!isValid)
                emailEditText.setError(getString(R.string.validation_email_msg));
        });
        viewModel.getValidPassword().observe(this, isValid -> {
            if (!isValid)
                passwordEditText.setError(getString(R.string.validation_empty_field));
        });
        viewModel.getValidCountry().observe(this, isValid -> {
            if (!isValid)
                countryAutoComplete.setError(getString(R.string.validation_empty_field));
        });
    }

    /**
     * The gallery answers the activity, which relays the picked image here.
     */
    private void observePickedImage() {
        ((RegistrationActivity) getActivity()).galleryPickedImage.observe(this, uri -> {
            // Kept even when no view is bound, because profileImage is null then and onViewCreated
            // shows the photo later. The host must be a RegistrationActivity, or the cast above
            // fails.
            pickedImage = uri;
            if (profileImage != null)
                profileImage.setImageURI(uri);
        });
    }

    /**
     * A retry calls this method again, which registers a fresh observer on getCountries.
     */
    private void requestCountries() {
        viewModel.getCountries().observe(this, new Observer<Resource<List<Country>>>() {
            SimpleResourceStatusHandler<List<Country>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<Country>>() {
                @Override
                public void onRetry() {
                    requestCountries();
                }

                @Override
                public void onSuccess(List<Country> data) {
                    // The list is copied, so the adapter does not share the received list object.
                    countryAutoComplete.setAdapter(new AutoCompleteCountryAdapter(getContext(), new ArrayList<>(data)));
                }
            };

            @Override
            public void onChanged(Resource<List<Country>> listResource) {
                simpleResourceStatusHandler.checkResource(listResource, fragmentManager, getView());
            }
        });
    }

    /**
     * Reached through the view binding for profile_image, sign_up_button and login_text; any other
     * id falls through without effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profile_image:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // Started from the activity, whose onActivityResult publishes the pick.
                getActivity().startActivityForResult(intent, RegistrationActivity.GALLERY_REQUEST);
                break;
            case R.id.sign_up_button:
                sendSignUpData();
                break;
            case R.id.login_text:
                // Returns to the previous screen through the activity's back handling instead of
                // navigating explicitly.
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Example: after picking Kenya, the field reads Kenya and its id is returned. If the user then
     * edits the text to Keny, the pick no longer counts and null is returned, as it is when
     * nothing was picked.
     */
    private String getSelectedCountryId() {
        if (selectedCountry != null && selectedCountry.getName().equals(countryAutoComplete.getText().toString()))
            return selectedCountry.getId();
        return null;
    }

    private void sendSignUpData() {
        // Name, email and title are trimmed, but the password is taken exactly as typed, so spaces
        // in it count.
        String name = nameEditText.getText().toString().trim();
        String email = emailEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString();
        String title = titleEditText.getText().toString().trim();
        String countryId = getSelectedCountryId();
        // Nothing is sent when isValidInput rejects the input.
        if (viewModel.isValidInput(name, email, password, countryId)) {
            // The image is encoded only after validation passes, and the returned request is
            // observed with the shared signUpObserver.
            viewModel.signUp(name, email, password, countryId, encodePickedImage(), title).observe(this, signUpObserver);
        }
    }

    /**
     * The picked photo as JPEG in base64, or empty when none was picked or it cannot be read.
     */
    private String encodePickedImage() {
        if (pickedImage == null)
            return "";
        // try-with-resources closes the stream on every path, including the early return.
        try (InputStream inputStream = getContext().getContentResolver().openInputStream(pickedImage)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null)
                return "";
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Always JPEG at quality 80, whatever the source format; NO_WRAP keeps the base64 text
            // on one line.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | SecurityException e) {
            return "";
        }
    }
}
