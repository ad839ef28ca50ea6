/*
 * Injects MainActivity with three AppComponent values in a fixed order: the view model factory,
 * the shared preference, then Picasso. The Builder must receive the AppComponent before build(),
 * and the component keeps it for every later inject call. The private helper does the work,
 * checking each value for null before passing it to the activity's members injector.
 */
package com.norbebex.africa2019.di.main_activity;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.main.MainActivity;
import com.norbebex.africa2019.presentation.main.main.MainActivity_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Holds only the AppComponent; each inject call asks it again for the view model factory, the
 * shared preference and Picasso.
 */
public final class DaggerMainActivityComponent implements MainActivityComponent {
  private AppComponent appComponent;

  private DaggerMainActivityComponent(Builder builder) {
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
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // The three assignments run in sequence, so a null at any step throws NullPointerException
    // with the earlier fields already set. For example, a null Picasso leaves the factory and the
    // shared preference injected.
    MainActivity_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectA1SSharedPreference(
        instance,
        Preconditions.checkNotNull(
            appComponent.a1SSharedPreference(),
            "Cannot return null from a non-@Nullable component method"));
    MainActivity_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public MainActivityComponent build() {
      // Throws IllegalStateException naming AppComponent when build() comes before appComponent().
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainActivityComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
