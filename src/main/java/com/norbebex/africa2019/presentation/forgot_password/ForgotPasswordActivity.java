/*
 * Lets a user ask for a password reset by email. The address is checked through
 * ForgotPasswordViewModel, and a failed check comes back through its validation LiveData as an
 * error on the field. A valid address starts a reset request, and each Resource update from it
 * goes to a SimpleActionStatusHandler. On success the activity returns sSUCCESS to its caller and
 * closes; the back button closes it without setting a result.
 */
package com.norbebex.africa2019.presentation.forgot_password;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.validators.ValidationResult;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ForgotPasswordActivity extends AppCompatActivity {


    /**
     * Result code passed to setResult when the reset request succeeds, so the starting screen can
     * tell a finished reset from a plain back press.
     */
    public static final int sSUCCESS = 32;

    @BindView(R.id.content_view)
    FrameLayout contentView;
    @BindView(R.id.email)
    MaterialEditText email;
    @BindView(R.id.pb)
    ProgressBar pb;

    private ForgotPasswordViewModel viewModel;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate ( savedInstanceState );
        setContentView ( R.layout.activity_forgot_password );
        ButterKnife.bind ( this );
        // The view model comes from the app component's factory, scoped to this activity, and must
        // exist before observeViewModel subscribes to it.
        viewModel = ViewModelProviders.of ( this , A1SApp.get ( this )
                .getComponent ()
                .appViewModelFactory () ).get ( ForgotPasswordViewModel.class );
        observeViewModel ();
    }

    @Override
    protected void onResume () {
        super.onResume ();
    }

    private void observeViewModel () {
        viewModel.getEmailValidationLiveData ().observe ( this , new Observer<ValidationResult> () {
            @Override
            public void onChanged (ValidationResult validationResult) {
                // Valid results carry nothing to show, so only failures change the field.
                if (validationResult.isValid ())
                    return;
                email.setError ( validationResult.getMsg () );
            }
        } );
    }

    @OnClick({R.id.confirm , R.id.back})
    public void onViewClicked ( View view ) {
        switch (view.getId ()) {
            case R.id.confirm:
                // isValid both answers and, on failure, pushes the result into the LiveData
                // observed above, which is how the error text reaches the field.
                if (viewModel.isValid ( email.getText ().toString () )) {
                    pb.setVisibility ( View.VISIBLE );
                    // Each confirm tap with a valid address sends a new request and attaches a new
                    // observer bound to this activity's lifecycle.
                    viewModel.resetPassword ( email.getText ().toString () )
                            .observe ( ForgotPasswordActivity.this , new Observer<Resource<Object>> () {
                                SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler () {
                                    @Override
                                    public void onSuccess () {
                                        setResult ( sSUCCESS );
                                        finish ();
                                    }

                                    @Override
                                    public void doUsual () {
                                        // Hides the progress bar made visible just before the
                                        // request was sent.
                                        pb.setVisibility ( View.GONE );
                                    }
                                };

                                @Override
                                public void onChanged (Resource<Object> objectResource) {
                                    simpleActionStatusHandler.checkResource ( objectResource , contentView );
                                }
                            } );
                }
                break;
            case R.id.back:
                // Leaves without calling setResult, so the caller receives the default cancelled
                // result.
                finish();
                break;
        }
    }
}
