/*
 * Single-instance enum factory whose get returns a new, stateless Navigator each time.
 */
package com.prinelio.casino4.main.utils;

import dagger.internal.Factory;

public enum NavigatorFactory implements Factory<Navigator> {
  INSTANCE;

  @Override
  public Navigator get() {
    return new Navigator();
  }

  public static Factory<Navigator> create() {
    return INSTANCE;
  }
}
