/*
 * Dagger members injector for SlotApp. create wraps a provider, and each injectMembers call writes
 * the provider's current value into the app's activityInjector field; a null app throws
 * NullPointerException instead of being skipped.
 */
package com.prinelio.casino4;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SlotAppMembersInjector implements MembersInjector<SlotApp> {

    private final Provider<DispatchingAndroidInjector<Activity>> provider;

    public SlotAppMembersInjector(Provider<DispatchingAndroidInjector<Activity>> provider) {
        // The assert runs only when assertions are enabled, so a null provider would otherwise
        // surface later, as a NullPointerException at the first injection.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<SlotApp> create(Provider<DispatchingAndroidInjector<Activity>> provider) {
        return new SlotAppMembersInjector(provider);
    }

    @Override
    public void injectMembers(SlotApp instance) {
        injectSlotApp(instance);
    }

    public void injectSlotApp(SlotApp instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activityInjector = provider.get();
    }

}
