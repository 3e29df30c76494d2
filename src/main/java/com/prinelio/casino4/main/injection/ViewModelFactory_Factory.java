/*
 * Provider that builds a ViewModelFactory from a provider of the view model map, reading the map
 * on each get.
 */
package com.prinelio.casino4.main.injection;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelFactoryMapProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          viewModelFactoryMapProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // the first get.
    assert viewModelFactoryMapProvider != null;
    this.viewModelFactoryMapProvider = viewModelFactoryMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call creates a new ViewModelFactory; one shared instance requires the caller to wrap
    // this in DoubleCheck, as the app component does.
    return new ViewModelFactory(viewModelFactoryMapProvider.get());
  }

  public static Factory<ViewModelFactory> create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
          viewModelFactoryMapProvider) {
    return new ViewModelFactory_Factory(viewModelFactoryMapProvider);
  }
}
