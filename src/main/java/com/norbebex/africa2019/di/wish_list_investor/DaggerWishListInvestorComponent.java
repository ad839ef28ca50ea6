/*
 * Injects InvestorWishlistFragment from an AppComponent supplied to the Builder before build().
 * The component keeps only that reference. Every inject call fetches the view model factory and
 * then Picasso from it again, checks each for null and assigns it through the fragment's members
 * injector.
 */
package com.norbebex.africa2019.di.wish_list_investor;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.wish_list.investor.InvestorWishlistFragment;
import com.norbebex.africa2019.presentation.main.wish_list.investor.InvestorWishlistFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWishListInvestorComponent implements WishListInvestorComponent {
  private AppComponent appComponent;

  private DaggerWishListInvestorComponent(Builder builder) {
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
  public void inject(InvestorWishlistFragment investorWishlistFragment) {
    injectInvestorWishlistFragment(investorWishlistFragment);
  }

  private InvestorWishlistFragment injectInvestorWishlistFragment(InvestorWishlistFragment instance) {
    // A null from either AppComponent method throws NullPointerException with this message;
    // because Picasso comes second, a null Picasso leaves the factory already assigned.
    InvestorWishlistFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    InvestorWishlistFragment_MembersInjector.injectPicasso(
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

    public WishListInvestorComponent build() {
      // Fails fast when build() comes before appComponent(), naming the missing type in the
      // message.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWishListInvestorComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected here rather than at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
