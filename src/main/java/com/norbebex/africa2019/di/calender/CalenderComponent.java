/*
 * Dagger component under CalenderScope that draws its dependencies from AppComponent and has one
 * inject method for CalenderFragment's members.
 */
package com.norbebex.africa2019.di.calender;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.calender.CalenderFragment;

import dagger.Component;

/**
 * The component of the calendar data.
 */
@CalenderScope
@Component(
        dependencies = {
                AppComponent.class })
public interface CalenderComponent {
    void inject(CalenderFragment fragment);
}
