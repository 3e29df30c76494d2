package android.arch.lifecycle;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for the LifecycleActivity of the early architecture components, which no served version
 * holds. The support FragmentActivity of 28.0.0 is already a LifecycleOwner and a ViewModelStoreOwner.
 */
public class LifecycleActivity extends FragmentActivity {
}
