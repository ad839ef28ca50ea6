/*
 * Lets the user edit their name, email, country and photo and send the change to the server.
 * onCreate binds the views, reads the user from the intent and fills the form. It then observes
 * the country list and hands it to the autocomplete. A gallery pick is decoded and kept as base64
 * in imageEncoded, and tapping save validates all three fields before EditGeneralVM sends them.
 * The fields user, selectedCountry and imageEncoded carry state between these steps, and user is
 * changed and returned only after the server reports success.
 */
package com.norbebex.africa2019.presentation.main.profile.edit_general;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.domain.validators.EmailValidator;
import com.norbebex.africa2019.domain.validators.EmptyTextValidator;
import com.norbebex.africa2019.domain.validators.ValidationResult;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.EditedImage;
import com.norbebex.africa2019.entities.User;
import com.norbebex.africa2019.presentation.registration.sign_up.adapter.AutoCompleteCountryAdapter;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Edits the stored user's name, email, country and photo. The user comes in under the User class's
 * simple name and, once the server accepts the change, goes back under the same key with RESULT_OK.
 */
public class EditGeneralActivity extends AppCompatActivity {

    /**
     * Request code for the gallery picker; onActivityResult acts only on results that carry it.
     */
    private static final int GALLERY_REQUEST = 11;

    @BindView(R.id.user_image)
    CircleImageView userImage;
    @BindView(R.id.name)
    MaterialEditText nameEditText;
    @BindView(R.id.email)
    MaterialEditText emailEditText;
    @BindView(R.id.country)
    AutoCompleteTextView countryAutoComplete;

