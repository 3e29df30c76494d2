/*
 * Fills PlayActivity's fragmentInjector field from a provider; this is how the activity gets the
 * injector it later returns to its fragments.
 */
package com.prinelio.casino4.main.a_play;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlayActivityMembersInjector implements MembersInjector<PlayActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public PlayActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<PlayActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // create only wraps the constructor and returns the MembersInjector interface type.
    return new PlayActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(PlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether activities share one injector
    // depends on the provider, not on this class.
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
