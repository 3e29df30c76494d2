/*
 * Connects StartFragment to dagger.android. The @IntoMap method stores the subcomponent builder in
 * the fragment injector map under the StartFragment class key. AndroidSupportInjection.inject on a
 * StartFragment uses it to build a subcomponent and inject the fragment.
 */
package com.prinelio.casino4.main.injection;

import android.support.v4.app.Fragment;

import com.prinelio.casino4.main.a_start.StartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory for {@link StartFragment}.
 */
@Module(subcomponents = StartFragmentModule.StartFragmentSubcomponent.class)
public abstract class StartFragmentModule {

    private StartFragmentModule() {}

    @Binds
    @IntoMap
    @FragmentKey(StartFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindInjectorFactory(StartFragmentSubcomponent.Builder builder);

    /**
     * Lists no modules, so injection resolves only the bindings visible from the parent graph.
     */
    @Subcomponent
    public interface StartFragmentSubcomponent extends AndroidInjector<StartFragment> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StartFragment> {}
    }

}
