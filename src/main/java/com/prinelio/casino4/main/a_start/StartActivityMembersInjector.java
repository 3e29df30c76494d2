/*
 * Gives StartActivity the fragment injector from a provider; the activity returns that object when
 * dagger.android injects StartFragment.
 */
package com.prinelio.casino4.main.a_start;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StartActivityMembersInjector implements MembersInjector<StartActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public StartActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new StartActivityMembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // A null activity is refused with a descriptive NullPointerException before the provider is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is called afresh on each injection, so a recreated activity gets whatever the
    // provider yields at that time.
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
