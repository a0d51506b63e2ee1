/*
 * Tests card activation by opening its destination in the app's nav graph for card TR-1001 after
 * resetting that card's gateway state. open() resets the card, signs in, builds the host with an
 * injector per screen, and returns the activation screen. activate() fills the CVC and the four
 * PIN fields and submits. With the correct CVC, the success screen replaces the activation screen
 * and the card becomes activated. With a wrong CVC, a dialog shows while the card and the screen
 * stay as they were.
 */
package ca.renlerix.bank.cardactivation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import app.auth.callbacks.GatewayTestSupport;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.BankCardActivationSubcomponentFactory;
import ca.renlerix.app.BankCardActivationSuccessFragmentFactory;
import ca.renlerix.app.R;
import ca.renlerix.bank.cardactivation.success.BankCardActivationSuccessFragment;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonObject;

import dagger.android.AndroidInjector;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** Card activation from its nav destination: CVC and new PIN entered, Activate, then the success screen; a wrong CVC stops it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BankCardActivationFragmentTest {

    /**
     * Set by open(), and not shared between test runs of the class.
     */
    private ReplacementServer server;
    /**
     * The gateway's live JSON for card TR-1001; the tests read its activated flag after
     * submitting.
     */
    private JsonObject card;
    private AppTestSupport.Host host;
    /**
     * The content view that holds the nav host; shown() reads the current screen from it.
     */
    private FrameLayout container;

    /** Opens the card activation destination of the app's nav graph for the signed-in holder's inactive card. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private BankCardActivationFragment open() throws Exception {
        server = GatewayTestSupport.start();
        card = server.state("bankcards").getAsJsonObject("cards").getAsJsonObject("TR-1001");
        // The card is marked inactive and its miss counts are removed, so each open() starts from
        // the same card state whatever earlier runs left.
        card.addProperty("activated", false);
        card.remove("cvcMisses");
        card.remove("pinMisses");
        GatewayTestSupport.signIn("jane.doe", "Maple#2024");

        // Each screen gets its own injector, as the component's injector map gives them.
        host = AppTestSupport.startHost(c -> instance -> {
            // Raw factory types are used here, hence the suppressed warnings. The activation
            // screen gets its subcomponent factory and any other screen, which here is the success
            // screen, gets the success factory.
            AndroidInjector.Factory factory = instance instanceof BankCardActivationFragment
                    ? new BankCardActivationSubcomponentFactory(c) : new BankCardActivationSuccessFragmentFactory(c);
            factory.create(instance).inject(instance);
        });
        container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        // The start destination is set before setGraph, so the args below arrive as the activation
        // screen's arguments.
        graph.setStartDestination(R.id.cardActivation);
        Bundle args = new Bundle();
        args.putString("transientReferenceId", "TR-1001");
        args.putString("cardNumber", "**** 1001");
        args.putParcelable("bankCardInfo",
                new BankCardInfo("INACTIVE", "PRIMARY", "**** 1001", "OMP", "TR-1001", "true", "MC", null));
        nav.setGraph(graph, args);
        shadowOf(Looper.getMainLooper()).idle();
        return (BankCardActivationFragment) AppTestSupport.shown(host, container);
    }

    /** Types the CVC and the new PIN, whose fields are read in the order they are filled: two, four, three, one. */
    private static void activate(BankCardActivationFragment screen, String cvc, String pin) {
        screen.binding.numberField.editText.setText(cvc);
        // For "4821", inputTwo gets "4", inputFour "8", inputThree "2" and inputOne "1". The PIN
        // needs at least four characters, or substring throws.
        screen.binding.inputTwo.setText(pin.substring(0, 1));
        screen.binding.inputFour.setText(pin.substring(1, 2));
        screen.binding.inputThree.setText(pin.substring(2, 3));
        // substring(3) takes the rest of the string, so any characters past the fourth also go
        // into inputOne.
        screen.binding.inputOne.setText(pin.substring(3));
        screen.binding.submitButton.performClick();
    }

    @Test
    public void enteredCvcAndPinActivateTheCard() throws Exception {
        // CVC "314" is the one the gateway accepts for this card.
        activate(open(), "314", "4821");

        AppTestSupport.idleUntil(() -> AppTestSupport.shown(host, container) instanceof BankCardActivationSuccessFragment);
        assertTrue(card.get("activated").getAsBoolean());
        BankCardActivationSuccessFragment success = (BankCardActivationSuccessFragment) AppTestSupport.shown(host, container);
        // The success screen's product code "OMP" comes from the BankCardInfo passed into open().
        assertEquals("OMP", success.args.getProductCode());
        assertEquals(host.getString(R.string.credit_card_activate_success), success.binding.toolbar.title.getText().toString());
    }

    @Test
    public void wrongCvcShowsItsDialogAndTheCardStaysInactive() throws Exception {
        BankCardActivationFragment screen = open();
        activate(screen, "999", "4821");

        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(host.getString(R.string.bank_card_activate_onetrack_body_top),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(card.get("activated").getAsBoolean());
        // The same fragment instance still being shown proves that no navigation happened.
        assertSame(screen, AppTestSupport.shown(host, container));
    }
}
