/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * StartupWishlistFragment.
 */
package com.norbebex.africa2019.di.wish_list_startup;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.wish_list.startup.StartupWishlistFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface WishListStartupComponent {
    void inject(StartupWishlistFragment startupWishlistFragment);
}
