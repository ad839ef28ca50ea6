/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * SplashActivity.
 */
package com.norbebex.africa2019.di.splash;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.splash.SplashActivity;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface SlplashComponent {
    void inject(SplashActivity splashActivity);
}
