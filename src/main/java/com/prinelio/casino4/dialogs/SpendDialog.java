/*
 * Shows a notice built from the game's cost, with a single OK button that pulses and then closes
 * the dialog. The content comes from the spend_dialog layout placed inside an AlertDialog.
 */
package com.prinelio.casino4.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinelio.casino4.R;
import com.prinelio.casino4.main.utils.ViewAnimator;
import com.prinelio.casino4.model.Game;

public class SpendDialog extends GameDialog {

    public static SpendDialog newInstance(Game game) {
        // The cast holds because withGame returns the instance it was called on, which now carries
        // the game in its arguments.
        return (SpendDialog) new SpendDialog().withGame(game);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //---------------------------------------------------------------------layouts
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the AlertDialog builder owns the view, so any layout
        // params on the layout's root are ignored.
        View outerView = inflater.inflate(R.layout.spend_dialog, null);
        builder.setView(outerView);

        //---------------------------------------------------------------------buttons
        FrameLayout okBtn = outerView.findViewById(R.id.ok_button);
        // The only action is super::dismiss passed through ViewAnimator.pulse. Nothing is reported back
        // to the activity.
        okBtn.setOnClickListener(v -> ViewAnimator.pulse(v, super::dismiss));

        //---------------------------------------------------------------------text
        TextView titleTxt = outerView.findViewById(R.id.title);
        // game is already set here, since GameDialog.onCreate runs before onCreateDialog. getCost
        // therefore reads the game that was passed to newInstance.
        titleTxt.setText(String.format(getString(R.string.need_more), game.getCost()));

        //---------------------------------------------------------------------dialog
        return builder.create();
    }

}
