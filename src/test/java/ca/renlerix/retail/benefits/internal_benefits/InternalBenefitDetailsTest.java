/*
 * Builds navigation by hand in a host that uses the component's injector map. The host gets a
 * FrameLayout content view and a NavHostController bound to its lifecycle and view model store,
 * with fragment and dialog navigators on that container. nav_graph is inflated and given an extra
 * BenefitsFragment destination as its start. The test then clicks the card on the pager's first
 * page and checks the details page's destination, argument, toolbar title and content visibility.
 * current() finds the shown fragment through the host's support fragment manager.
 */
package ca.renlerix.retail.benefits.internal_benefits;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.viewpager.widget.ViewPager;

import account.dto.ProfileDto;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.benefits.BenefitsFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A benefit page of the benefits screen opens the partner's details page through the app's nav graph; both
 * screens are injected by the app component's injector map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class InternalBenefitDetailsTest {

    @Test
    public void aBenefitPageOpensThePartnersDetails() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        // Signed in without a loyalty card: the page leaves the partner's offers out.
        host.component.accountRepositoryProvider.get().getAccountLiveData().setValue(new ProfileDto());
        // The container needs its own id because FragmentNavigator places fragments by container
        // id.
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        NavHostController nav = new NavHostController(host);
        nav.setLifecycleOwner(host);
        // The controller's view model store has to be set before setGraph is called.
        nav.setViewModelStore(host.getViewModelStore());
        FragmentNavigator fragments = new FragmentNavigator(host, host.getSupportFragmentManager(), container.getId());
        nav.getNavigatorProvider().addNavigator(fragments);
        // A dialog navigator is registered as well, so any dialog destinations in nav_graph have a
        // navigator when the graph is inflated.
        nav.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(host, host.getSupportFragmentManager()));
        // Lets views inside the container find this controller through Navigation.
        Navigation.setViewNavController(container, nav);
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        // A new destination with a generated id holds the benefits screen, so it can be the start
        // destination regardless of the graph's own start.
        FragmentNavigator.Destination benefits = fragments.createDestination();
        benefits.setId(View.generateViewId());
        benefits.setClassName(BenefitsFragment.class.getName());
        graph.addDestination(benefits);
        graph.setStartDestination(benefits.getId());
        nav.setGraph(graph);
        AppTestSupport.idleUntil(() -> current(host) instanceof BenefitsFragment);

        BenefitsFragment list = (BenefitsFragment) current(host);
        ViewPager pager = list.requireView().findViewById(R.id.pager);
        // The ViewPager adds page views lazily, so the test waits until the first page exists and
        // contains its card.
        AppTestSupport.idleUntil(() -> pager.getChildCount() > 0 && pager.getChildAt(0).findViewById(R.id.card) != null);
        pager.getChildAt(0).findViewById(R.id.card).performClick();
        AppTestSupport.idleUntil(() -> current(host) instanceof InternalBenefitsDetailFragment);

        assertEquals(R.id.navigate_to_benefit_details, nav.getCurrentDestination().getId());
        InternalBenefitsDetailFragment page = (InternalBenefitsDetailFragment) current(host);
        // The first page passes its title text as an argument to the details page.
        assertEquals(host.getString(R.string.welcome_to_ctr), page.requireArguments().getString("selected_internal_partner_title_key"));
        assertEquals(host.getString(R.string.toolbar_title_b93), page.binding.getToolbar().titleText);
        // The content layout is visible even though the signed-in profile has no loyalty card.
        assertEquals(View.VISIBLE, page.binding.getSimpleLayout().contentLayout.getVisibility());
    }

    /**
     * Prefers the primary navigation fragment. Without one it takes the last fragment in the
     * host's manager, or returns null when there are none.
     */
    private static Fragment current(AppTestSupport.Host host) {
        return host.getSupportFragmentManager().getPrimaryNavigationFragment() != null
                ? host.getSupportFragmentManager().getPrimaryNavigationFragment()
                : host.getSupportFragmentManager().getFragments().isEmpty() ? null
                : host.getSupportFragmentManager().getFragments().get(host.getSupportFragmentManager().getFragments().size() - 1);
    }
}
