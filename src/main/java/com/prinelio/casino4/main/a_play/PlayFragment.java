/*
 * Shows the HTML page of one game. After injection it reads the Game parcel from the hosting
 * activity's intent and asks PlayViewModel for the page, using the game's code and the stored
 * token. A page goes into the WebView; null, which also covers a failed request, shows the no-page
 * message instead.
 */
package com.prinelio.casino4.main.a_play;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.prinelio.casino4.R;
import com.prinelio.casino4.main.injection.AppInjector;
import com.prinelio.casino4.main.utils.Preferences;
import com.prinelio.casino4.model.Game;

import javax.inject.Inject;

/**
 * Shows the game server's page for the game of the activity's intent extra "game".
 */
public class PlayFragment extends Fragment implements AppInjector.Injectable {

    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject Preferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_play, container, false);
    }

    /**
     * Runs after the injection, which comes only after onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity must carry a Game under "game", and only its code is used.
        Game game = getActivity().getIntent().getParcelableExtra("game");
        WebView web = getView().findViewById(R.id.play_web);
        TextView message = getView().findViewById(R.id.play_message);
        // ViewModelProviders keeps the same PlayViewModel across a rotation, so a recreated
        // fragment observes the first request again rather than starting another.
        ViewModelProviders.of(this, viewModelFactory).get(PlayViewModel.class)
                .getPage(game.getCode(), preferences.getToken())
                .observe(this, page -> {
                    if (page != null) {
                        // loadDataWithBaseURL takes the string as it is, whereas loadData needs #
                        // and % characters encoded.
                        web.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
                    } else {
                        message.setText(R.string.no_page);
                        message.setVisibility(View.VISIBLE);
                    }
                });
    }
}
