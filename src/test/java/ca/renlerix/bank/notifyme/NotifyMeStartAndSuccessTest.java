/*
 * Walks the notify-me flow from the success screen to the communication page, using the app's real
 * nav graph in Robolectric. A host starts with an injector that picks a subcomponent factory by
 * screen type. The graph is then opened at the success screen with a reference id and an ENABLED
 * enrolment state. Each click is followed by idling the main looper, because navigation and
 * fragment transactions run as posted work. The host component's preferences are shared by both
 * screens, so the test clears the stored state first and then checks that the edit link wrote it
 * back.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.BankNotifyMeAlertsSuccessSubcomponentFactory;
import ca.renlerix.app.BankNotifyMeCommunicationMethodSubcomponentFactory;
import ca.renlerix.app.BankNotifyMeInjectorFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.bank.notifyme.success.BankNotifyMeAlertsSuccessFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Notify-me, from the app's nav graph: the success screen's edit link keeps the enrolment state and reopens the
 * alert settings start screen, whose continue goes on to the communication page with the success page noted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeStartAndSuccessTest {

    @Test
    @SuppressWarnings("unchecked")
    public void successEditLinkReopensTheStartScreenWhichGoesOnToTheCommunicationPage() throws Exception {
        // Picasso's provider is registered before any screen starts, because these screens load
        // images through Picasso.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The injector is a function of the component that returns a per-screen injector. Each
        // branch injects one of the three screens the flow reaches, and any other fragment is left
        // uninjected.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> screen -> {
            if (screen instanceof BankNotifyMeAlertsSuccessFragment) {
                new BankNotifyMeAlertsSuccessSubcomponentFactory(c).create(screen).inject(screen);
            } else if (screen instanceof BankNotifyMeAlertSettingsFragment) {
                new BankNotifyMeInjectorFactory(c).create(screen).inject(screen);
            } else if (screen instanceof BankNotifyMeCommunicationMethodFragment) {
                new BankNotifyMeCommunicationMethodSubcomponentFactory(c).create(screen).inject(screen);
            }
        });
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7901");
        args.putString("notifyMeEnrolmentState", "ENABLED");
        // The graph's start destination is replaced by the success fragment, and the bundle
        // becomes its arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.ctcBankAlertSuccessFragment, args);
        NavController nav = navHost.getNavController();
        // Idling runs the pending navigation so the success fragment exists before it is read
        // below.
        shadowOf(Looper.getMainLooper()).idle();

        BankNotifyMeAlertsSuccessFragment success = (BankNotifyMeAlertsSuccessFragment) current(navHost);
        // Removing the stored state first means the later check proves the edit click wrote
        // ENABLED, rather than finding a value left from setup.
        host.component.clockProvider.get().preferences.edit().remove("notifymeState").commit();
        // The view with the id text is the success screen's edit link.
        success.requireView().findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ENABLED", host.component.clockProvider.get().preferences.getString("notifymeState", null));
        BankNotifyMeAlertSettingsFragment start = (BankNotifyMeAlertSettingsFragment) current(navHost);
        // The start screen receives the reference id from the success screen's arguments, and
        // isSuccessPage records that it was reached from the success screen.
        assertEquals("TR-7901", start.transientReferenceId);
        assertTrue(start.isSuccessPage);

        // This button is the start screen's continue action, despite its binding name.
        start.binding.viewBankLocationButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // id_2c0 is the communication method destination. The page type and source screen checked
        // next are the arguments that continue passed to it.
        assertEquals(R.id.id_2c0, nav.getCurrentDestination().getId());
        Bundle next = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7901", next.getString("transientReferenceId"));
        assertEquals("ConfirmCommunicationPage", next.getString("NotifyMePageType"));
        assertEquals("NotifyMe Alerts Success", next.getString("navigationFromWhichScreen"));
        assertEquals("ConfirmCommunicationPage", ((BankNotifyMeCommunicationMethodFragment) current(navHost)).getPageType());
    }

    /**
     * The primary navigation fragment of the host's child manager is the fragment shown for the
     * current destination.
     */
    private static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
