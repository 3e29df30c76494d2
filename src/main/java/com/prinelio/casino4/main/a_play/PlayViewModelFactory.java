/*
 * Builds PlayViewModel instances for injection. Each get takes a Repository from the provider,
 * constructs a new view model with it, and then runs the members injector over that instance
 * before returning it.
 */
package com.prinelio.casino4.main.a_play;

import com.prinelio.casino4.main.api.Repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PlayViewModelFactory implements Factory<PlayViewModel> {
  private final MembersInjector<PlayViewModel> playViewModelMembersInjector;

  private final Provider<Repository> repositoryProvider;

  public PlayViewModelFactory(
      MembersInjector<PlayViewModel> playViewModelMembersInjector,
      Provider<Repository> repositoryProvider) {
    assert playViewModelMembersInjector != null;
    this.playViewModelMembersInjector = playViewModelMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayViewModel get() {
    // injectMembers returns the instance it was given, so the injected object is what get hands
    // back; nothing here caches it.
    return MembersInjectors.injectMembers(
        playViewModelMembersInjector, new PlayViewModel(repositoryProvider.get()));
  }

  public static Factory<PlayViewModel> create(
      MembersInjector<PlayViewModel> playViewModelMembersInjector,
      Provider<Repository> repositoryProvider) {
    return new PlayViewModelFactory(playViewModelMembersInjector, repositoryProvider);
  }
}
