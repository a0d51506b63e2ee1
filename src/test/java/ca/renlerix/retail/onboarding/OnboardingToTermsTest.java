/*
 * Shows OnboardingFragment as the start of a graph built from nav_graph plus one generated
 * destination, then ends onboarding through the view model with completeOnboarding(false). Once
 * the terms screen is the fragment shown in the container, the test sends a ScreenLoaded event
 * through a TermsEventHandler built for that screen. It then waits for the landing screen,
 * checking both the nav destination and the shown fragment class.
 */
package ca.renlerix.retail.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.FragmentNavigator;

import app.terms.TermsEventHandler;
import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.landing.LandingFragment;
import ca.renlerix.retail.termscondition.presentation.TermsConditionFragment;
import ca.renlerix.testing.AppTestSupport;
import eula.EulaEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Onboarding's end opens the terms screen and accepting goes home, through the app's nav graph and injector map. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class OnboardingToTermsTest {

    @Test
    public void theEndOfOnboardingOpensTheTermsAndAcceptingGoesHome() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        AppTestSupport.resumeComposeUiDispatcher();
        FrameLayout container = AppTestSupport.content(host);
        NavHostController nav = AppTestSupport.navHost(host, container);
        NavGraph graph = nav.getNavInflater().inflate(R.xml.nav_graph);
        // No code names where onboarding starts, so the test puts the onboarding screen first in the graph.
        FragmentNavigator.Destination onboarding =
                new FragmentNavigator.Destination(nav.getNavigatorProvider().getNavigator(FragmentNavigator.class));
        onboarding.setId(View.generateViewId());
        onboarding.setClassName(OnboardingFragment.class.getName());
        graph.addDestination(onboarding);
        graph.setStartDestination(onboarding.getId());
        // setGraph navigates to the start destination; idling the main looper completes that, so
        // the container holds the onboarding fragment.
        nav.setGraph(graph, null);
        shadowOf(Looper.getMainLooper()).idle();

        OnboardingFragment screen = (OnboardingFragment) AppTestSupport.shown(host, container);
        screen.getViewModel().completeOnboarding(false);
        AppTestSupport.idleUntil(() -> AppTestSupport.shown(host, container) instanceof TermsConditionFragment);
        assertEquals(TermsConditionFragment.class, AppTestSupport.shown(host, container).getClass());

        TermsConditionFragment terms = (TermsConditionFragment) AppTestSupport.shown(host, container);
        // The handler is built with the shown terms fragment and 0, and the event is invoked
        // directly rather than through a click.
        new TermsEventHandler(terms, 0).invoke(EulaEvent.ScreenLoaded.INSTANCE);
        AppTestSupport.idleUntil(() -> AppTestSupport.shown(host, container) instanceof LandingFragment);
        // Both the controller's destination and the container's fragment are checked, so the graph
        // entry and the shown screen must agree.
        assertEquals(R.id.landingFragment, nav.getCurrentDestination().getId());
        assertEquals(LandingFragment.class, AppTestSupport.shown(host, container).getClass());
    }
}
