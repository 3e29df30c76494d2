/*
 * Tests for the launcher's start screen against GameServer. With no stored token, the start screen
 * fetches one, saves it and opens the games screen. With no server listening, it shows the
 * no_server message, stays put and saves nothing. With a stored token, it opens the games screen
 * without asking the server. A last test checks that ViewModelFactory refuses a class it was not
 * given.
 */
package com.prinelio.casino4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.widget.TextView;

import com.prinelio.casino4.activities.GamesActivity;
import com.prinelio.casino4.main.injection.ViewModelFactory;
import com.prinelio.casino4.main.utils.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import stubs.GameServer;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private GameServer server;

    @After
    public void tearDown() {
        // The factory test never creates a server, so server can still be null here.
        if (server != null) server.close();
    }

    @Test
    public void firstStartSavesANewTokenAndOpensGames() throws Exception {
        server = new GameServer().useAsProxy();
        Activity start = App.start(App.launcher());
        App.waitFor(() -> App.next(start) != null);
        assertEquals(GamesActivity.class.getName(), App.next(start).getComponent().getClassName());
        assertNotNull(new Preferences(start).getToken());
    }

    @Test
    public void withNothingListeningAMessageShowsAndTheStartStays() throws Exception {
        server = new GameServer().useAsProxy();
        // Closing right after useAsProxy leaves the proxy pointing at a port where nothing
        // listens, so the start screen's request fails.
        server.close();
        Activity start = App.start(App.launcher());
        TextView message = start.findViewById(R.id.start_message);
        String noServer = start.getString(R.string.no_server);
        // The failure is reported asynchronously, so the test polls until the message text
        // appears.
        App.waitFor(() -> noServer.equals(message.getText().toString()));
        assertNull(App.next(start));
        assertNull(new Preferences(start).getToken());
    }

    @Test
    public void aStoredTokenOpensGamesWithoutAskingTheServer() throws Exception {
        server = new GameServer().useAsProxy();
        // The server is closed, so any request would fail. Reading the next intent with no waiting
        // shows that the games screen was opened without any request.
        server.close();
        new Preferences(RuntimeEnvironment.getApplication()).saveToken("stored");
        Activity start = App.start(App.launcher());
        assertEquals(GamesActivity.class.getName(), App.next(start).getComponent().getClassName());
    }

    @Test(expected = IllegalArgumentException.class)
    public void viewModelFactoryRefusesAnUnknownModelClass() {
        // An empty map holds no model classes, so create must throw for any class, including the
        // base ViewModel.
        new ViewModelFactory(Collections.emptyMap()).create(ViewModel.class);
    }
}
