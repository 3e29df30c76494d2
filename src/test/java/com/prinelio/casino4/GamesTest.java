/*
 * Robolectric tests of the games screen against the real Preferences file. They cover the grid of
 * four games with costs, locks and balance, buying and cancelling, and the too-few-coins dialog.
 * They also cover the countdown's formatting, ticking, reset, rotation and background behaviour.
 * Each test writes the wallet before starting the activity, so the screen reads that state on
 * creation.
 */
package com.prinelio.casino4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinelio.casino4.activities.GamesActivity;
import com.prinelio.casino4.main.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /** The centre pixels of the queen image and of every closed image. */
    private static final int QUEEN = 0xFFD32F2F;
    private static final int CLOSED = 0xFF5A5A5A;

    /**
     * Opens the same "wallet" file as the app; Robolectric clears app data between tests, so each
     * test begins with 0 coins and FULL_TIME seconds.
     */
    private final Preferences wallet = new Preferences(RuntimeEnvironment.getApplication());

    static GamesActivity startGames() {
        GamesActivity games = Robolectric.buildActivity(GamesActivity.class).setup().get();
        // settle lets entry animations and posted work finish before any assertion.
        App.settle();
        return games;
    }

    static View game(GamesActivity games, int position) {
        // The child index equals the adapter position only while the grid is unscrolled, as it is
        // just after start.
        return ((RecyclerView) games.findViewById(R.id.games_recycler)).getChildAt(position);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static int visibility(View parent, int id) {
        return parent.findViewById(id).getVisibility();
    }

    private static int centrePixel(View game) throws InterruptedException {
        ImageView image = game.findViewById(R.id.preview_image);
        // The image may be set after the layout pass, so this waits for it before reading a pixel.
        App.waitFor(() -> image.getDrawable() != null);
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(48, 48);
    }

    /** Taps the game and returns the dialog it opened under the tag. */
    private static Dialog tap(GamesActivity games, int position, String tag) {
        game(games, position).performClick();
        App.settle();
        // The tag tells which dialog opened: "sure" confirms a purchase, and "spend" appears when
        // coins fall short.
        return ((DialogFragment) games.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    @Test
    public void gridShowsLockedGamesCostsAndBalance() throws Exception {
        wallet.incrementCount(500);
        GamesActivity games = startGames();
        RecyclerView recycler = games.findViewById(R.id.games_recycler);
        assertEquals(4, recycler.getAdapter().getItemCount());
        // Four games in two columns, so positions 0 and 1 share the first row.
        assertEquals(2, ((GridLayoutManager) recycler.getLayoutManager()).getSpanCount());
        View queen = game(games, 0);
        View monkey = game(games, 1);
        assertEquals(View.VISIBLE, visibility(queen, R.id.preview_lock));
        assertEquals(View.VISIBLE, visibility(queen, R.id.preview_coin));
        // With 500 coins the first game, at 10, is affordable and the second, at 1000, is not; the
        // later tests rely on both.
        assertEquals("10", text(queen, R.id.preview_text));
        assertEquals("1000", text(monkey, R.id.preview_text));
        // The locked first game shows its own picture, while the second shows the closed one.
        assertEquals(QUEEN, centrePixel(queen));
        assertEquals(CLOSED, centrePixel(monkey));
        assertEquals("500", text(games.getWindow().getDecorView(), R.id.games_account));
        // No countdown is stored, so the plus button shows and the timer is hidden.
        assertEquals(View.VISIBLE, visibility(games.getWindow().getDecorView(), R.id.games_plus));
        assertEquals(View.GONE, visibility(games.getWindow().getDecorView(), R.id.games_timer));
    }

    @Test
    public void buyingTakesTheCostAndUnlocksForGoodCancelChangesNothing() throws Exception {
        wallet.incrementCount(500);
        GamesActivity games = startGames();

        Dialog sure = tap(games, 0, "sure");
        assertEquals("Buy this game for 10 coins?", text(sure.getWindow().getDecorView(), R.id.title));
        sure.findViewById(R.id.cancel_button).performClick();
        App.settle();
        assertFalse(sure.isShowing());
        // Cancel leaves both the balance and the lock untouched.
        assertEquals(500, wallet.getCount());
        assertEquals(View.VISIBLE, visibility(game(games, 0), R.id.preview_lock));

        sure = tap(games, 0, "sure");
        sure.findViewById(R.id.ok_button).performClick();
        App.settle();
        assertFalse(sure.isShowing());
        // 500 minus the cost of 10 gives 490, both in storage and on screen.
        assertEquals(490, wallet.getCount());
        assertEquals("490", text(games.getWindow().getDecorView(), R.id.games_account));
        assertEquals(View.GONE, visibility(game(games, 0), R.id.preview_lock));

        // A second, fresh activity proves the unlock was stored and not just drawn.
        View queen = game(startGames(), 0);
        assertEquals(View.GONE, visibility(queen, R.id.preview_lock));
        assertEquals(View.GONE, visibility(queen, R.id.preview_text));
    }

    @Test
    public void tooFewCoinsNamesTheCostAndChangesNothing() throws Exception {
        GamesActivity games = startGames();
        // The wallet starts empty, so tapping the 1000-coin game opens "spend", not "sure".
        Dialog spend = tap(games, 1, "spend");
        assertEquals("You need 1000 coins for this game", text(spend.getWindow().getDecorView(), R.id.title));
        spend.findViewById(R.id.ok_button).performClick();
        App.settle();
        assertFalse(spend.isShowing());
        assertEquals(0, wallet.getCount());
        assertEquals(View.VISIBLE, visibility(game(games, 1), R.id.preview_lock));
    }

    @Test
    public void countdownResumesFromStoredSecondsAndTicks() throws Exception {
        // From the default 36000 this leaves 3725 s, which is 1 h 2 min 5 s, so the timer reads
        // 01:02:05.
        wallet.subtractSecondsLeft(36000 - 3725);
        GamesActivity games = startGames();
        View screen = games.getWindow().getDecorView();
        assertEquals("01:02:05", text(screen, R.id.games_timer));
        assertEquals(View.VISIBLE, visibility(screen, R.id.games_timer));
        assertEquals(View.GONE, visibility(screen, R.id.games_plus));
        // The test expects exactly one tick by the time the value first drops: 3724, shown as
        // 01:02:04.
        App.waitFor(() -> wallet.getSecondsLeft() < 3725);
        assertEquals(3724, wallet.getSecondsLeft());
        assertEquals("01:02:04", text(screen, R.id.games_timer));
    }

    @Test
    public void atZeroTheCountdownResetsAndThePlusReturnsAlsoAfterARotation() throws Exception {
        // Leaves one second, so the first tick reaches zero and the stored value goes back to
        // 36000.
        wallet.subtractSecondsLeft(36000 - 1);
        ActivityController<GamesActivity> controller = Robolectric.buildActivity(GamesActivity.class).setup();
        App.waitFor(() -> wallet.getSecondsLeft() == 36000);
        // Recreation checks that the new activity reads the reset state: the timer text holds
        // 10:00:00 but is hidden, and the plus is back.
        controller.recreate();
        App.settle();
        assertEquals(36000, wallet.getSecondsLeft());
        View screen = controller.get().getWindow().getDecorView();
        assertEquals("10:00:00", text(screen, R.id.games_timer));
        assertEquals(View.GONE, visibility(screen, R.id.games_timer));
        assertEquals(View.VISIBLE, visibility(screen, R.id.games_plus));
    }

    @Test
    public void oneTimerAfterARotationAndNoneAfterLeaving() throws Exception {
        wallet.subtractSecondsLeft(36000 - 100);
        // Threads alive before setup are recorded, so the first new one named Timer-,
        // java.util.Timer's default name, is taken as the countdown thread.
        Set<Thread> threads = Thread.getAllStackTraces().keySet();
        ActivityController<GamesActivity> controller = Robolectric.buildActivity(GamesActivity.class).setup();
        Thread timer = Thread.getAllStackTraces().keySet().stream()
                .filter(t -> !threads.contains(t) && t.getName().startsWith("Timer-")).findFirst().get();
        controller.recreate();
        App.waitFor(() -> wallet.getSecondsLeft() < 100);
        long before = wallet.getSecondsLeft();
        Thread.sleep(3000);
        App.settle();
        long ticks = before - wallet.getSecondsLeft();
        // About three ticks are expected in 3 s; two timers each counting would roughly double
        // that and fail the range.
        assertTrue("ticks in 3 s: " + ticks, ticks >= 2 && ticks <= 4);

        // finish before destroy makes this a real exit rather than a rotation, after which the
        // first timer thread must end within 2 s.
        controller.get().finish();
        controller.pause().stop().destroy();
        timer.join(2000);
        assertFalse(timer.isAlive());
    }

    @Test
    public void ticksInTheBackgroundAllCount() throws Exception {
        wallet.subtractSecondsLeft(36000 - 100);
        ActivityController<GamesActivity> controller = Robolectric.buildActivity(GamesActivity.class).setup();
        // Once stopped, the activity stays in the background for 3.5 s of real time.
        controller.pause().stop();
        Thread.sleep(3500);
        App.settle();
        controller.start().resume();
        App.settle();
        long ticks = 100 - wallet.getSecondsLeft();
        // 3 to 5 ticks means the seconds kept counting while stopped, with none lost or doubled.
        assertTrue("ticks in 3.5 s: " + ticks, ticks >= 3 && ticks <= 5);
    }
}
