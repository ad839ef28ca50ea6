/*
 * Injects MeetingRequestsFragment from an AppComponent that its Builder must receive before
 * build(). The component keeps only that reference and caches nothing. On each inject call it asks
 * AppComponent for the view model factory and then Picasso, and writes them into the fragment
 * through its members injector.
 */
package com.norbebex.africa2019.di.meetings_requests;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;
import com.norbebex.africa2019.presentation.main.meetings.requested_meetings.MeetingRequestsFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerMeetingsRequestsComponent implements MeetingsRequestsComponent {
  private AppComponent appComponent;

  private DaggerMeetingsRequestsComponent(Builder builder) {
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
  public void inject(MeetingRequestsFragment meetingRequestsFragment) {
    injectMeetingRequestsFragment(meetingRequestsFragment);
  }

  private MeetingRequestsFragment injectMeetingRequestsFragment(MeetingRequestsFragment instance) {
    // Each value is checked before it is assigned. A null throws NullPointerException with this
    // message, and a null Picasso is found only after the factory is already set.
    MeetingRequestsFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    MeetingRequestsFragment_MembersInjector.injectPicasso(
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

    public MeetingsRequestsComponent build() {
      // Fails when appComponent() was never called; the setter rejects null itself, so a null
      // cannot reach this point.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMeetingsRequestsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
