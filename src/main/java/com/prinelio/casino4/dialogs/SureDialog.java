/*
 * Asks the user to confirm spending the game's cost. Confirming pulses the button, closes the
 * dialog and hands the game to the host activity through OkCommand, while cancelling only closes
 * it. The host is captured in onAttach, which the framework calls before onCreate and
 * onCreateDialog, so the OK handler has its listener by the time it can be clicked.
 */
package com.prinelio.casino4.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinelio.casino4.R;
import com.prinelio.casino4.main.utils.ViewAnimator;
import com.prinelio.casino4.model.Game;

public class SureDialog extends GameDialog {

    public static SureDialog newInstance(Game game) {
        return (SureDialog) new SureDialog().withGame(game);
    }

    /**
     * Holds the host activity, set in onAttach. It is non-null once attach succeeds, because any
     * other context throws there.
     */
    private OkCommand okCommand;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        //---------------------------------------------------------------------layouts
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View outerView = inflater.inflate(R.layout.sure_layout, null);
        builder.setView(outerView);

        //---------------------------------------------------------------------buttons
        FrameLayout okBtn = outerView.findViewById(R.id.ok_button);
        // super.dismiss() runs before the callback, both inside the pulse action.
        okBtn.setOnClickListener(v -> ViewAnimator.pulse(v, () -> {
            super.dismiss();
            okCommand.onOkClicked(game);
        }));

        FrameLayout cancelBtn = outerView.findViewById(R.id.cancel_button);
        // Cancel only calls super::dismiss. The activity is never told.
        cancelBtn.setOnClickListener(v -> ViewAnimator.pulse(v, super::dismiss));

        //---------------------------------------------------------------------text
        TextView titleTxt = outerView.findViewById(R.id.title);
        // Uses the same cost formatting as SpendDialog, applied to the are_you_sure text.
        titleTxt.setText(String.format(getString(R.string.are_you_sure), game.getCost()));

        //---------------------------------------------------------------------dialog
        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the Context passed to onAttach is checked, which is the host activity, so a parent
        // fragment that implements OkCommand is not found. A host that does not implement it fails
        // when the dialog is attached, before it is shown.
        if (context instanceof OkCommand) {
            this.okCommand = (OkCommand) context;
        } else {
            throw new ClassCastException("activity does not implement SureDialog.OkCommand");
        }
    }

    /**
     * Implemented by the activity that shows this dialog, which receives the game the user
     * confirmed.
     */
    public interface OkCommand {
        void onOkClicked(Game game);
    }

}
