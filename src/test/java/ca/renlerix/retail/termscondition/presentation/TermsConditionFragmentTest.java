/*
 * Checks the onboarding terms screen, built by its own injector inside a hand-made nav graph with
 * a terms destination and an empty home destination. The Compose dispatcher is resumed and the
 * choreographer paused, so frames only advance when a helper moves the clock. Each test picks a
 * province, loads the terms page, and then accepts or declines it. WebView loading is simulated by
 * reporting 100% progress to the page's chrome client. Tap and search helpers from AppTestSupport
 * find Compose nodes by text or test tag, and the local find walks plain views.
 */
package ca.renlerix.retail.termscondition.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static ca.renlerix.testing.AppTestSupport.click;
import static ca.renlerix.testing.AppTestSupport.tagged;
import static ca.renlerix.testing.AppTestSupport.window;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavAction;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavHostController;
import androidx.navigation.fragment.FragmentNavigator;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.TermsConditionSubcomponentFactory;
import ca.renlerix.retail.termscondition.R;
import ca.renlerix.testing.AppTestSupport;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The onboarding terms screen, injected by its own injector: a member outside Quebec reads the terms and accepts. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class TermsConditionFragmentTest {

    /**
     * An empty screen; it exists only so the accept action has a real fragment destination to land
     * on.
     */
    public static class Home extends Fragment {
    }

    /**
     * The host, nav controller and home id are set by showTerms, so every test calls it before
     * anything else.
     */
    private AppTestSupport.Host host;
    private NavHostController nav;
    private int homeId;

    /** The terms screen as the onboarding's nav host shows it, with its action to home. */
    private View showTerms() throws Exception {
        // This injector builds the terms subcomponent for each instance and injects into it,
        // rather than looking the screen up in the app's injector map.
        host = AppTestSupport.startHost(
                component -> instance -> new TermsConditionSubcomponentFactory(component).create(instance).inject(instance));
        // Needed before any Compose content is shown; otherwise a Compose callback lost at the end
        // of an earlier test leaves recomposition stalled for this one.
        AppTestSupport.resumeComposeUiDispatcher();
        // The page's loader animates forever: frames come only as the test moves the clock on.
        ShadowChoreographer.setPaused(true);
        // Each frame is 16 ms of looper clock, so the 100 ms idles below run about six frames.
        ShadowChoreographer.setFrameDelay(java.time.Duration.ofMillis(16));
        FrameLayout container = AppTestSupport.content(host);
        nav = AppTestSupport.navHost(host, container);
        FragmentNavigator fragments = nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        FragmentNavigator.Destination terms = new FragmentNavigator.Destination(fragments);
        terms.setId(View.generateViewId());
        terms.setClassName(TermsConditionFragment.class.getName());
        FragmentNavigator.Destination home = new FragmentNavigator.Destination(fragments);
        homeId = View.generateViewId();
        home.setId(homeId);
        home.setClassName(Home.class.getName());
        // The screen navigates with this action id, so it has to be on the terms destination and
        // lead to home.
        terms.putAction(R.id.action_termsCondition_to_home, new NavAction(homeId));
        graph.addDestination(terms);
        graph.addDestination(home);
        // Terms is the start destination, so setGraph alone puts the terms fragment in the
        // container.
        graph.setStartDestination(terms.getId());
        nav.setGraph(graph, null);
        // Lets the navigator's fragment transaction and the first frames run, so the fragment's
        // view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The fragment manager's fragment in the container is the terms screen just navigated to.
        return host.getSupportFragmentManager().findFragmentById(container.getId()).getView();
    }

    /** "Not in Quebec": the terms of the device's language open in the page, which then loads. */
    private WebView openTheTermsOutsideQuebec(View screen) throws Exception {
        // The page opens only after this choice; the URL check then shows that the English terms
        // were picked for this device.
        click(screen, n -> texts(n).contains(host.getString(R.string.master_or_label)));
        WebView page = find(screen, WebView.class);
        assertNotNull(page);
        assertEquals("http://127.0.0.1:8089/legal/eula-en", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView loads nothing, so full progress is reported by hand; the screen
        // reacts by showing its accept and decline buttons.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return page;
    }

    @Test
    public void aQuebecMemberReadsTheFrenchTermsAndAcceptsThem() throws Exception {
        View screen = showTerms();
        // This choice opens a language sheet in a window of its own, not within the screen's view.
        click(screen, n -> texts(n).contains(host.getString(R.string.eula_province_screen_sub_second)));
        // The language sheet, then the French terms sheet, each in a window of its own.
        click(window(n -> texts(n).contains(host.getString(R.string.eula_quebec_french))),
                n -> texts(n).contains(host.getString(R.string.eula_quebec_french)));
        // The terms sheet is found by its WebView's test tag, in whichever window shows it.
        View sheet = window(tagged("quebecWebView"));
        WebView page = find(sheet, WebView.class);
        assertEquals("http://127.0.0.1:8089/legal/eula-quebec-fr", shadowOf(page).getLastLoadedUrl());
        // The sheet's accept button is tapped only after the page reports it has fully loaded.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        click(sheet, tagged("tcAcceptButton"));
        assertEquals(homeId, nav.getCurrentDestination().getId());
    }

    @Test
    public void aMemberOutsideQuebecAcceptsTheTermsAndGoesHome() throws Exception {
        View screen = showTerms();
        openTheTermsOutsideQuebec(screen);
        // Once the page has loaded, accept and decline show; accepting goes on to home.
        click(screen, tagged("tcAcceptButton"));
        assertEquals(homeId, nav.getCurrentDestination().getId());
    }

    @Test
    public void decliningTheTermsSaysTheyMustBeAcceptedAndStays() throws Exception {
        View screen = showTerms();
        openTheTermsOutsideQuebec(screen);
        click(screen, tagged("tcDeclineButton"));
        // No province was chosen: the dialog gives the not-specified text, and the member stays on the terms.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String shown = AppTestSupport.texts(dialog);
        assertTrue(shown, shown.contains(host.getString(R.string.eula_termsandcon_notspecified_error_dialog_title)));
        click(dialog, tagged("declinePopupCloseButton"));
        // After the close button, the latest dialog must be dismissed, and the nav controller must
        // not have moved to home.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotEquals(homeId, nav.getCurrentDestination().getId());
    }

    /**
     * Returns the node's Text semantics as a string, or "" when there is none, so that contains()
     * never meets a null.
     */
    private static String texts(SemanticsNode node) {
        Object text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        return text == null ? "" : text.toString();
    }

    /**
     * Depth-first, the root first and then children in order; it returns the first view of the
     * type, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
