/*
 * Checks the leave confirmation on the mailing address screen when the screen sits on top of
 * another destination. The graph starts at R.id.action_cdp_login_page and the test then navigates
 * to the postal address screen, so back has somewhere to return to. After two text changes it taps
 * the toolbar back button and answers No, then taps it again and answers Yes. A listener added to
 * the view model's analytics event bus records the event names along the way.
 */
package ca.renlerix.bank.postal.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import analytics.events2.BaseEvent;
import app.auth.callbacks.CardholderTestSupport;
import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.employment_info.repository.model.CardholderAddressDto;
import ca.renlerix.testing.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/**
 * The mailing address screen after an edit: the toolbar's back asks first; staying keeps the screen and records the tap,
 * leaving returns to the screen before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PostalAddressLeaveEditedTest {

    @Test
    public void backAfterAnEditAsksThenStaysOrLeaves() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        GatewayTestSupport.seedCardholder(server, "lou.leave", "TR-8321");
        AppTestSupport.Host host = GatewayTestSupport.bankHost("lou.leave", c -> c.createInjectorMap());
        CardholderTestSupport.stepUp(server, "lou.leave");
        // Starting here with null arguments leaves this destination under the postal screen on the
        // back stack.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_cdp_login_page, null);
        NavController nav = navHost.getNavController();
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-8321");
        args.putString("postalAddressInitiatedFrom", host.getString(R.string.address_type));
        args.putParcelable("cardholderAddress", new CardholderAddressDto(1800.0, "HOME", "1 Old Road", "", "TORONTO", "ON", "CA",
                "M5V2T6", "RENT", "1 Old Road", "", "TORONTO", "ON", "CA", "M5V2T6", false));
        args.putBoolean("isPrimaryCardHolder", true);
        // The postal screen is pushed over the start destination with the same cardholder
        // arguments the other postal tests use.
        nav.navigate(R.id.add_edit_postal_address_fragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        PostalAddressFragment postal = (PostalAddressFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        postal.binding.emailInput.setText("1");
        // Two changes are made because, as PostalAddressLeaveTest notes, only the second counts as
        // an edit.
        postal.binding.emailInput.setText("12");
        List<String> events = new ArrayList<>();
        // The listener is added after the edits, so only events from the back tap and the dialog
        // are recorded; each event is cast to BaseEvent to read its name.
        postal.getViewModel().getAnalyticsEventBus().getListeners().add(e -> events.add(((BaseEvent) e).getName()));
        postal.binding.toolbar.findViewById(R.id.backBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionNo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The back tap and No together must record exactly one event, go_back_address_tap.
        assertEquals(List.of("go_back_address_tap"), events);
        // assertSame proves that answering No keeps the very same fragment instance as the primary
        // child.
        assertSame(postal, navHost.getChildFragmentManager().getPrimaryNavigationFragment());

        postal.binding.toolbar.findViewById(R.id.backBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.actionYes).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Answering Yes pops back to the destination the graph started on.
        assertEquals(R.id.action_cdp_login_page, nav.getCurrentDestination().getId());
    }
}
