package com.norbebex.africa2019.presentation.registration.navigation;

import com.norbebex.africa2019.entities.User;

/**
 * Destinations the registration fragments open through their host activity.
 */
public interface RegistrationNavigation {

    void goToSignUp();

    void goToMain(User user);
}
