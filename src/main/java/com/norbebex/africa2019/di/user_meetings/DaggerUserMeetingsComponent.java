/*
 * Injects UserMeetingsFragment from an AppComponent that the Builder must receive before build().
 * The component holds only that reference and caches nothing. Each inject call asks AppComponent
 * for the view model factory and then Picasso, and writes them into the fragment through its
 * members injector.
 */
package com.norbebex.africa2019.di.user_meetings;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.meetings.user_meetings.UserMeetingsFragment;
import com.norbebex.africa2019.presentation.main.meetings.user_meetings.UserMeetingsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUserMeetingsComponent implements UserMeetingsComponent {
  private AppComponent appComponent;

  private DaggerUserMeetingsComponent(Builder builder) {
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
  public void inject(UserMeetingsFragment userMeetingsFragment) {
    injectUserMeetingsFragment(userMeetingsFragment);
  }

  private UserMeetingsFragment injectUserMeetingsFragment(UserMeetingsFragment instance) {
    // Both values are null-checked before they are assigned. A null Picasso throws
    // NullPointerException after the factory has been set, leaving the fragment partly injected.
    UserMeetingsFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    UserMeetingsFragment_MembersInjector.injectPicasso(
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

    public UserMeetingsComponent build() {
      // Throws IllegalStateException naming AppComponent when appComponent() was never called.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserMeetingsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so a null argument fails here rather than in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
