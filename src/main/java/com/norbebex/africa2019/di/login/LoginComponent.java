/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * LoginFragment.
 */
package com.norbebex.africa2019.di.login;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.registration.login.LoginFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface LoginComponent {
    void inject(LoginFragment loginFragment);
}
