/*
 * Holds the result of one game-page request for PlayFragment and lives in the fragment's ViewModel
 * scope, so it survives rotation.
 */
package com.prinelio.casino4.main.a_play;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.prinelio.casino4.main.api.Repository;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public class PlayViewModel extends ViewModel {

    private final Repository repository;
    /**
     * Null until the first getPage call. After that the same LiveData is returned, and later calls
     * ignore their code and token.
     */
    private MutableLiveData<String> page;

    @Inject
    public PlayViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Asks the game server once for the page of the game's code, off the main thread. The code is
     * sent as it is. An error gives null.
     */
    LiveData<String> getPage(String code, String token) {
        if (page == null) {
            page = new MutableLiveData<>();
            repository.game(code, token).subscribeOn(Schedulers.io())
                    .subscribe(page::postValue, error -> page.postValue(null));
        }
        return page;
    }
}
