/*
 * Tests for the stars screen, which is opened with the plus button of the games screen. Winning a
 * star adds coins, and the win frame returns RESULT_OK. Back before a win returns RESULT_CANCELED
 * and leaves the games screen as it was. openStars must run first, because it fills the games and
 * starsIntent fields that returnFrom and the second test reuse. returnFrom hands the stars
 * screen's result to the games screen by hand.
 */
package com.prinelio.casino4;

import static com.prinelio.casino4.GamesTest.text;
import static com.prinelio.casino4.GamesTest.visibility;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.prinelio.casino4.activities.GamesActivity;
import com.prinelio.casino4.activities.StarsActivity;
import com.prinelio.casino4.main.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StarsTest {

    /**
     * Set by openStars. returnFrom and the second test read it.
     */
    private GamesActivity games;
    /**
     * Kept so that the result can be matched to its request, and so that the second test can start
     * the stars screen again with the same intent.
     */
    private Intent starsIntent;

    /** Opens the stars screen with the plus button of a new games screen. */
    private StarsActivity openStars() throws Exception {
        games = GamesTest.startGames();
        games.findViewById(R.id.games_plus).performClick();
        App.settle();
        starsIntent = App.next(games);
        StarsActivity stars = App.start(starsIntent);
        // Each test starts with a new games screen whose account reads "0".
        assertEquals("0", text(stars.getWindow().getDecorView(), R.id.stars_account));
        return stars;
    }

    private static void tapStar(StarsActivity stars) {
        ((ViewGroup) stars.findViewById(R.id.stars_frame)).getChildAt(0).performClick();
        App.settle();
    }

    /** Hands the stars screen's result back to the games screen. */
    private void returnFrom(Activity stars) {
        ShadowActivity shadow = shadowOf(stars);
        assertTrue(stars.isFinishing());
        // The stars screen's result is not delivered to the games screen by itself here.
        // receiveResult passes the result code and intent back as the reply to starsIntent.
        shadowOf(games).receiveResult(starsIntent, shadow.getResultCode(), shadow.getResultIntent());
        App.settle();
    }

    @Test
    public void aStarWinsCoinsAndTheGamesScreenStartsTheCountdown() throws Exception {
        StarsActivity stars = openStars();
        tapStar(stars);
        // The prize is read from the saved count, which starts at 0. It must lie between 10 and
        // 1000 inclusive.
        int won = new Preferences(stars).getCount();
        assertTrue("prize " + won, won >= 10 && won <= 1000);
        View screen = stars.getWindow().getDecorView();
        assertEquals(View.GONE, visibility(screen, R.id.constrain_layout));
        assertEquals(View.VISIBLE, visibility(screen, R.id.win_frame));
        // The wording must match exactly. For example, a prize of 250 shows "You won 250 coins".
        assertEquals("You won " + won + " coins", text(screen, R.id.win_coins));

        stars.findViewById(R.id.win_frame).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(stars).getResultCode());
        returnFrom(stars);
        View gamesScreen = games.getWindow().getDecorView();
        // After receiving the result, the games screen shows the same count that the stars screen
        // saved. It also shows the timer in place of the plus button.
        assertEquals(String.valueOf(won), text(gamesScreen, R.id.games_account));
        assertEquals(View.VISIBLE, visibility(gamesScreen, R.id.games_timer));
        assertEquals(View.GONE, visibility(gamesScreen, R.id.games_plus));
    }

    @Test
    public void backBeforeAWinReturnsNothingAfterItCollects() throws Exception {
        StarsActivity stars = openStars();
        stars.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(stars).getResultCode());
        returnFrom(stars);
        assertEquals("0", text(games.getWindow().getDecorView(), R.id.games_account));
        assertEquals(View.VISIBLE, visibility(games.getWindow().getDecorView(), R.id.games_plus));

        // On a second visit with the same intent, a win followed by back still returns RESULT_OK,
        // so the win counts without tapping the frame.
        stars = App.start(starsIntent);
        tapStar(stars);
        stars.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(stars).getResultCode());
    }
}
