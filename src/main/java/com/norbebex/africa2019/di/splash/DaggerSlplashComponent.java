/*
 * Injects SplashActivity with the result of AppComponent's a1SSharedPreference method. The Builder
 * must be given the AppComponent before build(), which passes the builder to the private
 * constructor. inject delegates to a helper that null-checks the value and assigns it through the
 * activity's members injector.
 */
package com.norbebex.africa2019.di.splash;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.splash.SplashActivity;
import com.norbebex.africa2019.presentation.splash.SplashActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent; each inject call asks it again for the shared preference.
 */
public final class DaggerSlplashComponent implements SlplashComponent {
  private AppComponent appComponent;

  private DaggerSlplashComponent(Builder builder) {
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
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // A null from a1SSharedPreference throws NullPointerException with this message, and the
    // activity field stays unset.
    SplashActivity_MembersInjector.injectA1SSharedPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.a1SSharedPreference(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public SlplashComponent build() {
      // Guards against build() before appComponent(); the setter already rejects null.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSlplashComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
