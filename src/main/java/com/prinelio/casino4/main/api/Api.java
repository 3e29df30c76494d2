package com.prinelio.casino4.main.api;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The game server.
 */
public interface Api {

    /**
     * A new token.
     */
    @GET("auth")
    Observable<String> auth();

    /**
     * The HTML page of the game with this code.
     */
    @GET("game")
    Observable<String> game(@Query("code") String code, @Query("token") String token);
}
