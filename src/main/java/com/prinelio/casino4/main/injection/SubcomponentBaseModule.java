package com.prinelio.casino4.main.injection;

import dagger.Module;

/**
 * Empty module used by the activity subcomponents.
 */
@Module
abstract class SubcomponentBaseModule {
}
