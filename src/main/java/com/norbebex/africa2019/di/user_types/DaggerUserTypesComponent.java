/*
 * Implements UserTypesComponent through a builder: call builder(), pass a non-null AppComponent to
 * appComponent(), then call build().
 */
package com.norbebex.africa2019.di.user_types;

import com.norbebex.africa2019.di.app.AppComponent;
import com.norbebex.africa2019.presentation.complete_profile.users_types.UserTypesFragment;

import dagger.internal.Preconditions;

public final class DaggerUserTypesComponent implements UserTypesComponent {
  private DaggerUserTypesComponent(Builder builder) {

  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(UserTypesFragment userTypesFragment) {
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public UserTypesComponent build() {
      // build() throws IllegalStateException when appComponent() was never called, and the message
      // names the missing AppComponent type.
      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserTypesComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Preconditions.checkNotNull rejects a null argument at once, so this field is either unset
      // or non-null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
