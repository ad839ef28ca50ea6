/*
 * Dagger component under InformationScope that injects InformationFragment, taking every
 * dependency from the AppComponent it is built on.
 */
package com.norbebex.africa2019.di.information;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.information.InformationFragment;

import dagger.Component;

@InformationScope
@Component(
        dependencies = {
                AppComponent.class })
public interface InformationComponent {

    /**
     * @param fragment in which to inject the dependencies
     */
    void inject(InformationFragment fragment);
}
