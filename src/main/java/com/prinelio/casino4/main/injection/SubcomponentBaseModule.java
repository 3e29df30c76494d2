package com.prinelio.casino4.main.injection;

/**
 * Empty module used by the activity subcomponents.
 */
abstract class SubcomponentBaseModule {
}
