/*
 * Dagger-generated implementation of InvestorsComponent that serves the investors list and the
 * investor details screen from a single AppComponent. The Builder accepts only a non-null
 * AppComponent, and build() refuses to run without one. The component stores that AppComponent. On
 * every inject call it asks it for the view-model factory and the Picasso instance and writes both
 * into the target. A null from either accessor throws NullPointerException before the field is
 * set.
 */
package com.norbebex.africa2019.di.investors;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.investors.InvestorsFragment;
import com.norbebex.africa2019.presentation.main.investors.InvestorsFragment_MembersInjector;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerInvestorsComponent implements InvestorsComponent {
  /**
   * Copied from the builder during construction and never reassigned; both injection paths read
   * from it.
   */
  private AppComponent appComponent;

  private DaggerInvestorsComponent(Builder builder) {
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
  public void inject(InvestorsFragment fragment) {
    injectInvestorsFragment(fragment);
  }

  @Override
  public void inject(InvestorDetailsActivity activity) {
    injectInvestorDetailsActivity(activity);
  }

  /**
   * Sets the fragment's view-model factory first and Picasso second, then returns the same
   * instance it was given.
   */
  private InvestorsFragment injectInvestorsFragment(InvestorsFragment instance) {
    InvestorsFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    InvestorsFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private InvestorDetailsActivity injectInvestorDetailsActivity(
      InvestorDetailsActivity instance) {
    InvestorDetailsActivity_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    InvestorDetailsActivity_MembersInjector.injectPicasso(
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

    public InvestorsComponent build() {
      // Guards construction so a component can never exist whose inject calls would dereference a
      // null AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInvestorsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejecting null here means build() sees null only when the setter was skipped, giving a
      // clearer message than a later crash.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
