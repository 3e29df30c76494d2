/*
 * Decides where the app goes first. A stored usable token sends it straight to the games screen.
 * Otherwise StartViewModel requests a token, and a usable answer is saved before navigating, so
 * the next launch takes the quick path. An unusable answer, including the null from a failed
 * request, leaves the fragment showing the no-server text.
 */
package com.prinelio.casino4.main.a_start;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinelio.casino4.R;
import com.prinelio.casino4.main.injection.AppInjector;
import com.prinelio.casino4.main.utils.AuthChecker;
import com.prinelio.casino4.main.utils.Navigator;
import com.prinelio.casino4.main.utils.Preferences;

import javax.inject.Inject;

/**
 * Opens the games screen with the stored token, or with a new one from the game server. Without
 * one it stays, with a message.
 */
public class StartFragment extends Fragment implements AppInjector.Injectable {

    @Inject Preferences preferences;
    @Inject ViewModelProvider.Factory viewModelFactory;
    @Inject Navigator navigator;
    @Inject AuthChecker authChecker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_start, container, false);
    }

    /**
     * Runs after the injection, which comes only after onCreate.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // AuthChecker treats both null, the value when nothing is stored, and the empty string as
        // unusable.
        if (authChecker.isUsable(preferences.getToken())) {
            navigator.openGames(getActivity());
            // Returning here means no view model and no request are created.
            return;
        }
        StartViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(StartViewModel.class);
        viewModel.getToken().observe(this, token -> {
            if (authChecker.isUsable(token)) {
                preferences.saveToken(token);
                navigator.openGames(getActivity());
            } else {
                ((TextView) getView()).setText(R.string.no_server);
            }
        });
    }
}
