/*
 * Injects CalenderFragment from an AppComponent. The Builder must receive that component before
 * build(), and the component keeps it. Each inject call fetches Picasso and then the view model
 * factory from it and writes them into the fragment through its members injector, with no caching
 * between calls.
 */
package com.norbebex.africa2019.di.calender;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.main.calender.CalenderFragment;
import com.norbebex.africa2019.presentation.main.calender.CalenderFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCalenderComponent implements CalenderComponent {
  private AppComponent appComponent;

  private DaggerCalenderComponent(Builder builder) {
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
  public void inject(CalenderFragment fragment) {
    injectCalenderFragment(fragment);
  }

  private CalenderFragment injectCalenderFragment(CalenderFragment instance) {
    // Each value is null-checked before it is assigned. A null from AppComponent throws
    // NullPointerException, and because Picasso is set first, a null factory leaves Picasso
    // already injected.
    CalenderFragment_MembersInjector.injectPicasso(
        instance,
        Preconditions.checkNotNull(
            appComponent.picasso(),
            "Cannot return null from a non-@Nullable component method"));
    CalenderFragment_MembersInjector.injectAppViewModelFactory(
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

    public CalenderComponent build() {
      // Fails fast when appComponent() was never called, naming the missing type.
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalenderComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
