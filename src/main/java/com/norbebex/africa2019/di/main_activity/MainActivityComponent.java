/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * MainActivity.
 */
package com.norbebex.africa2019.di.main_activity;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.main.MainActivity;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
