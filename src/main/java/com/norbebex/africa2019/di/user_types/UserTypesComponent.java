/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * UserTypesFragment.
 */
package com.norbebex.africa2019.di.user_types;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.complete_profile.users_types.UserTypesFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface UserTypesComponent {
    void inject(UserTypesFragment userTypesFragment);
}
