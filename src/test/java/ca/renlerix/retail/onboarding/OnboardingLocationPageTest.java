/*
 * Starts the host with the app's injector map, resumes the Compose UI dispatcher and builds a nav
 * graph from nav_graph with an extra onboarding destination set as its start. The test clicks the
 * notification page's tagged button, waits for the view model's current page to become 1, clicks
 * the location page's button and checks the permission request. It then answers that request with
 * two denials and waits for the terms screen to be the fragment shown in the container.
 */
package ca.renlerix.retail.onboarding;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.FragmentNavigator;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Onboarding's pages: the notification page's button turns to the location page, whose button asks for location;
 * a refusal still ends onboarding (the store found by IP) and the terms screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class OnboardingLocationPageTest {

    @Test
    public void theLocationPageAsksForLocationAndARefusalGoesOnToTheTerms() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        FrameLayout container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        // As OnboardingToTermsTest: no code names where onboarding starts, so it is put first in the graph.
        FragmentNavigator.Destination onboarding =
                new FragmentNavigator.Destination(nav.getNavigatorProvider().getNavigator(FragmentNavigator.class));
        // A generated id cannot clash with ids already in the inflated graph.
        onboarding.setId(View.generateViewId());
        onboarding.setClassName(OnboardingFragment.class.getName());
        graph.addDestination(onboarding);
        graph.setStartDestination(onboarding.getId());
        // The graph is set only after the new start destination is added. The main looper is then
        // idled so the onboarding fragment exists before it is looked up.
        nav.setGraph(graph, null);
        shadowOf(Looper.getMainLooper()).idle();
        OnboardingFragment screen = (OnboardingFragment) AppTestSupport.shown(host, container);

        AppTestSupport.click(screen.requireView(), AppTestSupport.tagged("notificationPermissionPageNextButton"));
        // The location button is clicked only after the view model reports page 1, so the click
        // reaches the page that is on screen.
        AppTestSupport.framesUntil(() -> Integer.valueOf(1).equals(screen.getViewModel().getOnboardingUiState().getValue().getCurrentPage()));
        AppTestSupport.click(screen.requireView(), AppTestSupport.tagged("locationPermissionPageNextButton"));
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertArrayEquals(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                asked.requestedPermissions);
        // The denial is fed back with the request code and permissions taken from the recorded
        // request, one result per permission.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        AppTestSupport.idleUntil(() -> AppTestSupport.shown(host, container) instanceof TermsConditionFragment);
        assertEquals(TermsConditionFragment.class, AppTestSupport.shown(host, container).getClass());
    }
}
