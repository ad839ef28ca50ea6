/*
 * Dagger component under PaginationInvestorsScope that injects PaginationInvestorsFragment and
 * also InvestorDetailsActivity, so the details screen can be injected from either investors
 * component.
 */
package com.norbebex.africa2019.di.investors;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.investors.PaginationInvestorsFragment;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;

import dagger.Component;

@PaginationInvestorsScope
@Component(
        dependencies = {
                AppComponent.class })
public interface PaginationInvestorsComponent {
    void inject(PaginationInvestorsFragment fragment);

    void inject(InvestorDetailsActivity activity);
}
