/*
 * Dagger-generated implementation of AttendeeComponent that fills the attendee screens using only
 * what an AppComponent exposes. A Builder must receive a non-null AppComponent before build(), and
 * the component copies it once. Each inject call then reads appViewModelFactory() and picasso()
 * from that AppComponent. It writes them into the target through the target's members injector. If
 * either value is null, it throws NullPointerException.
 */
package com.norbebex.africa2019.di.attendee;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.attendee.AttendeeFragment;
import com.norbebex.africa2019.presentation.main.attendee.AttendeeFragment_MembersInjector;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsActivity;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAttendeeComponent implements AttendeeComponent {
  /**
   * Set once from the builder; it is the only source of dependencies for both inject methods.
   */
  private AppComponent appComponent;

  private DaggerAttendeeComponent(Builder builder) {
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
  public void inject(AttendeeFragment fragment) {
    injectAttendeeFragment(fragment);
  }

  @Override
  public void inject(AttendeeDetailsActivity activity) {
    injectAttendeeDetailsActivity(activity);
  }

  /**
   * Writes the view-model factory and then Picasso into the same fragment it receives and returns
   * it; inject ignores that return value.
   */
  private AttendeeFragment injectAttendeeFragment(AttendeeFragment instance) {
    AttendeeFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AttendeeFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private AttendeeDetailsActivity injectAttendeeDetailsActivity(
      AttendeeDetailsActivity instance) {
    AttendeeDetailsActivity_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    AttendeeDetailsActivity_MembersInjector.injectPicasso(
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

    public AttendeeComponent build() {
      // Fails at build time, so a component can never exist whose inject calls would dereference a
      // null AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAttendeeComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, so build() finds the field null only when this setter
      // was never called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
