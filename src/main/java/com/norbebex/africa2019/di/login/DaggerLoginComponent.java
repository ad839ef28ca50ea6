/*
 * Injects LoginFragment with the view model factory from an AppComponent. The component is made
 * through its Builder, whose build() requires the AppComponent to be set first. inject passes the
 * fragment to a private helper that fetches the factory, checks it for null and assigns it through
 * the fragment's members injector.
 */
package com.norbebex.africa2019.di.login;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.registration.login.LoginFragment;
import com.norbebex.africa2019.presentation.registration.login.LoginFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent; each inject call asks it again for the view model factory.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private AppComponent appComponent;

  private DaggerLoginComponent(Builder builder) {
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
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  private LoginFragment injectLoginFragment(LoginFragment instance) {
    // A null factory throws NullPointerException with this message, and the fragment stays
    // uninjected.
    LoginFragment_MembersInjector.injectAppViewModelFactory(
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

    public LoginComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here, so a later build() only fails when this was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
