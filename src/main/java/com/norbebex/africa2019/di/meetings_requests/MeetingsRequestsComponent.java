/*
 * Dagger component that depends on AppComponent for its bindings and injects the fields of a
 * MeetingRequestsFragment instance.
 */
package com.norbebex.africa2019.di.meetings_requests;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.meetings.requested_meetings.MeetingRequestsFragment;

import dagger.Component;

@Component(dependencies = {AppComponent.class})
public interface MeetingsRequestsComponent {
    void inject(MeetingRequestsFragment meetingRequestsFragment);
}
