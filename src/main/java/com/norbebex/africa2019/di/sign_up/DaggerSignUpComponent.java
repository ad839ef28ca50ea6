/*
 * Injects SignUpFragment with AppComponent's view model factory. A Builder collects the
 * AppComponent, build() insists that it was set, and the component stores it. inject passes the
 * fragment to a private helper that null-checks the factory and assigns it through the fragment's
 * members injector.
 */
package com.norbebex.africa2019.di.sign_up;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.registration.sign_up.SignUpFragment;
import com.norbebex.africa2019.presentation.registration.sign_up.SignUpFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent; each inject call asks it again for the view model factory.
 */
public final class DaggerSignUpComponent implements SignUpComponent {
  private AppComponent appComponent;

  private DaggerSignUpComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    injectSignUpFragment(signUpFragment);
  }

  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    // A null factory from AppComponent throws NullPointerException with this message before
    // anything is assigned.
    SignUpFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public SignUpComponent build() {
      // Calling build() without appComponent() throws IllegalStateException naming AppComponent; a
      // null passed to the setter throws earlier.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignUpComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
