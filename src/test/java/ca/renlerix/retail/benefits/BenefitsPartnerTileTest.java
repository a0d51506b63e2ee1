/*
 * Signs in through the login with a partners deeplink, using MainActivityRoutesTest's helpers, and
 * waits for the benefits screen the home opens for that link. It then clicks the first partner
 * tile's call to action and checks the nav destination and the partner page's argument and button
 * text. The activity is kept in a field so closeScreens can empty its decor view after the test.
 */
package ca.renlerix.retail.benefits;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.MainActivityRoutesTest;
import ca.renlerix.app.TriangleMainActivity;
import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment;
import ca.renlerix.testing.AppTestSupport;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The benefits screen (link partners): a partner tile opens the partner's page through the app's nav graph. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsPartnerTileTest {

    private TriangleMainActivity activity;

    @After
    public void closeScreens() {
        // The home's endless animations go with its views.
        if (activity != null) ((ViewGroup) activity.getWindow().getDecorView()).removeAllViews();
    }

    @Test
    public void aPartnerTileOpensThePartnersPage() throws Exception {
        // Registers Picasso's content provider before any screen is shown, so the tiles' image
        // loading has Picasso set up.
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = MainActivityRoutesTest.signInThroughTheLogin(new Intent().putExtra("deeplink", "https://www.example.ca/partners"));
        BenefitsFragment benefits = (BenefitsFragment) MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(activity, BenefitsFragment.class);

        RecyclerView partners = benefits.requireView().findViewById(R.id.list);
        // Measuring with unspecified specs and laying out at a fixed size on every poll makes the
        // RecyclerView attach rows for its adapter. The wait ends once at least one row is
        // attached.
        AppTestSupport.idleUntil(() -> {
            partners.measure(0, 0);
            partners.layout(0, 0, 1080, 4000);
            return partners.getChildCount() > 0;
        });
        // Only the first tile is used; its call-to-action text is the clickable part.
        partners.getChildAt(0).findViewById(R.id.call_to_action_txt).performClick();
        AppTestSupport.idleUntil(() -> MainActivityRoutesTest.shown(activity) instanceof ExternalBenefitsDetailFragment);

        // The current destination carries the id action_navigate_to_partner_detail.
        assertEquals(R.id.action_navigate_to_partner_detail, activity.navController.getCurrentDestination().getId());
        ExternalBenefitsDetailFragment page = (ExternalBenefitsDetailFragment) MainActivityRoutesTest.shown(activity);
        // The first tile passes its logo resource under the key the partner page reads to pick its
        // partner.
        assertEquals(R.drawable.ic_petro_canada_logo, page.requireArguments().getInt("selected_external_partner_logo_key"));
        assertEquals(activity.getString(R.string.external_benefit_detail_button_text), page.binding.getButton().getText().toString());
    }
}
