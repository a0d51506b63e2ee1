/*
 * Seeds a cardholder on the replacement gateway and attaches one offer to the account. The test
 * then signs the member in on a host built with the offer subcomponent and shows the offer
 * fragment with a matching GartaZaModel. Pressing the accept button must set the offer's status on
 * the gateway's JSON before the confirm dialog is answered. Answering it positively must navigate
 * to paymentFragment, carrying the same model and a payment entry for the card's reference.
 */
package ca.renlerix.bank.brilanix.collection_offer;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Bundle;

import java.util.ArrayList;

import androidx.navigation.NavController;

import app.auth.callbacks.GatewayTestSupport;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.GartaZaSubcomponent;
import ca.renlerix.bank.brilanix.R;
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import replacementserver.ReplacementServer;

/** The collection offer: accepting it records the answer, and the confirmed offer opens the payment screen with it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class GartaZaFragmentTest {

    @Test
    public void acceptedOfferOpensThePaymentScreenWithTheOffer() throws Exception {
        ReplacementServer server = GatewayTestSupport.start();
        // The returned account JSON is edited directly. The offer added to it is the object whose
        // status the test reads later.
        JsonObject account = GatewayTestSupport.seedCardholder(server, "gia.offer", "TR-7406");
        JsonObject offer = new JsonObject();
        offer.addProperty("offerCode", "FMPP");
        offer.addProperty("offerType", "COLL");
        JsonArray offers = new JsonArray();
        offers.add(offer);
        account.add("offers", offers);
        AppTestSupport.Host host = AppTestSupport.startHost(c -> new GartaZaSubcomponent(c));
        // Sign-in uses the component of the host just started, so the fragment shown in this host
        // runs as the signed-in member.
        GatewayTestSupport.bankSignIn(host.component, "gia.offer");

        // Called before the fragment is shown, as in the other Compose-screen tests here.
        AppTestSupport.resumeComposeUiDispatcher();
        GartaZaFragment fragment = new GartaZaFragment();
        BankCardInfo card = new BankCardInfo("ACTIVE", "PRIMARY", "************7406", "OMX", "TR-7406", "true", "MASTERCARD", null);
        // The model's reference, type and code match the seeded offer, and 75.0 is its amount.
        GartaZaModel model = new GartaZaModel("TR-7406", card, "COLL", "FMPP", 75.0);
        ArrayList<GartaZaModel> list = new ArrayList<>();
        list.add(model);
        Bundle args = new Bundle();
        args.putParcelableArrayList("bank_dashboard_coll_offer_list", list);
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // Attaching the app graph lets the test watch where the fragment navigates.
        NavController nav = AppTestSupport.appGraph(fragment, R.xml.nav_graph);
        String accept = host.getString(R.string.offer_context_menu_button_title);
        // The button's label comes from the string resource, so the click does not depend on its
        // literal wording. The wait also needs the payment info to be loaded first.
        AppTestSupport.idleUntil(() -> fragment.getPaymentInfo() != null && AppTestSupport.texts(fragment.requireView()).contains(accept));

        AppTestSupport.click(fragment.requireView(), accept);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The status is checked before the dialog's positive button is pressed. So the answer is
        // recorded when the offer is accepted, not when the dialog is confirmed.
        assertEquals("ACCEPT", offer.get("status").getAsString());
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.paymentFragment);

        Bundle payment = nav.getCurrentBackStackEntry().getArguments();
        // Parcelable equality: the payment screen must receive a model equal to the one given in
        // the arguments.
        assertEquals(model, payment.getParcelable("collectionInfo"));
        assertEquals("TR-7406", ((ca.renlerix.retail.bank.network.core.model.BankPaymentInfo) payment.getParcelable("paymentCardModel")).transientReference);
    }
}
