package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.navigation.Navigation;

import com.braze.enums.inappmessage.ClickAction;
import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.InAppMessageOperation;
import com.braze.ui.inappmessage.listeners.IInAppMessageManagerListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;

import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Braze in-app messages on the main screen: with the in-app feature flag on, the screen registers its
 * own listener; a message whose link is one of the app's own opens that screen through the app's
 * deep-link routing instead of going back to Braze, and a signing-up user who is not signed in gets none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class InAppMessageLinkTest {

    private TriangleMainActivity startWithInAppMessages(String loginType) {
        AppTestSupport.returningUser(loginType);
        ActivityController<TriangleMainActivity> controller =
                Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The flag as the remote config holds it; the screen reads it when it is created (again).
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("featureFlagTriangleInapp_Android", true));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void anInAppLinkToTheAppOpensItsScreen() {
        TriangleMainActivity activity = startWithInAppMessages("LOGIN_NOTHING");
        IInAppMessageManagerListener listener = BrazeInAppMessageManager.getInstance().getInAppMessageManagerListener();

        InAppMessageSlideup message = new InAppMessageSlideup();
        message.setClickBehavior(ClickAction.URI, Uri.parse("exampleshop://app/register"));
        assertEquals(InAppMessageOperation.DISPLAY_NOW, listener.beforeInAppMessageDisplayed(message));
        listener.onInAppMessageClicked(message);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ClickAction.NONE, message.getClickAction());
        // "register" for a user with no login type: the sign-in screen, marked as registering.
        assertEquals(R.id.signInFragment,
                Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId());
        assertTrue(activity.mainViewModel.preferences.deeplinkRegistering);
    }

    @Test
    public void aSigningUpUserWhoIsNotSignedInGetsNoInAppMessage() {
        // Not signed in (the login status is static, and an earlier test in this JVM may have signed in)
        app.util.date.DateFormatUtils.loginStatus = product.ProductCode.NOT_LOGGED;
        startWithInAppMessages("TRIANGLE_SIGN_UP");
        IInAppMessageManagerListener listener = BrazeInAppMessageManager.getInstance().getInAppMessageManagerListener();

        assertEquals(InAppMessageOperation.DISCARD, listener.beforeInAppMessageDisplayed(new InAppMessageSlideup()));
    }
}
