/*
 * ButterKnife binding for GamesActivity: the constructor finds the timer text, plus image and
 * balance text in the source view and assigns them to the activity's fields, throwing if an ID is
 * missing or has another type. unbind clears those fields.
 */
package com.prinelio.casino4.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinelio.casino4.R;

public class GamesActivity_ViewBinding implements Unbinder {

    private GamesActivity target;

    public GamesActivity_ViewBinding(GamesActivity target, View source) {
        this.target = target;
        target.mTimer = Utils.findRequiredViewAsType(source, R.id.games_timer, "field 'mTimer'", TextView.class);
        target.mPlus = Utils.findRequiredViewAsType(source, R.id.games_plus, "field 'mPlus'", ImageView.class);
        target.mAccount = Utils.findRequiredViewAsType(source, R.id.games_account, "field 'mAccount'", TextView.class);
    }

    @Override
    public void unbind() {
        GamesActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimer = null;
        target.mPlus = null;
        target.mAccount = null;
    }

}
