/*
 * Two tests share openTiresOffer, which signs in a returning user, sets the shared server's
 * activateDown flag and marks offer W100 not activated, gives the account repository a profile
 * with a loyalty card, and starts the nav graph at the benefit-details destination for the
 * Canadian Tire partner. It waits for InternalBenefitsDetailFragment, makes its offers widget
 * visible, checks that one offer is listed and taps it to reach OffersDetailFragment. With
 * activation up, Activate hides its button, shows the status indicator and sets W100's
 * offerActivated to "Y" on the server. With activation down, a something-went-wrong toast shows,
 * the button stays, the loader hides and the flag stays "N". The After method puts both server
 * values back.
 */
package ca.renlerix.retail.cttoffers.v2.weekly.detail;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import account.dto.LoyaltyDto;
import account.dto.ProfileDto;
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
import org.robolectric.shadows.ShadowToast;

import replacementserver.ReplacementServer;

/**
 * A loyalty member's partner page shows the partner's offers (offers widget, offers view model, the replacement
 * server's offers); tapping one opens its details, where Activate activates it on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class PartnerOfferDetailsTest {

    @After
    public void serverBackAsSeeded() throws Exception {
        // Same lock openTiresOffer takes to set these values.
        synchronized (ReplacementServer.shared().state) {
            ReplacementServer.shared().state("offers").addProperty("activateDown", false);
            tiresOffer().addProperty("offerActivated", "N");
        }
    }

    @Test
    public void aPartnerOfferOpensItsDetailsAndActivates() throws Exception {
        OffersDetailFragment details = openTiresOffer(false);
        assertEquals("Tires bonus", details.binding.titleText.getText().toString());

        details.binding.activateButton.performClick();
        // Polls until the button hides.
        AppTestSupport.idleUntil(() -> details.binding.activateButton.getVisibility() == View.GONE);

        assertEquals(View.VISIBLE, details.binding.statusIndicator.getVisibility());
        // Read from the server's own record, so this checks that the activation reached the
        // server.
        assertEquals("Y", tiresOffer().get("offerActivated").getAsString());
    }

    @Test
    public void aRefusedActivationKeepsTheOfferToActivate() throws Exception {
        OffersDetailFragment details = openTiresOffer(true);

        details.binding.activateButton.performClick();
        // Polls until any toast has shown.
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(details.getString(R.string.something_went_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, details.binding.activateButton.getVisibility());
        assertEquals(View.GONE, details.binding.loaderView.getVisibility());
        // The server's record is unchanged by the refused request.
        assertEquals("N", tiresOffer().get("offerActivated").getAsString());
    }

    /** The Canadian Tire partner page of a signed-in loyalty member, its offer W100 tapped. */
    private static OffersDetailFragment openTiresOffer(boolean activationDown) throws Exception {
        // The manifest's Picasso provider (Robolectric starts no content providers by itself).
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppTestSupport.returningUser("TRIANGLE_LOGIN");
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        synchronized (ReplacementServer.shared().state) {
            JsonObject offers = ReplacementServer.shared().state("offers");
            offers.addProperty("cTCACustomerID", "C100");
            // True makes the server refuse the activation the second test sends.
            offers.addProperty("activateDown", activationDown);
            // Reset here too, so each test starts from a not-activated offer whatever ran before.
            tiresOffer().addProperty("offerActivated", "N");
        }
        ProfileDto profile = new ProfileDto();
        profile.setLoyalty(new Gson().fromJson("{\"cardNumber\":\"6362630000000001\"}", LoyaltyDto.class));
        // The member's loyalty card comes from this profile.
        host.component.accountRepositoryProvider.get().getAccountLiveData().setValue(profile);

        Bundle partner = new Bundle();
        partner.putInt("selected_internal_partner_logo_key", 2131231900);
        partner.putString("selected_internal_partner_title_key", "Canadian Tire");
        partner.putString("selected_internal_partner_banner_key", "CTR");
        // The partner Bundle is the start destination's arguments.
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.navigate_to_benefit_details, partner);
        AppTestSupport.idleUntil(() -> current(navHost) instanceof InternalBenefitsDetailFragment);

        InternalBenefitsDetailFragment page = (InternalBenefitsDetailFragment) current(navHost);
        BenefitsOfferWidget widget = page.binding.getBenefitsOffer().benefitsOffer;
        // The widget's lifecycle follows its window's visibility (Robolectric doesn't report it on attach).
        widget.dispatchWindowVisibilityChanged(View.VISIBLE);
        RecyclerView offers = widget.recyclerView;
        // Polls until the list lays out at least one row.
        AppTestSupport.idleUntil(() -> offers.getChildCount() > 0);
        // Only the partner's (CTR) offer is listed.
        assertEquals(1, offers.getAdapter().getItemCount());
        offers.getChildAt(0).performClick();
        AppTestSupport.idleUntil(() -> current(navHost) instanceof OffersDetailFragment);
        // The tapped offer's details are the current destination.
        return (OffersDetailFragment) current(navHost);
    }

    /**
     * Scans the server's offers array under its lock for W100; returns null when no offer has that
     * code.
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

    /**
     * The primary navigation fragment of the nav host's child manager is the fragment of its
     * current destination.
     */
    private static Fragment current(NavHostFragment navHost) {
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
