package com.prinelio.casino4.main.injection;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.prinelio.casino4.SlotApp;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Builds the {@link AppComponent}, injects the app and hooks injection into created activities and fragments.
 */
public class AppInjector {

    /**
     * Static-only holder, never instantiated.
     */
    private AppInjector() {}

    public static void init(SlotApp slotApp) {

        // SlotApp is injected here, before the lifecycle callbacks below are registered.
        DaggerAppComponent.builder()
                .application(slotApp)
                .build()
                .inject(slotApp);

        // Only onActivityCreated does work. Every other callback is empty.
        slotApp.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                injectIfNeeded(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {}

        });
    }

    /**
     * Injects if needed.
     *
     * @param activity the activity
     */
    private static void injectIfNeeded(Activity activity) {

        // An activity is injected if it is a HasSupportFragmentInjector or is marked Injectable. Others skip
        // injection but still get the fragment hook below.
        if ((activity instanceof HasSupportFragmentInjector) || (activity instanceof Injectable)) {
            AndroidInjection.inject(activity);
        }

        // Registered for every FragmentActivity, injectable or not. The true flag also covers
        // nested child fragments.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

                @Override
                public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                    // onFragmentCreated fires after the fragment's own onCreate, so injected
                    // fields are not yet set inside onCreate. Unmarked fragments are ignored.
                    if (f instanceof Injectable) {
                        AndroidSupportInjection.inject(f);
                    }
                }

            }, true);
        }
    }

    /**
     * Marks activities and fragments that get injected.
     */
    public interface Injectable {}

}
