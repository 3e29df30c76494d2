/*
 * Fills StartFragment's four injected fields from providers, asking each one once per injection.
 * The fragment reads all four in onActivityCreated, so injection has to come first.
 */
package com.prinelio.casino4.main.a_start;

import android.arch.lifecycle.ViewModelProvider;

import com.prinelio.casino4.main.utils.AuthChecker;
import com.prinelio.casino4.main.utils.Navigator;
import com.prinelio.casino4.main.utils.Preferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps one provider per field, in the same order as the constructor and create parameters, so
 * nothing is built until injectMembers runs.
 */
public final class StartFragmentMembersInjector implements MembersInjector<StartFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthChecker> authCheckerProvider;

  public StartFragmentMembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthChecker> authCheckerProvider) {
    // Each provider is checked and stored in turn; without assertions enabled a null one is kept
    // and fails only when injectMembers calls it.
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert viewModelFactoryProvider != null;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert authCheckerProvider != null;
    this.authCheckerProvider = authCheckerProvider;
  }

  public static MembersInjector<StartFragment> create(
      Provider<Preferences> preferencesProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthChecker> authCheckerProvider) {
    return new StartFragmentMembersInjector(
        preferencesProvider, viewModelFactoryProvider, navigatorProvider, authCheckerProvider);
  }

  @Override
  public void injectMembers(StartFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order and none depends on another, so a throwing provider
    // leaves the earlier fields set and the later ones null.
    instance.preferences = preferencesProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
    instance.navigator = navigatorProvider.get();
    instance.authChecker = authCheckerProvider.get();
  }
}
