/*
 * Turns the application module's providePreferences method into a Factory. get asks the module for
 * a Preferences built from the Application the provider supplies, and fails with a
 * NullPointerException on a null result.
 */
package com.prinelio.casino4.main.injection;

import android.app.Application;

import com.prinelio.casino4.main.utils.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePreferencesFactory implements Factory<Preferences> {
  private final AppModules.ApplicationModule module;
  private final Provider<Application> applicationProvider;

  public ProvidePreferencesFactory(
      AppModules.ApplicationModule module, Provider<Application> applicationProvider) {
    // Asserts only run with assertions enabled, so a null argument usually fails later, in
    // providePreferences.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Builds a new Preferences on every call. Any singleton caching must wrap this factory.
   */
  public Preferences providePreferences() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.providePreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Preferences get() {
    // Every Preferences opens the same "wallet" SharedPreferences file, so the fresh instance from
    // each call still sees all stored values.
    return providePreferences();
  }

  public static Factory<Preferences> create(
      AppModules.ApplicationModule module, Provider<Application> applicationProvider) {
    // create and the constructor are equivalent; create returns the Factory interface type.
    return new ProvidePreferencesFactory(module, applicationProvider);
  }
}
