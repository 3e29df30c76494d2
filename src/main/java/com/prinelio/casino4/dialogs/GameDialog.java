/*
 * Base for dialogs that show one Game. A subclass factory calls withGame to store the game in the
 * fragment arguments, and onCreate reads it back into the game field before the subclass builds
 * its dialog. The dialog window's background is made transparent.
 */
package com.prinelio.casino4.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinelio.casino4.model.Game;

public abstract class GameDialog extends DialogFragment {

    protected Game game;

    protected GameDialog withGame(final Game game) {
        Bundle args = new Bundle();
        args.putParcelable("game", game);
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must have been set through withGame. The same "game" key is read again when
        // the framework recreates the fragment.
        game = getArguments().getParcelable("game");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return super.onCreateView(inflater, parent, savedInstanceState);
    }

}
