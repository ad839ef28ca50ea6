/*
 * Dagger component that takes its bindings from AppComponent, named as a single class rather than
 * an array, and injects a UserMeetingsFragment.
 */
package com.norbebex.africa2019.di.user_meetings;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.meetings.user_meetings.UserMeetingsFragment;

import dagger.Component;

@Component(dependencies = AppComponent.class)
public interface UserMeetingsComponent {
    void inject(UserMeetingsFragment userMeetingsFragment);
}
