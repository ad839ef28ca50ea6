/*
 * Dagger-generated implementation of PaginationInvestorsComponent for the paginated investors
 * fragment and the investor details screen. The Builder takes a non-null AppComponent, and build()
 * throws IllegalStateException if none was given. After construction, each inject call fetches
 * appViewModelFactory() and picasso() from the stored AppComponent and writes both through the
 * target's members injector. It throws NullPointerException if either accessor returns null. The
 * InvestorDetailsActivity path is the same as the one in DaggerInvestorsComponent.
 */
package com.norbebex.africa2019.di.investors;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.investors.PaginationInvestorsFragment;
import com.norbebex.africa2019.presentation.main.investors.PaginationInvestorsFragment_MembersInjector;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerPaginationInvestorsComponent implements PaginationInvestorsComponent {
  /**
   * Assigned once by initialize from the builder; every injected value on both paths comes from
   * it.
   */
  private AppComponent appComponent;

  private DaggerPaginationInvestorsComponent(Builder builder) {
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
  public void inject(PaginationInvestorsFragment fragment) {
    injectPaginationInvestorsFragment(fragment);
  }

  @Override
  public void inject(InvestorDetailsActivity activity) {
    injectInvestorDetailsActivity(activity);
  }

  /**
   * Writes the view-model factory and then Picasso into the paginated fragment, calling the
   * AppComponent accessors anew for each injection; returns the same instance.
   */
  private PaginationInvestorsFragment injectPaginationInvestorsFragment(
      PaginationInvestorsFragment instance) {
    PaginationInvestorsFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    PaginationInvestorsFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Injects the details screen the same way as the fragment, so the activity gets its dependencies
   * from the shared AppComponent whichever investors component is used.
   */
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

    public PaginationInvestorsComponent build() {
      // Stops a component from being built without its only dependency, which every inject call
      // would otherwise dereference.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaginationInvestorsComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, so the build-time check catches only a setter that was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
