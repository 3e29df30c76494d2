/*
 * Shows the catalog's games in a two-column grid with the coin balance and a countdown whose
 * remaining seconds are kept in Preferences. Tapping a game plays it if unlocked, asks for
 * confirmation if the balance covers the cost, or shows the spend dialog otherwise; confirming
 * deducts the cost, saves the unlock flag and redraws the grid. The plus button opens
 * StarsActivity with request 101, and a successful result starts the countdown. A retained
 * TimerViewModel produces per-second ticks, and an observer applies them to the stored time,
 * resetting it and bringing back the plus button at zero.
 */
package com.prinelio.casino4.activities;

import android.arch.lifecycle.LifecycleActivity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.casino4.R;
import com.prinelio.casino4.dialogs.SpendDialog;
import com.prinelio.casino4.dialogs.SureDialog;
import com.prinelio.casino4.main.a_play.PlayActivity;
import com.prinelio.casino4.main.utils.Preferences;
import com.prinelio.casino4.main.utils.ViewAnimator;
import com.prinelio.casino4.model.Game;
import com.prinelio.casino4.model.GameCatalog;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class GamesActivity extends LifecycleActivity implements SureDialog.OkCommand {

    @BindView (R.id.games_timer) TextView mTimer;
    @BindView (R.id.games_plus) ImageView mPlus;
    @BindView (R.id.games_account) TextView mAccount;

    private TimerViewModel timerViewModel;
    private GameAdapter gameAdapter;
    private Preferences wallet;

    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2, 5 and shows
     * "01:02:05". Hours are not wrapped, so 36000 shows "10:00:00"; %02d pads each part to at
     * least two digits.
     */
    private void showTime(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        mTimer.setText (String.format (Locale.getDefault (), "%02d:%02d:%02d", h, m, s));
    }

    /**
     * A ViewModel outlives configuration changes, so the Timer and the count of seconds not yet
     * applied survive a rotation; a null count means no ticks are pending.
     */
    public static class TimerViewModel extends ViewModel {
        private Timer timer;
        private MutableLiveData<Long> elapsed = new MutableLiveData<>();

        LiveData<Long> getElapsed() {
            return elapsed;
        }

        /**
         * Leaves a running timer alone, so the onCreate after a rotation adds no second one.
         */
        void start() {
            if (timer != null) return;
            timer = new Timer ();
            // The first tick comes after 1 s. Each tick adds one second to the value on the main
            // thread, because setValue must be called there, and the observer subtracts the
            // seconds from the stored time and clears the value.
            timer.scheduleAtFixedRate (new TimerTask () {
                @Override
                public void run() {
                    new Handler (Looper.getMainLooper ()).post (() -> {
                        Long sec = elapsed.getValue ();
                        elapsed.setValue (sec == null ? 1L : sec + 1);
                    });
                }
            }, 1000, 1000);
        }

        /**
         * Called from the observer, which fires only on ticks from a running timer, and from
         * onCleared after a null check. Nulling the field lets a later start create a new timer.
         */
        void stop() {
            timer.cancel ();
            timer = null;
        }

        @Override
        protected void onCleared() {
            if (timer != null) stop ();
        }
    }

    /**
     * Swaps the plus button for the timer. start does nothing if a timer is already running, so
     * calls from both onCreate and onActivityResult never double the tick rate.
     */
    private void startTimer() {
        ViewAnimator.show (mTimer);
        ViewAnimator.hide (mPlus);
        timerViewModel.start ();
    }

    @Override
    public void onOkClicked(Game game) {
        wallet.incrementCount (-game.getCost ());
        wallet.saveFlag (game);
        gameAdapter.refresh ();
        mAccount.setText (String.valueOf (wallet.getCount ()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the request code used by onPlusClick. Leaving StarsActivity without a win returns
        // no RESULT_OK, so the timer, grid and balance stay as they were.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            startTimer ();
            gameAdapter.refresh ();
            mAccount.setText (String.valueOf (wallet.getCount ()));
        }
    }

    public void onPlusClick(View view) {
        // pulse runs the callback after the press animation.
        ViewAnimator.pulse (view, () ->
            startActivityForResult (new Intent (this, StarsActivity.class), 101));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_games);
        ButterKnife.bind (this);
        // Preferences-backed store of the coin count, the remaining seconds and each game's unlock
        // flag, shared by the adapter and the observer.
        wallet = new Preferences (this);
        // Shows the stored time at once, before any tick arrives.
        showTime (wallet.getSecondsLeft ());

        RecyclerView recycler = findViewById (R.id.games_recycler);
        recycler.setLayoutManager (new GridLayoutManager (this, 2));
        gameAdapter = new GameAdapter (wallet);
        recycler.setAdapter (gameAdapter);

        mAccount.setText (String.valueOf (wallet.getCount ()));

        // ViewModelProviders.of(this) returns the same TimerViewModel after a rotation, so the
        // running timer and any pending ticks carry over to the new activity.
        timerViewModel = ViewModelProviders.of (this).get (TimerViewModel.class);

        // Under FULL_TIME (10 h) stored means a countdown has begun, so it resumes. Otherwise the
        // plus button is offered.
        if (wallet.getSecondsLeft () < Preferences.FULL_TIME) {
            startTimer ();
        } else {
            ViewAnimator.hide (mTimer);
            ViewAnimator.show (mPlus);
        }

        // LiveData delivers only while this activity is started, and ticks set while it is stopped
        // add up to one value on return. Clearing it keeps a new activity from taking it again.
        timerViewModel.getElapsed ().observe (this, sec -> {
            if (sec == null) return;
            wallet.subtractSecondsLeft (sec);
            timerViewModel.elapsed.setValue (null);
            long secondsLeft = wallet.getSecondsLeft ();
            if (secondsLeft > 0) {
                showTime (secondsLeft);
            } else {
                // A backlog of ticks larger than the time left also lands here, e.g. 1 s stored
                // and 3 ticks pending leaves -2, so the store is reset, the reset value is shown
                // and the timer stops.
                showTime (wallet.resetSecondsLeft ());
                timerViewModel.stop ();
                ViewAnimator.hide (mTimer);
                ViewAnimator.show (mPlus);
            }
        });
    }

    /**
     * Keeps the game and the balance from the latest bind, so onClick decides with the same
     * numbers the tile shows.
     */
    private static class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        final ImageView previewImage;
        final View lockView;
        final TextView coinText;
        final View coinView;
        Game game;
        int coins;

        GameViewHolder(View v) {
            super (v);
            v.setOnClickListener (this);
            previewImage = v.findViewById (R.id.preview_image);
            lockView = v.findViewById (R.id.preview_lock);
            coinText = v.findViewById (R.id.preview_text);
            coinView = v.findViewById (R.id.preview_coin);
        }

        @Override
        public void onClick(View view) {
            ViewAnimator.pulse (view, () -> {
                LifecycleActivity activity = (LifecycleActivity) view.getContext ();
                FragmentManager fm = activity.getSupportFragmentManager ();
                if (game.isUnlocked ()) {
                    Intent intent = new Intent (activity, PlayActivity.class);
                    intent.putExtra ("game", game);
                    activity.startActivity (intent);
                } else if (game.getCost () <= coins){
                    SureDialog.newInstance (game).show (fm, "sure");
                } else {
                    SpendDialog.newInstance (game).show (fm, "spend");
                }
            });
        }

        /**
         * Every view's visibility and image is set on each bind because holders are recycled. With
         * 10 coins, Queen of Hearts (cost 10) shows its open art and Crazy monkey 2 (cost 1000)
         * shows its closed art, both with the lock and price.
         */
        void bind(Game game, int coins) {
            this.coins = coins;
            this.game = game;
            Context context = itemView.getContext ();
            if (game.isUnlocked ()) {
                lockView.setVisibility (View.GONE);
                coinText.setVisibility (View.GONE);
                coinView.setVisibility (View.GONE);
                Picasso.with (context).load (game.getImageRes ()).into (previewImage);
            } else {
                lockView.setVisibility (View.VISIBLE);
                coinText.setVisibility (View.VISIBLE);
                coinView.setVisibility (View.VISIBLE);
                coinText.setText (String.valueOf (game.getCost ()));
                int img = game.getCost () <= coins ? game.getImageRes () : game.getClosedImageRes ();
                Picasso.with (context).load (img).into (previewImage);
            }
        }
    }

    /**
     * Shares the catalog's single list, so loadFlags sets the unlocked flag on the same Game
     * objects any other user of GameCatalog sees.
     */
    private static class GameAdapter extends RecyclerView.Adapter {

        private final List<Game> games = GameCatalog.getInstance ().getGames ();
        private final Preferences wallet;

        private GameAdapter(Preferences wallet) {
            this.wallet = wallet;
            // Flags are loaded before the first bind so saved unlocks show on the first draw.
            loadFlags ();
        }

        void loadFlags() {
            for (Game game : games) wallet.loadFlag (game);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder (parent, viewType);
        }

        public GameViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from (parent.getContext ()).inflate (R.layout.game_preview, parent, false);
            return new GameViewHolder (v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder ((GameViewHolder) holder, position);
        }

        public void bindViewHolder(GameViewHolder holder, int position) {
            // The balance is read on every bind, so a refresh after the balance changes redraws
            // affordability on all tiles.
            holder.bind (games.get (position), wallet.getCount ());
        }

        @Override
        public int getItemCount() {
            return games.size ();
        }

        /**
         * Reloads the stored flags, then notifyDataSetChanged rebinds every tile.
         */
        void refresh () {
            loadFlags ();
            notifyDataSetChanged ();
        }
    }

}
