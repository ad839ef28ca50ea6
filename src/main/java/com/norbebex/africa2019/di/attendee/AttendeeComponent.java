/*
 * Dagger component under AttendeeScope that injects AttendeeFragment and AttendeeDetailsActivity,
 * drawing every dependency from the AppComponent it is built on.
 */
package com.norbebex.africa2019.di.attendee;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.attendee.AttendeeFragment;
import com.norbebex.africa2019.presentation.main.attendee.details.AttendeeDetailsActivity;

import dagger.Component;

@AttendeeScope
@Component(
        dependencies = {
                AppComponent.class })
public interface AttendeeComponent {
    void inject(AttendeeFragment fragment);

    void inject(AttendeeDetailsActivity activity);

}
