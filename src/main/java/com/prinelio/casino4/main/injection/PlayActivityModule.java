/*
 * Connects PlayActivity to dagger.android. The @IntoMap method puts the subcomponent builder into
 * the activity injector map under the PlayActivity class key. AndroidInjection.inject on a
 * PlayActivity looks it up there and builds a subcomponent that fills the activity's @Inject
 * members.
 */
package com.prinelio.casino4.main.injection;

import android.app.Activity;

import com.prinelio.casino4.main.a_play.PlayActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ActivityKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory for {@link PlayActivity}.
 */
@Module(subcomponents = PlayActivityModule.PlayActivitySubcomponent.class)
public abstract class PlayActivityModule {

    private PlayActivityModule() {}

    @Binds
    @IntoMap
    @ActivityKey(PlayActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindInjectorFactory(PlayActivitySubcomponent.Builder builder);

    /**
     * Adds SubcomponentBaseModule, which declares no bindings, so the activity sees only what its
     * parent graph provides.
     */
    @Subcomponent(modules = SubcomponentBaseModule.class)
    public interface PlayActivitySubcomponent extends AndroidInjector<PlayActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlayActivity> {}
    }
}
