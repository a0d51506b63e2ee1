/*
 * Signs in through the login while the shared server member has no lmsProfileId, so the card
 * options screen appears, then clicks through to AddCardFragment. `addCard` keeps the removed id
 * in `profileId`. The @After `restore` puts that id back and clears the activity's views, because
 * later tests in the same run reuse the same member. One test submits a pending card's digits and
 * expects id_b38 showing a LinkCardFormFragment whose screen name is linkCard. The other clicks
 * reject and expects id_b39 with screenname getCard.
 */
package ca.renlerix.retail.loyaltycards.addcard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.R;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.loyaltycards.cardoptions.CardOptionsFragment;
import ca.renlerix.retail.loyaltycards.linkcard.LinkCardFormFragment;
import ca.renlerix.testing.AppTestSupport;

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
 * A member with no card linked signs in and gets the card options; "link my card" opens adding a card by number
 * (account_link): a pending card goes on to the link-card form; "get a card" opens the form for a new card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class AddCardRoutesTest {
    private TriangleMainActivity activity;
    private NavController nav;
    /**
     * Holds the value removed from the member. It stays null until addCard runs, so restore only
     * adds the id back when a test actually removed it.
     */
    private JsonElement profileId;

    /**
     * Returns the member object inside the shared server state. Callers hold the state's lock
     * while they change it.
     */
    private static JsonObject member() throws Exception {
        return ReplacementServer.shared().state("loyaltycards").getAsJsonObject("member");
    }

    @After
    public void restore() throws Exception {
        // Only runs once a test has created the activity, since activity is null before addCard.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
        // The tests of one run share the server's member: its card is linked again.
        synchronized (ReplacementServer.shared().state) {
            if (profileId != null) member().add("lmsProfileId", profileId);
        }
    }

    private Fragment shown() {
        return MainActivityRoutesTest.shown(activity);
    }

    private AddCardFragment addCard() throws Exception {
        synchronized (ReplacementServer.shared().state) {
            // Removing the linked profile id before sign-in is what makes the login end on the
            // card options screen instead of the cards.
            profileId = member().remove("lmsProfileId");
        }
        // Registers Picasso's content provider, so Picasso has a context when the screens load
        // images.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent());
        nav = activity.navController;
        // Waits for the fragment's view as well as the fragment, because the next line reads its
        // binding.
        AppTestSupport.idleUntil(() -> shown() instanceof CardOptionsFragment && shown().getView() != null);
        ((CardOptionsFragment) shown()).binding.contentLayout.performClick();
        AppTestSupport.idleUntil(() -> shown() instanceof AddCardFragment && shown().getView() != null);
        return (AddCardFragment) shown();
    }

    @Test
    public void aPendingCardGoesOnToLinkTheCard() throws Exception {
        AddCardFragment fragment = addCard();

        // The twelve digits 730000000025 become the card number 6362730000000025 once the prefix
        // is added.
        fragment.binding.prefixInputField.setText("730000000025");
        fragment.binding.submitButton.performClick();
        AppTestSupport.idleUntil(() -> nav.getCurrentDestination().getId() == R.id.id_b38);

        assertEquals(R.id.id_b38, nav.getCurrentDestination().getId());
        assertEquals("6362730000000025", nav.getCurrentBackStackEntry().getArguments().getString("cardNumber"));
        // The destination changes before the fragment is shown, so the test waits for the form
        // separately before reading its screen name.
        AppTestSupport.idleUntil(() -> shown() instanceof LinkCardFormFragment);
        assertEquals("linkCard", ((LinkCardFormFragment) shown()).getScreenName());
    }

    @Test
    public void getACardOpensTheNewCardForm() throws Exception {
        AddCardFragment fragment = addCard();

        fragment.binding.rejectButton.performClick();
        // The navigation from the reject click completes once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(R.id.id_b39, nav.getCurrentDestination().getId());
        assertEquals("getCard", nav.getCurrentBackStackEntry().getArguments().getString("screenname"));
    }
}
