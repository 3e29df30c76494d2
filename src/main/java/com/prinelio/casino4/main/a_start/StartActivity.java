/*
 * Launcher host for the start screen: it sets the shared fragment layout, adds StartFragment only
 * on a fresh start, and gives dagger.android the injector that fills the fragment's fields.
 */
package com.prinelio.casino4.main.a_start;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.prinelio.casino4.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * Launcher activity. It only hosts StartFragment and hands injection on to it.
 */
public class StartActivity extends AppCompatActivity implements HasSupportFragmentInjector {

    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // After a recreation the FragmentManager restores StartFragment by itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new StartFragment()).commit();
        }
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Returns whatever StartActivityMembersInjector set, which is still null before injection.
        return fragmentInjector;
    }
}
