/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * ProfileFragment.
 */
package com.norbebex.africa2019.di.profile;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.profile.ProfileFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface ProfileComponent {
    void inject(ProfileFragment profileFragment);
}
