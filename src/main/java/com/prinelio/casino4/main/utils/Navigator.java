/*
 * Starts the games activity from the given one, then finishes that one, so Back does not return to
 * it.
 */
package com.prinelio.casino4.main.utils;

import android.app.Activity;
import android.content.Intent;

import com.prinelio.casino4.activities.GamesActivity;

/**
 * Leaves the start for the games screen.
 */
public class Navigator {

    public void openGames(Activity start) {
        start.startActivity(new Intent(start, GamesActivity.class));
        start.finish();
    }
}
