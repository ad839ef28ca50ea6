/*
 * Injects HomeFragment with the value of AppComponent's a1SSharedPreference method. A Builder
 * collects the AppComponent, and build() checks that it was set and hands it to the private
 * constructor. inject delegates to a private helper that makes the single assignment through the
 * fragment's members injector.
 */
package com.norbebex.africa2019.di.home;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.home.HomeFragment;
import com.norbebex.africa2019.presentation.main.home.HomeFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * This holds only the AppComponent and caches nothing. Each inject call asks AppComponent again
 * for the preference store.
 */
public final class DaggerHomeComponent implements HomeComponent {
  private AppComponent appComponent;

  private DaggerHomeComponent(Builder builder) {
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
  public void inject(HomeFragment fragment) {
    injectHomeFragment(fragment);
  }

  private HomeFragment injectHomeFragment(HomeFragment instance) {
    // A null from a1SSharedPreference throws NullPointerException with this message and leaves the
    // field unset.
    HomeFragment_MembersInjector.injectSharedPreference(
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

    public HomeComponent build() {
      // Calling build() without appComponent() throws IllegalStateException naming AppComponent;
      // passing null to appComponent() throws earlier, in the setter.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
