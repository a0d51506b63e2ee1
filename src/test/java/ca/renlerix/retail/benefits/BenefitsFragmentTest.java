/*
 * Starts a host whose injector builds a BenefitsFragmentFactory from the app component and injects
 * each instance it is given. It then shows a fresh benefits fragment and checks how many pages the
 * header pager's adapter reports.
 */
package ca.renlerix.retail.benefits;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import ca.renlerix.app.BenefitsFragmentFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import ca.renlerix.testing.AppTestSupport;
import org.robolectric.annotation.Config;
import ca.renlerix.app.DeviceStorageShadow;

/** The benefits screen, injected by its own injector from the app component, shows every partner's benefit page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsFragmentTest {

    @Test
    public void theHeaderPagerHoldsEachPartnersBenefit() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(
                component -> instance -> new BenefitsFragmentFactory(component).create(instance).inject(instance));

        BenefitsFragment fragment = new BenefitsFragment();
        AppTestSupport.show(host, fragment);

        ViewPager pager = fragment.requireView().findViewById(R.id.pager);
        // The adapter must report 11 pages, one for each partner's benefit, so a change in the
        // partner list changes this number.
        assertEquals(11, pager.getAdapter().getCount());
    }
}
