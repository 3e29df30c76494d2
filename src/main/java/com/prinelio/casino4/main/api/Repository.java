/*
 * Forwards token and game-page requests to the Api unchanged, so callers choose the thread and
 * handle errors.
 */
package com.prinelio.casino4.main.api;

import rx.Observable;

public class Repository {

    private final Api api;

    public Repository(Api api) {
        this.api = api;
    }

    public Observable<String> auth() {
        return api.auth();
    }

    public Observable<String> game(String code, String token) {
        return api.game(code, token);
    }
}
