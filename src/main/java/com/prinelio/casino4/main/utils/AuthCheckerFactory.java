/*
 * A single-constant enum serves as the factory, yet each get still builds a new AuthChecker.
 */
package com.prinelio.casino4.main.utils;

import dagger.internal.Factory;

public enum AuthCheckerFactory implements Factory<AuthChecker> {
  INSTANCE;

  @Override
  public AuthChecker get() {
    return new AuthChecker();
  }

  public static Factory<AuthChecker> create() {
    return INSTANCE;
  }
}
