package ca.renlerix.app.splash_screen;

import android.app.Application;

import androidx.lifecycle.Observer;

import ca.renlerix.app.R;

import com.apiguard3.AGState;
import com.apiguard3.APIGuard;

/**
 * Observer that initializes APIGuard when its feature flag is on and it is not ready yet,
 * otherwise lets the view model continue; then stores the observed value and tries the SDK init.
 */
public final class ApiGuardInitObserver implements Observer {

    public final SplashScreenFragment fragment;

    public ApiGuardInitObserver(SplashScreenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Launch continues only when the enableShapeF5_Android flag is off or APIGuard has left
     * APIGuardStateNotReady. In both branches the value is stored and initSdks runs afterwards. A
     * null value throws on unboxing.
     */
    @Override
    public final void onChanged(Object properties) {
        boolean properties2 = (Boolean) properties;
        SplashScreenFragment splashFragment = fragment;
        SplashScreenViewModel viewModel = splashFragment.getViewModel();
        boolean enabled = viewModel.getApplicationSettings().featureFlags.isEnabled("enableShapeF5_Android");
        if (!enabled || APIGuard.getSharedInstance().getState() != AGState.APIGuardStateNotReady) {
            splashFragment.getViewModel().loadUserProfile();
        } else {
            APIGuard instance = APIGuard.getSharedInstance();
            Application application = splashFragment.requireActivity().getApplication();
            String string = splashFragment.getString(R.string.fused_lib_id);
            instance.initialize(application, splashFragment, 2131951618, string);
        }
        // This is stored before initSdks so that the call sees the new initComplete value.
        splashFragment.setInitComplete(properties2);
        splashFragment.initSdks();
    }
}
