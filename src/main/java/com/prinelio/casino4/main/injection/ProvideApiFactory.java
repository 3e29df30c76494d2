/*
 * Adapts NetworkModule.provideApi to a Dagger Factory. Each get() calls the module again, so every
 * call yields a new Api, and a null result throws a NullPointerException with the message below.
 */
package com.prinelio.casino4.main.injection;

import com.prinelio.casino4.main.api.Api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiFactory implements Factory<Api> {
  private final AppModules.NetworkModule module;

  public ProvideApiFactory(AppModules.NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public Api provideApi() {
    return Preconditions.checkNotNull(module.provideApi(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Api get() {
    return provideApi();
  }

  public static Factory<Api> create(AppModules.NetworkModule module) {
    return new ProvideApiFactory(module);
  }
}
