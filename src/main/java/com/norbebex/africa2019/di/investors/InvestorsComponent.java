/*
 * Dagger component under InvestorsScope that injects the investors fragment and
 * InvestorDetailsActivity from AppComponent bindings; DaggerInvestorsComponent implements it.
 */
package com.norbebex.africa2019.di.investors;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.investors.InvestorsFragment;
import com.norbebex.africa2019.presentation.main.investors.details.InvestorDetailsActivity;

import dagger.Component;

@InvestorsScope
@Component(
        dependencies = {
                AppComponent.class })
public interface InvestorsComponent {

    void inject(InvestorsFragment fragment);

    void inject(InvestorDetailsActivity activity);
}
