/*
 * Supplies StartViewModel instances. Each get builds a new one around a Repository from the
 * provider, then passes it through the members injector, which hands the same object back.
 */
package com.prinelio.casino4.main.a_start;

import com.prinelio.casino4.main.api.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StartViewModelFactory implements Factory<StartViewModel> {
  private final MembersInjector<StartViewModel> startViewModelMembersInjector;

  private final Provider<Repository> repositoryProvider;

  public StartViewModelFactory(
      MembersInjector<StartViewModel> startViewModelMembersInjector,
      Provider<Repository> repositoryProvider) {
    assert startViewModelMembersInjector != null;
    this.startViewModelMembersInjector = startViewModelMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartViewModel get() {
    return MembersInjectors.injectMembers(
        startViewModelMembersInjector, new StartViewModel(repositoryProvider.get()));
  }

  public static Factory<StartViewModel> create(
      MembersInjector<StartViewModel> startViewModelMembersInjector,
      Provider<Repository> repositoryProvider) {
    // create is a plain static wrapper around the constructor; both arguments must be non-null,
    // which the constructor's asserts check only when assertions are enabled.
    return new StartViewModelFactory(startViewModelMembersInjector, repositoryProvider);
  }
}
