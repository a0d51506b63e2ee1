/*
 * Shows the rewards terms screen for a card number the test expects the service not to know,
 * presses the close button and waits for the fragment's dialog to have a view. The dialog's
 * subtitle must read the failure message. Pressing its button must remove the dialog and leave
 * navigation where it began.
 */
package ca.renlerix.retail.loyaltycards.rewards_tnc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.app.RewardsTermsFragmentInjectorFactory2;
import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Accepting the rewards terms for a card the service doesn't know shows an error dialog; its OK closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class RewardsTermsErrorDialogTest {

    @Test
    public void okClosesTheLinkErrorDialog() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new RewardsTermsFragmentInjectorFactory2(component).create(instance).inject(instance));
        Bundle args = new Bundle();
        args.putParcelable("linkCardData", new LinkCardDto("6362730000009999", "G1R4P5", 1980));
        args.putString("screenname", "linkCard");
        RewardsTermsAndConditionsFragment fragment = new RewardsTermsAndConditionsFragment();
        fragment.setArguments(args);
        NavController nav = AppTestSupport.graphNav(host, R.xml.nav_graph);
        // Read before the fragment is shown; the final check compares against it, so neither
        // showing the screen nor the failed link may move the nav controller.
        int start = nav.getCurrentDestination().getId();
        AppTestSupport.show(host, nav, fragment);

        fragment.binding.closeButton.performClick();
        AppTestSupport.idleUntil(() -> fragment.dialog != null && fragment.dialog.getView() != null);
        TextView said = fragment.dialog.requireView().findViewById(R.id.subtitle_text_4ff);
        assertEquals(fragment.getString(R.string.failure_message), said.getText().toString());

        fragment.dialog.requireView().findViewById(R.id.button_4fc).performClick();
        // isAdded turns false once the dialog fragment is removed from its manager, which the
        // button press is expected to cause.
        AppTestSupport.idleUntil(() -> !fragment.dialog.isAdded());
        assertFalse(fragment.dialog.isAdded());
        assertEquals(start, nav.getCurrentDestination().getId());
    }
}
