/*
 * Starts the main screen with a stored login type and an optional deep-link or push intent, then
 * reads the activities it asks for from Robolectric's queue of started activities. A later link
 * reaches the running screen through the kept controller's newIntent. The static DateFormatUtils
 * flags that a link sets outlive a test, so each test or the @After method clears the ones it
 * leaves set. The update test drives the lifecycle step by step so the remote config defaults are
 * in place before the screen fetches them.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import app.util.date.DateFormatUtils;
import ca.renlerix.retail.authorization.AuthorizationActivity;
import ca.renlerix.retail.force_update.ForceUpdateFragment;
import ca.renlerix.retail.landing.LandingFragment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import ca.renlerix.testing.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The main screen, injected by the app component: it routes by the stored login type, and its deep
 * links and push notifications start the login that the stored type calls for (registration and wallet
 * links: registration and the bank's sign-in), and an outdated
 * version is blocked by the update screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MainActivityTest {

    /**
     * Runs after every test, because the inbox-link test leaves the static tab flag set and it
     * would send later screens to the messages tab.
     */
    @After
    public void forgetTheTabToOpen() {
        DateFormatUtils.openMessageTab = false;
    }

    /**
     * Set by start and by the update test, so a test can deliver a later intent to the same
     * activity.
     */
    private ActivityController<TriangleMainActivity> controller;

    /**
     * Stores the login type before the activity exists, since setup runs create through resume and
     * the screen routes by that type; the idle runs the navigation it posts.
     */
    private TriangleMainActivity start(String loginType, Intent intent) {
        AppTestSupport.returningUser(loginType);
        controller = Robolectric.buildActivity(TriangleMainActivity.class, intent).setup();
        TriangleMainActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aUserWithNoLoginLandsOnTheLandingScreenWithoutTheBottomBar() {
        TriangleMainActivity activity = start("LOGIN_NOTHING", new Intent());

        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof LandingFragment);
        // Unlike a signed-in member's screen, the landing hides the bottom bar entirely, not
        // merely invisible.
        assertEquals(View.GONE, activity.binding.bottomNavigation.getVisibility());
    }

    @Test
    public void anInboxLinkForASignedOutUserStartsTheLoginAndKeepsTheTabToOpen() {
        Intent link = new Intent().putExtra("deeplink", "https://www.example.ca/inbox");
        TriangleMainActivity activity = start("TRIANGLE_LOGIN", link);

        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthorizationActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(11, login.requestCode);
        // The static flag, not the intent, carries the inbox request across the login, for use
        // once the member returns.
        assertTrue(DateFormatUtils.openMessageTab);
    }

    @Test
    public void registerAndWalletLinksLeaveForRegistrationAndTheBankSignIn() {
        TriangleMainActivity activity = start("TRIANGLE_LOGIN",
                new Intent().putExtra("deeplink", "https://www.example.ca/registre.html"));
        // After the member's login (11), the link starts registration.
        ShadowActivity.IntentForResult registration = shadowOf(activity).getNextStartedActivityForResult();
        // The queue's next entry is registration under request code 10, marked by the
        // isRegistration extra.
        assertEquals(10, registration.requestCode);
        assertTrue(registration.intent.getBooleanExtra("isRegistration", false));

        // A wallet link needs the bank's sign-in, whatever the member's loyalty login; the app then starts on it.
        controller.newIntent(new Intent().putExtra("deeplink", "https://www.example.ca/open-wallet"));
        ShadowActivity.IntentForResult bank = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, bank.requestCode);
        assertTrue(bank.intent.getBooleanExtra("isBankLogin", false));
        assertTrue(DateFormatUtils.openGoogleWallet);
        // Cleared right after the check so later tests do not start with a wallet to open.
        DateFormatUtils.openGoogleWallet = false;
        assertEquals("BANK_LOGIN", activity.mainViewModel.preferences.getLandingLoginMethod());
    }

    @Test
    public void aPushNotificationForASignedOutUserOpensTheLoginForTheNotification() {
        TriangleMainActivity activity = start("TRIANGLE_LOGIN", new Intent());
        // Takes off the login started on setup, so the next read sees only the one the
        // notification causes.
        shadowOf(activity).getNextStartedActivityForResult();

        // The notification is recognised by its action alone; the intent carries no extras.
        controller.newIntent(new Intent("ca.renlerix.FIREBASE_PUSH_NOTIFICATION"));

        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, login.requestCode);
        assertTrue(login.intent.getBooleanExtra("for_triangle_notification", false));
    }

    @Test
    public void anOutdatedAppIsBlockedByTheUpdateScreenWhichOpensTheStore() {
        // The required-update flag is set together with a minimum version of 99.0.0.
        Map<String, Object> config = new HashMap<>();
        config.put("triangleAppUpdateRequired_Android", true);
        config.put("minimumVersionRequired_Android", "99.0.0");
        // commit() writes synchronously, so the value is stored before the activity is built.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
                .putBoolean("ca.renlerix.retail.prefs_tc_accept", true).commit();
        // Only create() runs here, so the defaults below are set before start() triggers the
        // fetch.
        controller = Robolectric.buildActivity(TriangleMainActivity.class, new Intent()).create();
        // What the remote config holds when the main screen fetches it on start.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        // Finishes the lifecycle in the order setup() would use, now that the config holds the
        // values.
        TriangleMainActivity activity = controller.start().postCreate(null).resume().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The update screen is started with startActivity, not for a result, so the plain queue is
        // read.
        Intent blocked = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthorizationActivity.class.getName(), blocked.getComponent().getClassName());
        assertTrue(blocked.getBooleanExtra("isForceUpdate", false));

        // The update screen that AuthorizationActivity starts on, injected from the app's map.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Gives the bare host the app's theme before its content view is inflated.
        host.setTheme(R.style.AppTheme);
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        // Attaches a NavController to the container so the fragment's navigation lookup finds one.
        Navigation.setViewNavController(container, new NavController(host));
        // commitNow creates the fragment's view at once, so the button can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), new ForceUpdateFragment()).commitNow();
        container.findViewById(R.id.action_button).performClick();

        Intent store = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Expects a store link built from the host's package name, which under Robolectric is the
        // app's package.
        assertEquals("market://details?id=" + host.getPackageName(), store.getDataString());
    }
}
