/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * SignUpFragment.
 */
package com.norbebex.africa2019.di.sign_up;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.registration.sign_up.SignUpFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface SignUpComponent {
    void inject(SignUpFragment signUpFragment);
}
