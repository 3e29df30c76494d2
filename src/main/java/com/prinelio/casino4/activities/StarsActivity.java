/*
 * Screen where StarsLayout reports a win through onCoinsWon, which adds the coins to the stored
 * balance, hides the game layout and pops in a panel showing the amount. Once that panel's
 * animation ends, back or a tap on the panel returns RESULT_OK to GamesActivity. Leaving before
 * that goes through the default back handling, which returns no OK result.
 */
package com.prinelio.casino4.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prinelio.casino4.R;
import com.prinelio.casino4.main.utils.Preferences;
import com.prinelio.casino4.main.utils.ViewAnimator;
import com.prinelio.casino4.widgets.StarsLayout;

public class StarsActivity extends AppCompatActivity implements StarsLayout.StarsPostman {

    @BindView(R.id.constrain_layout) ConstraintLayout constraintLayout;
    @BindView(R.id.stars_frame) StarsLayout starsFrame;
    @BindView(R.id.stars_account) TextView account;
    @BindView(R.id.win_frame) ConstraintLayout winFrame;

    private Preferences wallet;
    /**
     * Set only when the popIn animation completes, so until then back uses the default handling.
     */
    private boolean winShown;

    @Override
    public void onCoinsWon(int coins) {
        // The coins are saved to Preferences before any view changes, so the new balance is stored
        // even if the activity closes right away.
        wallet.incrementCount (coins);
        ViewAnimator.popIn (winFrame, () -> winShown = true);
        constraintLayout.setVisibility (View.GONE);
        TextView tv = winFrame.findViewById (R.id.win_coins);
        tv.setText (String.format (getString (R.string.coins), coins));
    }

    public void onBackClick(View view) {
        ViewAnimator.pulse (view, this::onBackPressed);
    }

    public void onWinClick(View view) {
        // The result goes to whichever activity started this one for a result; the intent only
        // carries it.
        setResult (RESULT_OK, new Intent (this, GamesActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (winShown) {
            // Passing null is allowed because onWinClick never reads its view.
            onWinClick (null);
        } else {
            super.onBackPressed ();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_stars);
        ButterKnife.bind (this);
        wallet = new Preferences (this);
        // Registers this activity as the receiver of StarsLayout's onCoinsWon calls.
        starsFrame.setPostman(this);
        winFrame.setOnClickListener (this::onWinClick);
        account.setText (String.valueOf (wallet.getCount ()));
    }
}
