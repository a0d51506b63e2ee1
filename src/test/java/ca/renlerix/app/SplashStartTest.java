package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.splash_screen.SplashActivity;
import ca.renlerix.app.splash_screen.SplashScreenFragment;
import ca.renlerix.app.splash_screen.SplashScreenViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The app starts from its launcher: SplashActivity shows the splash screen, injected by the app
 * component, whose view model fetches the remote config and, for a new user with no forced
 * update, clears the way to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class SplashStartTest {

    @Test
    public void launcherShowsTheSplashScreenAndClearsTheWayOn() {
        // The splash's Lottie loops forever; frames stay off so the looper can be idled.
        ShadowChoreographer.setPaused(true);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        FragmentActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NavHostFragment host = (NavHostFragment) splash.getSupportFragmentManager().findFragmentById(R.id.splash_nav_host);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof SplashScreenFragment);
        assertTrue(shown.getView() instanceof ComposeView);

        SplashScreenViewModel viewModel = ((SplashScreenFragment) shown).getViewModel();
        // Remote config fetched and no profile to wait for: the launch may go on...
        assertEquals(Boolean.TRUE, viewModel.getCombinedLiveData().getValue());
        // ...and, with no update required, StartupNavigator is handed false: the main screen.
        assertEquals(Boolean.FALSE, viewModel.getStoreLiveData().getValue());
    }
}
