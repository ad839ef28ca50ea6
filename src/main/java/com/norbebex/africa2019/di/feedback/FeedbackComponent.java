/*
 * Dagger component under FeedbackScope whose only job is injecting FeedbackDialogFragment with
 * bindings exposed by the AppComponent it depends on.
 */
package com.norbebex.africa2019.di.feedback;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.dialog.feedback.FeedbackDialogFragment;

import dagger.Component;

@FeedbackScope
@Component(
        dependencies = {
                AppComponent.class })
public interface FeedbackComponent {
    /**
     * @param fragment in which to inject the dependencies
     */
    void inject(FeedbackDialogFragment fragment);

}
