/*
 * Dagger component under HomeScope that injects HomeFragment using bindings exposed by
 * AppComponent.
 */
package com.norbebex.africa2019.di.home;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.home.HomeFragment;

import dagger.Component;

@HomeScope
@Component(
        dependencies = {
                AppComponent.class })
public interface HomeComponent {

    void inject(HomeFragment fragment);
}
