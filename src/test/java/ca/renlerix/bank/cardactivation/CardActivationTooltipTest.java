/*
 * Opens the card activation screen as the start of the app's nav graph for card TR-1001 and clicks
 * its help row. The help sheet is then looked up in the activity's fragment manager under the tag
 * "BottomSheetDialogFragment". The test checks that the sheet shows the first paragraph of the
 * card modal text, and that its action button removes it.
 */
package ca.renlerix.bank.cardactivation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.BankCardActivationSubcomponentFactory;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ui.dialog.TransactionFilterDialog;

/** The card activation screen's help row (TooltipClickListener) opens the help sheet; its button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CardActivationTooltipTest {

    @Test
    public void theHelpRowOpensTheSheetWhichItsButtonCloses() throws Exception {
        GatewayTestSupport.start();
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");
        AppTestSupport.Host host = AppTestSupport.startHost(
                c -> instance -> new BankCardActivationSubcomponentFactory(c).create(instance).inject(instance));
        FrameLayout container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        // Making cardActivation the start destination lets the args below reach it directly.
        graph.setStartDestination(R.id.cardActivation);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-1001");
        args.putString("cardNumber", "**** 1001");
        args.putParcelable("bankCardInfo",
                new BankCardInfo("INACTIVE", "PRIMARY", "**** 1001", "OMP", "TR-1001", "true", "MC", null));
        nav.setGraph(graph, args);
        shadowOf(Looper.getMainLooper()).idle();
        BankCardActivationFragment screen = (BankCardActivationFragment) AppTestSupport.shown(host, container);

        screen.binding.listContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is attached to the activity's fragment manager, not to the nav host's child
        // manager.
        TransactionFilterDialog sheet = (TransactionFilterDialog) host.getSupportFragmentManager()
                .findFragmentByTag("BottomSheetDialogFragment");
        assertTrue(sheet.requireDialog().isShowing());
        // contains is used because the title may hold more than this one paragraph.
        assertTrue(sheet.binding.titleText.getText().toString().contains(host.getString(R.string.card_modal_para1)));

        sheet.binding.actionButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is no longer added once its action button has been clicked and the looper has
        // run.
        assertFalse(sheet.isAdded());
    }
}
