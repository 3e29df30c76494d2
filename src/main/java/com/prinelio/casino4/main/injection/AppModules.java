/*
 * Groups the application-level Dagger modules as nested types. The view models and the view model
 * factory are bound by type. The preferences, the Retrofit api and the repository are created by
 * provider methods, and the repository receives the api through its @Named("api") qualifier.
 */
package com.prinelio.casino4.main.injection;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import com.prinelio.casino4.main.a_play.PlayViewModel;
import com.prinelio.casino4.main.a_start.StartViewModel;
import com.prinelio.casino4.main.api.Api;
import com.prinelio.casino4.main.api.Repository;
import com.prinelio.casino4.main.utils.Preferences;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Provides the api, the repository and the preferences, and binds the view models and the {@link ViewModelProvider.Factory}.
 */
public interface AppModules {

    /**
     * Declares no bindings, so including it in the component adds nothing to the graph.
     */
    @Module
    abstract class EmptyModule {
    }

    @Module
    abstract class ViewModelModule {

        @Binds
        abstract ViewModel bindPlayViewModel(PlayViewModel playViewModel);

        @Binds
        abstract ViewModel bindStartViewModel(StartViewModel startViewModel);

        @Binds
        abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);
    }

    @Module
    class ApplicationModule {

        @Provides
        @Singleton
        Preferences providePreferences(Application app) {
            return new Preferences(app);
        }
    }

    @Module
    class NetworkModule {

        /**
         * The RxJava adapter lets Api methods return RxJava types, and the scalars converter turns
         * response bodies into strings and primitives. baseUrl throws if the url is malformed or
         * its path does not end in a slash.
         */
        private Api buildApi(String urlBase) {
            return new Retrofit.Builder().baseUrl(urlBase)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build()
                    .create(Api.class);
        }

        @Provides
        @Named("api")
        Api provideApi() {
            return buildApi("http://api.example/");
        }

        @Provides
        @Singleton
        Repository provideRepository(@Named("api") Api api) {
            return new Repository(api);
        }
    }
}
