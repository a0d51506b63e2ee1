package ca.renlerix.retail.benefits;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.retail.benefits.external_benefits.ExternalBenefitsDetailFragment;
import ca.renlerix.testing.AppTestSupport;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The benefits screen's partner tile opens the partner's page through the app's nav graph; both screens are injected
 * by the app component's injector map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class BenefitsPartnerTileTest {

    @Test
    public void aPartnerTileOpensThePartnersPage() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        NavHostController nav = new NavHostController(host);
        nav.setLifecycleOwner(host);
        nav.setViewModelStore(host.getViewModelStore());
        FragmentNavigator fragments = new FragmentNavigator(host, host.getSupportFragmentManager(), container.getId());
        nav.getNavigatorProvider().addNavigator(fragments);
        nav.getNavigatorProvider().addNavigator(new DialogFragmentNavigator(host, host.getSupportFragmentManager()));
        Navigation.setViewNavController(container, nav);
        // The app's graph, entered at the benefits screen.
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        FragmentNavigator.Destination benefits = fragments.createDestination();
        benefits.setId(View.generateViewId());
        benefits.setClassName(BenefitsFragment.class.getName());
        graph.addDestination(benefits);
        graph.setStartDestination(benefits.getId());
        nav.setGraph(graph);
        AppTestSupport.idleUntil(() -> current(host) instanceof BenefitsFragment);

        RecyclerView partners = current(host).requireView().findViewById(R.id.list);
        AppTestSupport.idleUntil(() -> partners.getChildCount() > 0);
        partners.getChildAt(0).findViewById(R.id.call_to_action_txt).performClick();
        AppTestSupport.idleUntil(() -> current(host) instanceof ExternalBenefitsDetailFragment);

        assertEquals(R.id.action_navigate_to_partner_detail, nav.getCurrentDestination().getId());
        ExternalBenefitsDetailFragment page = (ExternalBenefitsDetailFragment) current(host);
        assertEquals(R.drawable.ic_petro_canada_logo, page.requireArguments().getInt("selected_external_partner_logo_key"));
        assertEquals(host.getString(R.string.external_benefit_detail_button_text), page.binding.getButton().getText().toString());
    }

    private static Fragment current(AppTestSupport.Host host) {
        return host.getSupportFragmentManager().getPrimaryNavigationFragment() != null
                ? host.getSupportFragmentManager().getPrimaryNavigationFragment()
                : host.getSupportFragmentManager().getFragments().isEmpty() ? null
                : host.getSupportFragmentManager().getFragments().get(host.getSupportFragmentManager().getFragments().size() - 1);
    }
}
