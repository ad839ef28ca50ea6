/*
 * Injects a StartupWishlistFragment with a view model factory and a Picasso instance, both taken
 * from a parent AppComponent. A caller gets a Builder, must pass it a non-null AppComponent, then
 * calls build(). Each inject() call asks the AppComponent for both dependencies again, and this
 * class keeps nothing but the AppComponent reference.
 */
package com.norbebex.africa2019.di.wish_list_startup;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.wish_list.startup.StartupWishlistFragment;
import com.norbebex.africa2019.presentation.main.wish_list.startup.StartupWishlistFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerWishListStartupComponent implements WishListStartupComponent {
  /**
   * Set once from the Builder. Every injection reads its dependencies through this reference.
   */
  private AppComponent appComponent;

  private DaggerWishListStartupComponent(Builder builder) {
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
  public void inject(StartupWishlistFragment startupWishlistFragment) {
    injectStartupWishlistFragment(startupWishlistFragment);
  }

  /**
   * The factory is checked and set before Picasso. If the factory is null, checkNotNull throws a
   * NullPointerException with the message below. If only Picasso is null, the fragment is left
   * with the factory already injected.
   */
  private StartupWishlistFragment injectStartupWishlistFragment(StartupWishlistFragment instance) {
    StartupWishlistFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    StartupWishlistFragment_MembersInjector.injectPicasso(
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

    public WishListStartupComponent build() {
      // Fails fast with IllegalStateException when appComponent() was never called. Without this
      // check, the first inject() would dereference null.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWishListStartupComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument is rejected here, at the call, rather than later at build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
