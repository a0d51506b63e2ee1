/*
 * Drives a partner benefits page in Robolectric against the shared replacement server. It first
 * seeds the "offers" state so that the offer with code W100 is unactivated and the customer id is
 * C100. It then opens the benefit-details destination, clicks the first offer row and waits until
 * that row reports ACTIVATED. Finally it checks that the server flag became "Y", that loading
 * ended and that the row label changed. The test and the @After hook both edit the shared server
 * state inside blocks synchronized on its state object.
 */
package offers.benefits;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import account.dto.LoyaltyDto;
import account.dto.ProfileDto;
import app.offerlist.OfferStatus;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.benefits.internal_benefits.InternalBenefitsDetailFragment;
import ca.renlerix.retail.ctt.offers.widget.benefits.BenefitsOfferWidget;
import ca.renlerix.testing.AppTestSupport;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import replacementserver.ReplacementServer;

/**
 * The Activate button of an offer in a loyalty member's partner page (offers widget, OfferActionClickListener, the
 * offers view model's activation): the server activates the offer and the list, loaded again, shows it activated.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsOfferActivateTest {

    private JsonElement customerId;

    @After
    public void serverBackAsSeeded() throws Exception {
        // Takes the same monitor the test and tiresOffer use, so the restore of the W100 flag and
        // the customer id happens as one step on the shared state.
        synchronized (ReplacementServer.shared().state) {
            tiresOffer().addProperty("offerActivated", "N");
            ReplacementServer.shared().state("offers").add("cTCACustomerID", customerId);
        }
    }

    @Test
    public void activateOnAPartnerOfferActivatesItAndTheListShowsItActivated() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        synchronized (ReplacementServer.shared().state) {
            // The previous value is saved before the overwrite on the next line; the order matters
            // because the restore writes back whatever was read here.
            customerId = ReplacementServer.shared().state("offers").get("cTCACustomerID");
            ReplacementServer.shared().state("offers").addProperty("cTCACustomerID", "C100");
            tiresOffer().addProperty("offerActivated", "N");
        }
        ProfileDto profile = new ProfileDto();
        profile.setLoyalty(new Gson().fromJson("{\"cardNumber\":\"6362630000000001\"}", LoyaltyDto.class));
        // Publishes a profile whose loyalty block holds only a card number through the account
        // repository's live data, before the page is started and can read it.
        host.component.accountRepositoryProvider.get().getAccountLiveData().setValue(profile);
        // The partner arguments give the details destination a logo resource, a title and a banner
        // code under the keys it reads.
        Bundle partner = new Bundle();
        partner.putInt("selected_internal_partner_logo_key", 2131231900);
        partner.putString("selected_internal_partner_title_key", "Canadian Tire");
        partner.putString("selected_internal_partner_banner_key", "CTR");
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.navigate_to_benefit_details, partner);
        AppTestSupport.idleUntil(() -> navHost.getChildFragmentManager().getPrimaryNavigationFragment() instanceof InternalBenefitsDetailFragment);
        InternalBenefitsDetailFragment page = (InternalBenefitsDetailFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        BenefitsOfferWidget widget = page.binding.getBenefitsOffer().benefitsOffer;
        // Dispatches a window-visibility change to VISIBLE on the widget directly, before waiting
        // for its first row to fill.
        widget.dispatchWindowVisibilityChanged(View.VISIBLE);
        RecyclerView offers = widget.recyclerView;
        // holder returns null until the RecyclerView has laid out position 0, so both the holder
        // and its bound offer are checked before the status is read.
        AppTestSupport.idleUntil(() -> holder(offers) != null && holder(offers).getOffer() != null);
        assertEquals(OfferStatus.ACTIVATE, holder(offers).getOffer().getOfferStatus());
        TextView label = holder(offers).itemView.findViewById(R.id.content_text);
        // Keeps the label text from before the click so the last assertion can compare it with the
        // action text after the row has rebound.
        String before = label.getText().toString();

        holder(offers).itemView.findViewById(R.id.content_layout).performClick();
        // holder(offers) is called again on each check, since the reloaded list may bind a
        // different view holder at position 0.
        AppTestSupport.idleUntil(() -> holder(offers) != null && holder(offers).getOffer().getOfferStatus() == OfferStatus.ACTIVATED);

        // The server-side W100 entry now says "Y", so the click reached the server and did not
        // only change local state.
        assertEquals("Y", tiresOffer().get("offerActivated").getAsString());
        assertEquals(Boolean.FALSE, widget.dataSource.loadingLiveData.getValue());
        assertEquals(host.getString(R.string.offer_view_holder), ((TextView) holder(offers).itemView.findViewById(R.id.content_text)).getText().toString());
        assertEquals(host.getString(R.string.action_text), before);
    }

    /**
     * Holder at adapter position 0 cast to OfferViewHolder; it is null while that row has no
     * laid-out view.
     */
    private static OfferViewHolder holder(RecyclerView offers) {
        return (OfferViewHolder) offers.findViewHolderForAdapterPosition(0);
    }

    /**
     * Scans the server's "offers" array for the entry whose offerCode is W100, under the state
     * lock. It returns that live JsonObject, so addProperty on it edits the server state directly,
     * and it returns null when no entry has that code.
     */
    private static JsonObject tiresOffer() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            for (JsonElement offer : ReplacementServer.shared().state("offers").getAsJsonArray("offers")) {
                if (offer.getAsJsonObject().get("offerCode").getAsString().equals("W100")) {
                    return offer.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
