/*
 * Root Dagger graph for the application. It is scoped @Singleton, so the @Singleton providers in
 * AppModules give one instance per component. AppInjector builds it with the Application and
 * immediately injects SlotApp.
 */
package com.prinelio.casino4.main.injection;

import android.app.Application;

import com.prinelio.casino4.SlotApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * Application-wide component.
 */
@Singleton
@Component(
        modules = {
                AndroidInjectionModule.class,
                AppModules.NetworkModule.class,
                AppModules.ViewModelModule.class,
                AppModules.EmptyModule.class,
                AppModules.ApplicationModule.class,
        }
)
interface AppComponent {

    // Fills the @Inject members of SlotApp from this graph.
    void inject(SlotApp slotApp);

    @Component.Builder
    interface Builder {

        /**
         * This Application is the one ApplicationModule.providePreferences receives.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();

    }


}
