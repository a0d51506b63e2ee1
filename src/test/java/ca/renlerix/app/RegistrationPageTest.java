/*
 * Starts the main activity for a returning user whose stored state is a registration in progress,
 * and checks where it lands. It must land on the registration web page destination, whose view
 * model is exactly WebViewModel rather than any subclass, with a URL already loaded into its web
 * view. The shared replacement server and network access are set up before the activity is built.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import account.webview.WebViewModel;
import app.webregistration.RegistrationWebFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/** A user who left in the middle of registration comes back to the registration page, injected by its own injector. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RegistrationPageTest {

    @Test
    public void aRegistrationInProgressReopensTheRegistrationPage() throws Exception {
        ReplacementServer.shared();
        AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext());
        AppTestSupport.returningUser("SIMPLIFIED_REGISTRATION");
        TriangleMainActivity activity = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup().get();
        // Runs the main looper's queued work from setup before waiting for the page.
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof RegistrationWebFragment);

        RegistrationWebFragment page = (RegistrationWebFragment) MainActivityRoutesTest.shown(activity);
        assertEquals(R.id.registrationWebPage, activity.navController.getCurrentDestination().getId());
        assertEquals("", page.requireArguments().getString("origin"));
        assertEquals(WebViewModel.class, page.viewModel.getClass());
        // Any loaded URL passes; only its presence is checked.
        assertNotNull(shadowOf(page.binding.webView).getLastLoadedUrl());
    }
}
