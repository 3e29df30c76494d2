/*
 * Holds the start screen's one token request and lives in the fragment's ViewModel scope, so
 * rotation neither repeats the request nor loses its answer.
 */
package com.prinelio.casino4.main.a_start;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.prinelio.casino4.main.api.Repository;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class StartViewModel extends ViewModel {

    private final Repository repository;
    private MutableLiveData<String> token;

    @Inject
    public StartViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Asks the game server once for a new token, off the main thread. An error gives null.
     */
    LiveData<String> getToken() {
        if (token == null) {
            // Created before the subscription, so even a quick answer has a LiveData to post into;
            // postValue is needed because the answer arrives on an io thread.
            token = new MutableLiveData<>();
            repository.auth().subscribeOn(Schedulers.io())
                    .subscribe(token::postValue, error -> token.postValue(null));
        }
        return token;
    }
}
