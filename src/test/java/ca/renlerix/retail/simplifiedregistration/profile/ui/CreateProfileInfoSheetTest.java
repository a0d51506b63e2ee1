/*
 * Checks that the create-profile fragment's info icon opens a bottom sheet, and that the sheet's
 * confirm button closes it. The fragment is built by hand, injected through its own subcomponent
 * factory, and given the arguments that a link-card navigation action puts on the back stack.
 * After the fragment is shown, an analytics listener records the action of each registration
 * event. The test then compares that list with exactly one close action.
 */
package ca.renlerix.retail.simplifiedregistration.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;

import analytics.events2.SimplifiedLoyaltyRegistrationEvents;
import app.linkcard.listeners.ActionCreateProfileForLinkCardArgs;
import bottomsheet.dialog.ConfirmBottomSheet;
import ca.renlerix.app.CreateProfileSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Create profile's info icon (registration step 3) opens the phone-number sheet; its button closes it and says so. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateProfileInfoSheetTest {

    @Test
    public void theInfoIconOpensTheSheetWhoseButtonClosesIt() throws Exception {
        // The injector lambda builds one subcomponent per instance and injects into it, so the
        // analytics bus and the lazy sheet exist before the test reads them.
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new CreateProfileSubcomponentFactory(component).create(instance).inject(instance));
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_simplified_registration);
        // Navigating first places the action's origin, card number and e-mail on the current back
        // stack entry, and the hand-built fragment is then given those same arguments.
        nav.navigate(new ActionCreateProfileForLinkCardArgs("LinkRewardsCard", "636273998000", "ada@example.com"));
        CreateProfileFragment fragment = new CreateProfileFragment();
        fragment.setArguments(nav.getCurrentBackStackEntry().getArguments());
        AppTestSupport.show(host, nav, fragment);
        List<String> events = new ArrayList<>();
        // The listener keeps only registration events and stores their action strings, so the
        // later equality fails on any extra or different registration action.
        fragment.analyticsEventBus.getListeners().add(event -> {
            if (event instanceof SimplifiedLoyaltyRegistrationEvents) events.add(((SimplifiedLoyaltyRegistrationEvents) event).getEventAction());
        });

        fragment.binding.imageView.performClick();
        // Idling the main looper runs the posted dialog show before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ConfirmBottomSheet sheet = fragment.confirmBottomSheetLazy.getValue();
        assertTrue(sheet.getDialog().isShowing());

        sheet.requireView().findViewById(R.id.confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet must be dismissed, no longer added, and must have fired one close action; a
        // second event would break the list equality below.
        assertFalse(sheet.isAdded());
        assertEquals(List.of("registration_step3_mobileno_close"), events);
    }
}
