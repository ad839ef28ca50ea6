/*
 * Injects InformationFragment with two values from an AppComponent: the view model factory and
 * Picasso. The Builder must be given the AppComponent before build(), and the component then
 * stores it. inject hands the fragment to a private helper that writes both values through the
 * fragment's members injector, checking each for null.
 */
package com.norbebex.africa2019.di.information;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.information.InformationFragment;
import com.norbebex.africa2019.presentation.main.information.InformationFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * This holds only the AppComponent and caches nothing. Each inject call asks AppComponent again
 * for its values.
 */
public final class DaggerInformationComponent implements InformationComponent {
  private AppComponent appComponent;

  private DaggerInformationComponent(Builder builder) {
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
  public void inject(InformationFragment fragment) {
    injectInformationFragment(fragment);
  }

  /**
   * The view model factory is set before Picasso, as in the other screen components.
   */
  private InformationFragment injectInformationFragment(InformationFragment instance) {
    InformationFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    // If Picasso comes back null, the NullPointerException is thrown after the view model factory
    // has already been assigned, so the fragment is left half injected.
    InformationFragment_MembersInjector.injectPicasso(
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

    public InformationComponent build() {
      // Guards against build() before appComponent(); the setter itself rejects null, so this only
      // trips when the setter was never called.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInformationComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
