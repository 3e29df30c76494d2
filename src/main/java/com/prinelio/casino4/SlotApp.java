/*
 * Application class that installs MultiDex when the base context is attached, then calls
 * AppInjector.init in onCreate to fill the injected activityInjector field. Dagger's Android
 * support reads that injector through activityInjector() whenever an activity asks to be injected.
 */
package com.prinelio.casino4;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.prinelio.casino4.main.injection.AppInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

public class SlotApp extends Application implements HasActivityInjector {
    @Inject DispatchingAndroidInjector<Activity> activityInjector;

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return getActivityInjector();
    }

    public DispatchingAndroidInjector<Activity> getActivityInjector() {
        return activityInjector;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes held in secondary dex files can
        // load by the time injection runs.
        MultiDex.install (this);
    }

    //Application
    @Override
    public void onCreate() {
        super.onCreate();
        AppInjector.init (this);
    }
}
