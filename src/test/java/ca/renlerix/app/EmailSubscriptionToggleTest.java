/*
 * Opens account settings through SettingsRows, clicks the materialSwitch inside the
 * EmailCommunicationSwitcherItem row and drives the ConfirmationDialogFragment that appears. The
 * first test confirms, then polls the shared ReplacementServer's retail_auth preferences until an
 * entry for the member's address appears. It checks that entry's subscription flag and language,
 * and the view model's emailNotificationsEnabled. The second test recreates the activity and
 * checks that the sheet is gone. restore() undoes the shared state these tests touch: it closes
 * the screen, logs out of Gigya, removes the stored preference entry and resets two statics.
 */
package ca.renlerix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.gigya.Account2;
import app.settings.items.EmailCommunicationSwitcherItem;
import app.util.date.DateFormatUtils;
import ca.renlerix.retail.account.settings.AccountSettingsFragment;
import ca.renlerix.retail.account.settings.ConfirmationDialogFragment;
import ca.renlerix.testing.AppTestSupport;

import com.gigya.android.sdk.Gigya;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import product.ProductCode;
import replacementserver.ReplacementServer;

/**
 * Account settings' e-mail switch (the home header's settings icon): turning it over asks for confirmation in a
 * bottom sheet, and continuing records the member's new choice with the retail profile service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class EmailSubscriptionToggleTest {

    /**
     * The key the test looks for in the server's preferences; restore() removes it, so each run
     * starts with no recorded choice for this member.
     */
    private static final String EMAIL = "alex.tremblay@example.com";
    private final ProductCode loginStatus = DateFormatUtils.loginStatus;
    private SettingsRows screen;

    @After
    public void restore() throws Exception {
        if (screen != null) screen.close();
        Gigya.getInstance(Account2.class).logout();
        // Every access to the shared server state in this test holds the lock on server.state, the
        // same as the reads in the test body.
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("retail_auth").getAsJsonObject("preferences").remove(EMAIL);
        }
        DateFormatUtils.loginStatus = loginStatus;
        // A static flag, so without this reset it would carry into later tests in the same
        // process.
        AccountSettingsFragment.switchChecked = false;
    }

    @Test
    public void aConfirmedToggleRecordsTheMembersEmailChoice() throws Exception {
        // The member signs in through the app, whose session names the member to the profile service.
        screen = new SettingsRows(true);

        CompoundButton toggle = screen.row(row -> row instanceof EmailCommunicationSwitcherItem).itemView.findViewById(R.id.materialSwitch);
        // The expected result is the opposite of the switch's state before the click, so the test
        // holds whatever default the profile gives.
        boolean wanted = !toggle.isChecked();
        toggle.performClick();
        // Runs the posted work that shows the confirmation before it is looked up by the tag made
        // from its simple class name.
        shadowOf(Looper.getMainLooper()).idle();

        ConfirmationDialogFragment confirm = (ConfirmationDialogFragment) screen.settings.getParentFragmentManager()
                .findFragmentByTag(ConfirmationDialogFragment.class.getSimpleName());
        // Compares the exact class, so a plain dialog or a subclass of the bottom sheet would not
        // pass.
        assertEquals(BottomSheetDialog.class, confirm.requireDialog().getClass());
        confirm.requireView().findViewById(R.id.primaryButton).performClick();

        ReplacementServer server = ReplacementServer.shared();
        // Waits until the request has reached the server; only then is the stored choice read,
        // again under the same lock.
        AppTestSupport.idleUntil(() -> {
            synchronized (server.state) {
                return server.state("retail_auth").getAsJsonObject("preferences").has(EMAIL);
            }
        });
        synchronized (server.state) {
            JsonObject choice = server.state("retail_auth").getAsJsonObject("preferences").getAsJsonObject(EMAIL);
            assertEquals(wanted, choice.get("enableSubscription").getAsBoolean());
            assertEquals("en", choice.get("languages").getAsString());
        }
        // The view model is checked only after its own wait, since it can change after the server
        // has stored the choice.
        AppTestSupport.idleUntil(() -> Boolean.valueOf(wanted).equals(screen.settings.getViewModel().emailNotificationsEnabled.getValue()));
        assertEquals(wanted, screen.settings.getViewModel().emailNotificationsEnabled.getValue());
    }

    @Test
    public void theConfirmationSheetClosesWhenThePhoneTurnsUnderIt() throws Exception {
        screen = new SettingsRows(true);
        screen.row(row -> row instanceof EmailCommunicationSwitcherItem).itemView.findViewById(R.id.materialSwitch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.settings.getParentFragmentManager().findFragmentByTag(ConfirmationDialogFragment.class.getSimpleName()));

        // The activity and its fragments are made anew from their saved state (the main screen then sets its graph
        // again); the sheet, whose texts and listener were not kept, closes instead of failing to be made.
        screen.host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate builds a new activity instance, so the resumed TriangleMainActivity is found
        // through the lifecycle monitor instead of screen.host.
        Activity turned = null;
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof TriangleMainActivity) turned = a;
        }
        // The sheet was found through the settings fragment's parent manager, so the matching
        // manager, the nav host's child manager, is searched in the new activity.
        FragmentManager screens = ((FragmentActivity) turned).getSupportFragmentManager().findFragmentById(R.id.nav_host)
                .getChildFragmentManager();
        assertNull(screens.findFragmentByTag(ConfirmationDialogFragment.class.getSimpleName()));
    }
}
