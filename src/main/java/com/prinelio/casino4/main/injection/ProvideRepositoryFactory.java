/*
 * Adapts NetworkModule.provideRepository to a Dagger Factory. get() takes an Api from apiProvider,
 * passes it to the module and null-checks the result. No instance is kept, so each get() creates a
 * new Repository and asks apiProvider again.
 */
package com.prinelio.casino4.main.injection;

import com.prinelio.casino4.main.api.Api;
import com.prinelio.casino4.main.api.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRepositoryFactory implements Factory<Repository> {
  private final AppModules.NetworkModule module;
  private final Provider<Api> apiProvider;

  public ProvideRepositoryFactory(
      AppModules.NetworkModule module, Provider<Api> apiProvider) {
    // A Java assert runs only when assertions are enabled. Otherwise a null argument shows up as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public Repository provideRepository() {
    return Preconditions.checkNotNull(
        module.provideRepository(apiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Repository get() {
    return provideRepository();
  }

  public static Factory<Repository> create(
      AppModules.NetworkModule module, Provider<Api> apiProvider) {
    return new ProvideRepositoryFactory(module, apiProvider);
  }
}
