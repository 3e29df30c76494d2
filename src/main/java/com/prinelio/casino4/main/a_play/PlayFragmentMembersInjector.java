/*
 * Sets PlayFragment's view-model factory and Preferences from two providers; this must run before
 * onActivityCreated, which reads both fields.
 */
package com.prinelio.casino4.main.a_play;

import android.arch.lifecycle.ViewModelProvider;

import com.prinelio.casino4.main.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds providers rather than values, so nothing is built until injectMembers runs.
 */
public final class PlayFragmentMembersInjector implements MembersInjector<PlayFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public PlayFragmentMembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PlayFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    // create only forwards to the constructor, with the arguments in the same order.
    return new PlayFragmentMembersInjector(viewModelFactoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PlayFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.viewModelFactory = viewModelFactoryProvider.get();
    // Every Preferences opens the same "wallet" file, so a freshly provided instance still sees
    // all stored state.
    instance.preferences = preferencesProvider.get();
  }
}
