/*
 * Connects PlayFragment to dagger.android. The @IntoMap method stores the subcomponent builder in
 * the fragment injector map under the PlayFragment class key. AndroidSupportInjection.inject on a
 * PlayFragment uses it to build a subcomponent and inject the fragment.
 */
package com.prinelio.casino4.main.injection;

import android.support.v4.app.Fragment;

import com.prinelio.casino4.main.a_play.PlayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory for {@link PlayFragment}.
 */
@Module(subcomponents = PlayFragmentModule.PlayFragmentSubcomponent.class)
public abstract class PlayFragmentModule {

    private PlayFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(PlayFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(PlayFragmentSubcomponent.Builder builder);

    /**
     * Lists no modules, so injection resolves only the bindings visible from the parent graph.
     */
    @Subcomponent
    public interface PlayFragmentSubcomponent extends AndroidInjector<PlayFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PlayFragment> {}
    }

}
