/*
 * Form for changing the account password with current, new and repeat fields. The view model
 * validates the input and publishes one result per field into LiveData, which this activity
 * observes and turns into field errors. The request is sent only when every check passes. A
 * progress bar shows from the request's start until the handler's doUsual hides it. On success the
 * reset flag in shared preferences is set to "0" and the screen closes.
 */
package com.norbebex.africa2019.presentation.main.settings.password;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.validators.ValidationResult;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordActivity extends AppCompatActivity {

    private ChangePasswordViewModel viewModel;

    private AppViewModelFactory appViewModelFactory;
    @BindView(R.id.current_password)
    MaterialEditText currentPassword;
    @BindView(R.id.new_password)
    MaterialEditText newPassword;
    @BindView(R.id.repeat_password)
    MaterialEditText repeatPassword;
    @BindView(R.id.pb)
    ProgressBar pb;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);

        appViewModelFactory = A1SApp.
                get(this).
                getComponent().appViewModelFactory();

        viewModel = ViewModelProviders.of(this, appViewModelFactory).get(ChangePasswordViewModel.class);

        // Registers the three validation observers once, bound to this activity's lifecycle, so
        // every later isValid call updates the fields.
        observeViewModel();
    }

    private void observeViewModel() {
        observeOldPassword();
        observeNewPassword();
        observeConfirmPassword();
    }

    private void observeConfirmPassword() {
        viewModel.getConfirmPasswordValidationLiveData().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult validationResult) {
                // An invalid result sets the error; a later valid result clears it.
                if (!validationResult.isValid())
                    repeatPassword.setError(validationResult.getMsg());
                else
                    repeatPassword.setError(null);
            }
        });
    }

    private void observeNewPassword() {
        viewModel.getNewPasswordValidationResultLiveData().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult validationResult) {
                // Same rule as the confirm field: an invalid result shows its message, and a valid
                // one clears it.
                if (!validationResult.isValid())
                    newPassword.setError(validationResult.getMsg());
                else
                    newPassword.setError(null);
            }
        });
    }

    private void observeOldPassword() {
        viewModel.getcurrentPassValidationResultLiveData().observe(this, new Observer<ValidationResult>() {
            @Override
            public void onChanged(ValidationResult validationResult) {
                // Mirrors the other two observers for the current-password field.
                if (!validationResult.isValid())
                    currentPassword.setError(validationResult.getMsg());
                else
                    currentPassword.setError(null);
            }
        });
    }

    @OnClick({R.id.back, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.confirm:
                // Reads the raw text of each field. An empty field reaches the validator as an
                // empty string.
                String currentPass = currentPassword.getText().toString();
                String newPass = newPassword.getText().toString();
                String confirmPass = repeatPassword.getText().toString();

                // isValid publishes results to all three LiveData before returning, so errors
                // appear even when this branch is skipped.
                if (viewModel.isValid(currentPass, newPass, confirmPass)) {
                    // Shown before the request starts and hidden again in doUsual.
                    pb.setVisibility(View.VISIBLE);
                    viewModel.changePassword(currentPass, newPass).observe(this, new Observer<Resource<Object>>() {

                        SimpleActionStatusHandler statusHandler = new SimpleActionStatusHandler() {
                            @Override
                            public void onSuccess() {
                                // The reset flag is written only on success, before the screen
                                // closes.
                                A1SApp.get(ChangePasswordActivity.this).getComponent().a1SSharedPreference().setShouldReset("0");
                                finish();
                            }

                            @Override
                            public void doUsual() {
                                pb.setVisibility(View.GONE);
                            }
                        };

                        @Override
                        public void onChanged(Resource<Object> objectResource) {
                            // Delegates each update to the handler together with the root content
                            // view.
                            statusHandler.checkResource(objectResource, findViewById(R.id.content_view));
                        }
                    });
                }
                break;
        }
    }
}
