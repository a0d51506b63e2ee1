/*
 * Drives the merge-card screen inside the app's real navigation graph under Robolectric and checks
 * that a pending merge routes to the merge-status error dialog. The host starts with the app
 * component's injector map. The graph is entered through the card-merge action, and the main
 * looper is idled so the screen exists before its binding and view model are touched. Typing a
 * card number and then setting the loyalty tier to PENDING triggers the navigation. The dialog
 * fragment is then found among the nav host's children and its message text is read.
 */
package ca.renlerix.retail.dalvizo.dalvizo.dalvizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import account.AccountCategory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.common.mergestatus.MergeStatusErrorDialog;
import ca.renlerix.testing.AppTestSupport;

import dagger.android.AndroidInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The merge-card screen in the app's graph: a merge already under way opens the merge-status error dialog (id_c44). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class MergeInProgressDialogTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aPendingMergeOpensTheMergeStatusDialog() throws Exception {
        // The lambda gets the app component and returns its injector map; casting that map to
        // AndroidInjector<Object> is why the method suppresses unchecked warnings.
        AppTestSupport.Host host = AppTestSupport.startHost(c -> (AndroidInjector<Object>) c.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.action_to_cardmerge, null);
        // Running the queued main-looper work finishes the navigation, so the primary navigation
        // fragment is set before it is cast and used.
        shadowOf(Looper.getMainLooper()).idle();
        DalviZoFragment screen = (DalviZoFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        screen.binding.prefixInput.setText("730000000074");
        // The profile's answer: a merge is pending.
        screen.getViewModel().loyaltyTier.setValue(AccountCategory.PENDING);
        // A second idle lets the tier change reach its observers and the navigation it causes run
        // before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id_c44, navHost.getNavController().getCurrentDestination().getId());
        MergeStatusErrorDialog dialog = null;
        // The dialog is found by type; if several match, the last one is kept, and if none match,
        // the getDialog call below throws a NullPointerException.
        for (Object f : navHost.getChildFragmentManager().getFragments()) {
            if (f instanceof MergeStatusErrorDialog) dialog = (MergeStatusErrorDialog) f;
        }
        AlertDialog shown = (AlertDialog) dialog.getDialog();
        assertTrue(shown.isShowing());
        // The expected text comes from the string resource rather than a literal. The actual text
        // is read from the platform's standard message view inside the AlertDialog.
        assertEquals(host.getString(R.string.merge_status_pending_message),
                ((TextView) shown.findViewById(android.R.id.message)).getText().toString());
    }
}
