/*
 * Robolectric tests that follow the first catalog game from the games screen to the play screen,
 * with GameServer acting as the proxy for the app's requests. The play screen's WebView should
 * receive the server's page naming the game's code when the token was issued by the server. When
 * the stored token was not issued, a message should appear instead. setUp saves the game's flag
 * before any screen starts, and tearDown closes that test's server.
 */
package com.prinelio.casino4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.prinelio.casino4.activities.GamesActivity;
import com.prinelio.casino4.main.a_play.PlayActivity;
import com.prinelio.casino4.main.utils.Preferences;
import com.prinelio.casino4.model.Game;
import com.prinelio.casino4.model.GameCatalog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * playQueen taps index 0 and expects the started intent to carry this same game, so both must
     * point at the first catalog entry.
     */
    private final Game queen = GameCatalog.getInstance().getGames().get(0);
    private final Preferences preferences = new Preferences(RuntimeEnvironment.getApplication());
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        // A new server is started for each test and set as the JVM proxy before any activity runs,
        // so every request in the test reaches it.
        server = new GameServer().useAsProxy();
        preferences.saveFlag(queen);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Taps the unlocked queen on the games screen and starts what it asks for. */
    private PlayActivity playQueen(GamesActivity games) throws Exception {
        GamesTest.game(games, 0).performClick();
        App.settle();
        Intent intent = App.next(games);
        assertEquals(PlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(queen, intent.getParcelableExtra("game"));
        return App.start(intent);
    }

    @Test
    public void anUnlockedGameShowsTheServersPageForItsCode() throws Exception {
        Activity start = App.start(App.launcher());
        // No token is stored here, so the launcher asks the server for a new one, and the test
        // waits until the start screen has started its next screen.
        App.waitFor(() -> App.next(start) != null);
        PlayActivity play = playQueen(App.start(App.next(start)));
        WebView web = play.findViewById(R.id.play_web);
        // The page comes from the server and arrives later, so the test polls until something has
        // been loaded. GameServer's page contains the code only for an issued token.
        App.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(queen.getCode()));
    }

    @Test
    public void aTokenTheServerNeverIssuedShowsTheMessage() throws Exception {
        // GameServer answers 401 to any token it did not issue in this run, so the play screen
        // gets no page.
        preferences.saveToken("never-issued");
        PlayActivity play = playQueen(GamesTest.startGames());
        TextView message = play.findViewById(R.id.play_message);
        App.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(play.getString(R.string.no_page), message.getText().toString());
        // The message takes the place of the page: nothing at all was loaded into the WebView.
        assertNull(shadowOf((WebView) play.findViewById(R.id.play_web)).getLastLoadDataWithBaseURL());
    }
}
