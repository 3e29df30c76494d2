/*
 * Wraps the private "wallet" SharedPreferences file with typed getters and setters. Every write
 * uses apply, which updates memory at once and saves to disk later, so a getter called right after
 * a write sees the new value.
 */
package com.prinelio.casino4.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.prinelio.casino4.model.Game;

/**
 * The one store of the app: coin balance, countdown seconds, unlocked games and the game server's
 * token. Every instance reads and writes through the same SharedPreferences file.
 */
public class Preferences {

    /**
     * 10 h. Stored while no countdown runs.
     */
    public static final long FULL_TIME = 36000;

    private static final String COUNT = "count";
    private static final String SECONDS_LEFT = "seconds_left";
    private static final String TOKEN = "token";
    private static final String FLAG = "unlocked_";

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences("wallet", Context.MODE_PRIVATE);
    }

    public int getCount() {
        return preferences.getInt(COUNT, 0);
    }

    public void incrementCount(int coins) {
        // Reads and then writes in two separate steps; a negative argument subtracts from the
        // balance.
        preferences.edit().putInt(COUNT, getCount() + coins).apply();
    }

    public long getSecondsLeft() {
        // Unset reads as FULL_TIME. For example, subtracting 32275 from that leaves 3725 s, which
        // GamesTest shows as 01:02:05.
        return preferences.getLong(SECONDS_LEFT, FULL_TIME);
    }

    public void subtractSecondsLeft(long seconds) {
        // Nothing clamps the result, so subtracting more than remains stores a negative number.
        preferences.edit().putLong(SECONDS_LEFT, getSecondsLeft() - seconds).apply();
    }

    public long resetSecondsLeft() {
        preferences.edit().putLong(SECONDS_LEFT, FULL_TIME).apply();
        return FULL_TIME;
    }

    /**
     * Stores the game as unlocked, under its name.
     */
    public void saveFlag(Game game) {
        preferences.edit().putBoolean(FLAG + game.getName(), true).apply();
    }

    public void loadFlag(Game game) {
        // An absent flag sets the game to locked, overwriting any unlocked state the object held;
        // games with the same name share one flag.
        game.setUnlocked(preferences.getBoolean(FLAG + game.getName(), false));
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    public void saveToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }
}
