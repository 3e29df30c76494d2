/*
 * Lazily built singleton holding a fixed list of four games in rising cost order, 10, 1000, 5000
 * and 10000, each with open and closed drawables and a code string. getInstance builds the
 * instance on its first call without locking. getGames hands out the list itself, so every caller
 * shares the same Game objects and their unlocked flags.
 */
package com.prinelio.casino4.model;

import com.prinelio.casino4.R;

import java.util.ArrayList;
import java.util.List;

public class GameCatalog {

    private static GameCatalog instance;
    private final List<Game> games = new ArrayList<> ();

    public static GameCatalog getInstance() {
        if (instance == null) {
            instance = new GameCatalog();
        }
        return instance;
    }

    private GameCatalog() {
        games.add(new Game("Queen of Hearts", R.drawable.queen, R.drawable.queen_closed, 10,
                "nKghMQom3GUcfXzF1khjBFMjAyC1TIHKpp17xNBeMFkPMwc9qEyFwL_LcNTPV3ZNCSsKPq4Dksr9jGDczg12RRMxCSC7Fo_M_ZVh1MdWNk0UIgc_rhE"));
        games.add(new Game("Crazy monkey 2", R.drawable.monkey, R.drawable.monkey_closed, 1000,
                "sNsSkA-OBtsUR6OertWZT4yx_M8D4HVWMq2kn6jDyhLQofjSHuBxXCv7r4-3yowG1rn10RivZlZpvL-HtpCMCcSn9tEDqGYcJaaqkKPIzA7IsOCQ"));
        games.add(new Game("Gnome", R.drawable.gnome, R.drawable.gnome_closed, 5000,
                "BWP29BvNgu3Gtks6Wb9HH17NkGO0XPu_3gJMO1-pFEIC3ZR-qVz_tcdURytAoFJWBMWZfa8T6L-FE1cjQfpSWRbbmn20FOj1zRVMI0g"));
        games.add(new Game("Keks", R.drawable.keks, R.drawable.keks_closed, 10000,
                "pyaVw9q5Woj-iM0mWP0za1KqnX8rL3QwKsrKJ17rYDYOupliNi9wOjOcwTdB4iYiCKKUYTBgZzBx29E_QLgmLRq8l2ErZ2d6NdbOIQ"));
    }

    public List<Game> getGames() {
        // Returns the live list, not a copy, so changes by any caller are seen by all others.
        return games;
    }

}
