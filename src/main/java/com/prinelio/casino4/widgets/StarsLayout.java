/*
 * Builds three equal-width star images in code. The first tap on any of them becomes one random
 * prize, chosen only after the pulse animation ends and passed to the postman.
 */
package com.prinelio.casino4.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prinelio.casino4.R;
import com.prinelio.casino4.main.utils.ViewAnimator;

import java.util.Random;

/**
 * A row of stars. The first star tapped pulses and then wins a random prize, reported to the
 * postman; one prize a visit.
 */
public class StarsLayout extends LinearLayout {

    private static final int STARS = 3;
    private static final int[] PRIZES = {10, 50, 100, 500, 1000};

    private final Random random = new Random();
    private StarsPostman postman;
    private boolean won;

    public StarsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < STARS; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.star);
            star.setOnClickListener(this::onStarClick);
            // A width of 0 with weight 1 splits the row into three equal parts.
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void onStarClick(View star) {
        if (won) return;
        // Set before the animation starts, so taps during the pulse are ignored; nothing resets it
        // while this view exists.
        won = true;
        // Each of the five prizes is equally likely; postman must be set by the time the pulse
        // ends.
        ViewAnimator.pulse(star, () -> postman.onCoinsWon(PRIZES[random.nextInt(PRIZES.length)]));
    }

    public void setPostman(StarsPostman postman) {
        this.postman = postman;
    }

    public interface StarsPostman {
        void onCoinsWon(int coins);
    }
}