    /**
     * Taken from ViewModelProviders, so the same instance outlives configuration changes of this
     * activity.
     */
    private EditGeneralVM mViewModel;
    private Picasso picasso;
    private User user;
    /**
     * The country whose id is sent on save. It is set from the user, replaced only by a dropdown
     * pick, and checked against the typed text in isCountryPicked.
     */
    private Country selectedCountry;
    /**
     * The new photo as base64; empty while no photo was picked, which keeps the old one.
     */
    private String imageEncoded = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_general);
        // Views must be bound before bindUser writes into them, and picasso and the view model are
        // set before bindUser runs for the same reason.
        ButterKnife.bind(this);

        picasso = A1SApp.get(this).getComponent().picasso();
        mViewModel = ViewModelProviders.of(this,
                A1SApp.get(this).getComponent().appViewModelFactory()).get(EditGeneralVM.class);

        // The caller must supply a User under this key, since bindUser reads it straight away.
        user = getIntent().getParcelableExtra(User.class.getSimpleName());
        bindUser();
        mViewModel.getCountries().observe(this, countriesObserver);
    }

    private void bindUser() {
        // The user's image value is appended to the image base URL to form the address Picasso
        // loads.
        picasso.load(A1SApiInterface.IMAGE_URL + user.getImage()).into(userImage);
        nameEditText.setText(user.getName());
        emailEditText.setText(user.getEmail());
        selectedCountry = user.getCountry();
        // Passing false skips filtering, so filling in the saved name does not open the dropdown.
        if (selectedCountry != null)
            countryAutoComplete.setText(selectedCountry.getName(), false);
        // Typing alone never changes selectedCountry; only choosing a row does, which is why save
        // compares its name with the text.
        countryAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedCountry = (Country) parent.getItemAtPosition(position);
            }
        });
    }

    /**
     * Kept in a field so onRetry can register the very same observer again.
     */
    Observer<Resource<List<Country>>> countriesObserver = new Observer<Resource<List<Country>>>() {
        SimpleResourceStatusHandler<List<Country>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<Country>>() {
            @Override
            public void onSuccess(List<Country> data) {
                // The adapter's filter clears and refills the list it is given, so it gets a copy.
                countryAutoComplete.setAdapter(new AutoCompleteCountryAdapter(EditGeneralActivity.this,
                        new ArrayList<>(data)));
            }

            @Override
            public void onRetry() {
                // Asks the view model for the countries again and observes that result with this
                // same observer.
                mViewModel.getCountries().observe(EditGeneralActivity.this, countriesObserver);
            }
        };

        @Override
        public void onChanged(Resource<List<Country>> listResource) {
            simpleResourceStatusHandler.checkResource(listResource, getFragmentManager(),
                    findViewById(R.id.content_view));
        }
    };

    @OnClick({R.id.back, R.id.change_photo, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.change_photo:
                // Opens a picker limited to images; the chosen URI comes back in onActivityResult.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, GALLERY_REQUEST);
                break;
            case R.id.save:
                save();
                break;
        }
    }

    /**
     * Reads the fields anew on every call, so a retry resends whatever the form holds at that
     * moment.
     */
    private void save() {
        String name = nameEditText.getText().toString();
        String email = emailEditText.getText().toString();
        // Non-short-circuit & runs every check, so all errors show from one tap.
        if (isValid(nameEditText, new EmptyTextValidator(this).validate(name))
                & isValid(emailEditText, new EmailValidator(this).validate(email))
                & isCountryPicked()) {
            // selectedCountry is not null here because isCountryPicked passed; each call observes
            // the result of a new request.
            mViewModel.editGeneral(imageEncoded, name, email, selectedCountry.getId())
                    .observe(this, new Observer<Resource<EditedImage>>() {
                        SimpleResourceStatusHandler<EditedImage> simpleResourceStatusHandler = new SimpleResourceStatusHandler<EditedImage>() {
                            @Override
                            public void onSuccess(EditedImage data) {
                                // The user is changed only after the server accepts. A failed save
                                // sets no result, so nothing is reported back unless the edit was
                                // stored.
                                user.setName(name);
                                user.setEmail(email);
                                user.setCountry(selectedCountry);
                                // The server names the stored photo only when a new one was sent.
                                if (!imageEncoded.isEmpty() && data != null && data.getImagePath() != null)
                                    user.setImage(data.getImagePath());
                                Intent result = new Intent();
                                result.putExtra(User.class.getSimpleName(), user);
                                setResult(RESULT_OK, result);
                                finish();
                            }

                            @Override
                            public void onRetry() {
                                // Runs validation and the request again from the current form
                                // values.
                                save();
                            }
                        };

                        @Override
                        public void onChanged(Resource<EditedImage> editedImageResource) {
                            simpleResourceStatusHandler.checkResource(editedImageResource, getFragmentManager(),
                                    findViewById(R.id.content_view));
                        }
                    });
        }
    }

    /**
     * Shows the message on the field when the check fails and returns whether it passed. For
     * example, an empty name marks the name field and yields false, while the other checks still
     * run.
     */
    private boolean isValid(MaterialEditText editText, ValidationResult result) {
        if (!result.isValid()) editText.setError(result.getMsg());
        return result.isValid();
    }

    /**
     * The typed text must be the name of a country from the list, so its id can be sent.
     */
    private boolean isCountryPicked() {
        // A pick is kept only if the field still shows its exact name. Picking Kenya and then
        // editing the text to Keny fails this check.
        boolean picked = selectedCountry != null
                && selectedCountry.getName().equals(countryAutoComplete.getText().toString());
        // Both an empty field and unmatched text get the empty-field message.
        if (!picked) countryAutoComplete.setError(getString(R.string.validation_empty_field));
        return picked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, keeps the previous photo and imageEncoded.
        if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String encoded = encodeImage(uri);
            // The preview changes only when encoding worked, so what is shown is what save sends.
            if (encoded != null) {
                imageEncoded = encoded;
                picasso.load(uri).into(userImage);
            }
        }
    }

    /**
     * Returns the picked image as base64 JPEG, or null when it can't be read.
     */
    private String encodeImage(Uri uri) {
        try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            // decodeStream gives null for data that is not a decodable image.
            if (bitmap == null) return null;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // JPEG at quality 80. NO_WRAP below keeps the base64 on one line with no newline
            // characters.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any exception while opening or reading the URI ends here, and the caller then keeps
            // the old photo.
            return null;
        }
    }
}
