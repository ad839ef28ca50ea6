/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of an
 * InvestorWishlistFragment instance.
 */
package com.norbebex.africa2019.di.wish_list_investor;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.wish_list.investor.InvestorWishlistFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface WishListInvestorComponent {
    void inject(InvestorWishlistFragment investorWishlistFragment);
}
