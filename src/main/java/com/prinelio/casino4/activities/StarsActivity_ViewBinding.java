/*
 * ButterKnife binding for StarsActivity: the constructor finds the game layout, the StarsLayout,
 * the balance text and the win panel in the source view and assigns them to the activity's fields,
 * throwing if any ID is missing or its view has another type. unbind clears all four fields.
 */
package com.prinelio.casino4.activities;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.casino4.R;
import com.prinelio.casino4.widgets.StarsLayout;

public class StarsActivity_ViewBinding implements Unbinder {

    private StarsActivity target;

    public StarsActivity_ViewBinding(StarsActivity target, View source) {
        this.target = target;
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constrain_layout, "field 'constraintLayout'", ConstraintLayout.class);
        target.starsFrame = Utils.findRequiredViewAsType(source, R.id.stars_frame, "field 'starsFrame'", StarsLayout.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.stars_account, "field 'account'", TextView.class);
        target.winFrame = Utils.findRequiredViewAsType(source, R.id.win_frame, "field 'winFrame'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        StarsActivity target = this.target;
        // The first unbind nulls target, so a second call throws IllegalStateException instead of
        // clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.constraintLayout = null;
        target.starsFrame = null;
        target.account = null;
        target.winFrame = null;
    }

}
