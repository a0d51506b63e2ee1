/*
 * Hosts the real nav graph at the promotion route inside a test activity whose injector map comes
 * from the app component. It then reads the benefit pages out of the shown fragment's child
 * fragment manager. The test waits until pages returns at least two pages, and shows checks each
 * page's title, subtitle and image against the string resources.
 */
package app.benefits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.benefits.BenefitsFragment;
import ca.renlerix.testing.AppTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The benefits screen, opened by its route in the app's nav graph (the home's promotion link), shows each partner's
 * benefit as a page (BenefitsDetailFragment, injected by the app component's injector map) with its own logo, title
 * and description.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsDetailFragmentTest {

    @Test
    public void eachBenefitPageShowsItsBenefit() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_graph, R.id.promotion_navigation, null);
        // The pages appear some frames after the screen does, so the test idles until at least two
        // of them have views.
        AppTestSupport.idleUntil(() -> pages(navHost).size() >= 2);

        List<BenefitsDetailFragment> pages = pages(navHost);
        shows(pages.get(0), host.getString(R.string.welcome_to_ctr), host.getString(R.string.ctr_benefits));
        shows(pages.get(1), host.getString(R.string.welcome_to_spc), host.getString(R.string.spc_benefits));
    }

    private static void shows(BenefitsDetailFragment page, String title, String description) {
        assertEquals(title, ((TextView) page.requireView().findViewById(R.id.title)).getText().toString());
        assertEquals(description, ((TextView) page.requireView().findViewById(R.id.subtitle)).getText().toString());
        assertNotNull(((ImageView) page.requireView().findViewById(R.id.image)).getDrawable());
    }

    /** The benefit pages the benefits screen's pager shows, in page order. */
    private static List<BenefitsDetailFragment> pages(NavHostFragment navHost) {
        List<BenefitsDetailFragment> pages = new ArrayList<>();
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // Until the benefits screen is shown with a view the list stays empty, which keeps the
        // idle loop waiting.
        if (!(shown instanceof BenefitsFragment) || shown.getView() == null) return pages;
        for (Fragment page : shown.getChildFragmentManager().getFragments()) {
            // Child fragments without a view are skipped, so every returned page can be read.
            if (page instanceof BenefitsDetailFragment && page.getView() != null) pages.add((BenefitsDetailFragment) page);
        }
        // The fragment manager's order need not match the pages' positions, so they are sorted by
        // the position argument each page carries; pages holding positions 1 and 0 come back as 0,
        // 1.
        pages.sort((a, b) -> a.requireArguments().getInt("benefits_model_position") - b.requireArguments().getInt("benefits_model_position"));
        return pages;
    }
}
