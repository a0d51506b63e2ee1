/*
 * Starts a host with the full injector map and no gateway. It opens notify-me's intro destination
 * with a card reference and enrolment state, taps the first clickable span in the description, and
 * checks that contact information opens with both values forwarded.
 */
package ca.renlerix.bank.notifyme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Notify-me's start screen (the app's nav graph): its contact-information link opens the contact information with the card and enrolment state. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class NotifyMeContactInfoLinkTest {

    @Test
    public void theContactInfoLinkOpensTheContactInformation() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.Host host = AppTestSupport.startHost(c -> c.createInjectorMap());
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-7905");
        args.putString("notifyMeEnrolmentState", "NOT_ENROLLED");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.notifyMeIntroFragment, args);
        NavController nav = navHost.getNavController();
        // Lets the start destination be created before it is read and cast.
        shadowOf(Looper.getMainLooper()).idle();
        // The intro destination is hosted by BankNotifyMeAlertSettingsFragment, as the cast shows.
        // A different screen class would throw here.
        BankNotifyMeAlertSettingsFragment start =
                (BankNotifyMeAlertSettingsFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        Spanned text = (Spanned) start.binding.tabDesc.getText();
        // Calls the first ClickableSpan's onClick directly. The index throws if the description
        // has no span.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(start.binding.tabDesc);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.contactInformationFragment, nav.getCurrentDestination().getId());
        // The arguments on the new entry must match the two values passed in at the start,
        // unchanged.
        Bundle sent = nav.getCurrentBackStackEntry().getArguments();
        assertEquals("TR-7905", sent.getString("transientReferenceId"));
        assertEquals("NOT_ENROLLED", sent.getString("notifyMeEnrolmentState"));
    }
}
