/*
 * Runs the start flow end to end, with the game server open for the whole try block. It launches
 * the start activity, waits until that activity asks for another, and starts that one. It then
 * prints the balance, the timer or plus button, and each visible game's lock state and cost.
 */
package com.prinelio.casino4;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prinelio.casino4.model.Game;
import com.prinelio.casino4.model.GameCatalog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.GameServer;

/**
 * Starts the app under Robolectric with the stand-in game server, from the launcher activity to
 * the games screen, and prints what that screen shows. Not part of the tests: the README runs it
 * by name.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws Exception {
        // try-with-resources closes the server even when a step throws.
        try (GameServer server = new GameServer().useAsProxy()) {
            Activity start = App.start(App.launcher());
            // Waiting on the next intent covers both the stored-token path and the server request.
            App.waitFor(() -> App.next(start) != null);
            Activity games = App.start(App.next(start));
            // Lets the games screen finish its first layout and animations before anything is
            // read.
            App.settle();
            View screen = games.getWindow().getDecorView();
            System.out.println("Games screen (" + games.getClass().getSimpleName() + ")");
            System.out.println("  balance: " + ((TextView) screen.findViewById(R.id.games_account)).getText());
            if (screen.findViewById(R.id.games_timer).getVisibility() == View.VISIBLE) {
                System.out.println("  timer: " + ((TextView) screen.findViewById(R.id.games_timer)).getText());
            } else {
                System.out.println("  plus button: shown");
            }
            RecyclerView recycler = screen.findViewById(R.id.games_recycler);
            for (int i = 0; i < recycler.getChildCount(); i++) {
                // Pairs the i-th laid-out child with the i-th catalog game, which assumes the grid
                // is unscrolled and in catalog order.
                Game game = GameCatalog.getInstance().getGames().get(i);
                View item = recycler.getChildAt(i);
                boolean locked = item.findViewById(R.id.preview_lock).getVisibility() == View.VISIBLE;
                String cost = ((TextView) item.findViewById(R.id.preview_text)).getText().toString();
                System.out.println("  " + game.getName() + ": " + (locked ? "locked, costs " + cost : "unlocked"));
            }
        }
    }
}
