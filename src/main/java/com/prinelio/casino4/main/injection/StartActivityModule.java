/*
 * Connects StartActivity to dagger.android. The @IntoMap method puts the subcomponent builder into
 * the activity injector map under the StartActivity class key. AndroidInjection.inject on a
 * StartActivity looks it up there and builds a subcomponent that fills the activity's @Inject
 * members.
 */
package com.prinelio.casino4.main.injection;

import android.app.Activity;

import com.prinelio.casino4.main.a_start.StartActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory for {@link StartActivity}.
 */
@Module(subcomponents = StartActivityModule.StartActivitySubcomponent.class)
public abstract class StartActivityModule {

    private StartActivityModule() {}

    @Binds
    @IntoMap
    @ActivityKey(StartActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(StartActivitySubcomponent.Builder builder);

    /**
     * Adds SubcomponentBaseModule, which declares no bindings, so the activity sees only what its
     * parent graph provides.
     */
    @Subcomponent(modules = SubcomponentBaseModule.class)
    public interface StartActivitySubcomponent extends AndroidInjector<StartActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StartActivity> {}
    }

}
