/*
 * Fades and scales views with each view's own property animator over 200 ms.
 */
package com.prinelio.casino4.main.utils;

import android.view.View;

/**
 * Short view animations. Each starts from the view's current animation, which it replaces.
 */
public final class ViewAnimator {

    private static final long DURATION = 200;

    private ViewAnimator() {}

    public static void show(View view) {
        // cancel skips the end actions of a running animation, so a hide that is still fading out
        // will not set GONE after this show.
        view.animate().cancel();
        // Alpha is set to zero before the view turns visible, so it never flashes at full opacity.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION);
    }

    public static void hide(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(() -> view.setVisibility(View.GONE));
    }

    /**
     * Scales the view up and back, then runs the action.
     */
    public static void pulse(View view, Runnable action) {
        // Two halves of 100 ms each, so the action runs 200 ms after the call; nothing is
        // cancelled first here.
        view.animate().scaleX(1.2f).scaleY(1.2f).setDuration(DURATION / 2).withEndAction(() ->
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).withEndAction(action));
    }

    /**
     * Makes the view visible, scales it in from nothing, then runs the action.
     */
    public static void popIn(View view, Runnable action) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION).withEndAction(action);
    }
}
