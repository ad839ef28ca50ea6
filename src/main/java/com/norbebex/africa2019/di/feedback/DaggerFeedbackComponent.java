/*
 * Builds a component that injects FeedbackDialogFragment using an AppComponent supplied through
 * its Builder. build() refuses to run until appComponent() has been given a non-null value. Each
 * inject call then fetches the view model factory from AppComponent again and assigns it through
 * the fragment's members injector.
 */
package com.norbebex.africa2019.di.feedback;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.dialog.feedback.FeedbackDialogFragment;
import com.norbebex.africa2019.presentation.dialog.feedback.FeedbackDialogFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private AppComponent appComponent;

  private DaggerFeedbackComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(FeedbackDialogFragment fragment) {
    injectFeedbackDialogFragment(fragment);
  }

  private FeedbackDialogFragment injectFeedbackDialogFragment(FeedbackDialogFragment instance) {
    // A null factory from AppComponent throws NullPointerException with this message before the
    // fragment is touched.
    FeedbackDialogFragment_MembersInjector.injectAppViewModelFactory(
        instance,
        Preconditions.checkNotNull(
            appComponent.appViewModelFactory(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public FeedbackComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so build() only sees null when this setter was skipped.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
