/*
 * Drives the registration graph from its start destination to the create-ID screen, turns the
 * native sign-up flag off through that screen's view model, clicks the title, and waits until the
 * web page fragment is primary and has a view. It then checks the navigation controller's
 * destination and the URL the web view loaded, so a wrong route and a wrong address fail
 * separately.
 */
package ca.renlerix.retail.authorization.registration.create_id;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import ca.renlerix.app.DeviceStorageShadow;
import ca.renlerix.app.R;
import ca.renlerix.retail.webview.ctt.GalmeTixFragment;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The create-ID screen's title link with the native sign-up flow off (the settings store's enabled flag, which starts
 * on): the create-ID web page opens (galmeTix) on the sign-up address with the device language.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceStorageShadow.class)
public class CreateIdWebPageLinkTest {

    @Test
    public void theTitleLinkOpensTheCreateIdWebPage() throws Exception {
        AppTestSupport.Host host = AppTestSupport.startHost(component -> component.createInjectorMap());
        NavHostFragment navHost = AppTestSupport.startGraph(host, R.xml.nav_registration, R.id.nav_registration_start, null);
        NavController nav = navHost.getNavController();
        // Runs the posted navigation work so the start destination's fragment exists before it is
        // read as the primary child.
        shadowOf(Looper.getMainLooper()).idle();
        CreateIdFragment createId = (CreateIdFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();

        // The flag is cleared before the click because the click is what picks between the native
        // flow and the web page.
        createId.getViewModel().configProvider.setEnabled(false);
        createId.binding.titleText.performClick();
        // Waits for the view as well as the fragment because page.webView is read below and needs
        // the created view.
        AppTestSupport.idleUntil(() -> {
            Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
            return shown instanceof GalmeTixFragment && shown.getView() != null;
        });

        assertEquals(R.id.galmeTix, nav.getCurrentDestination().getId());
        GalmeTixFragment page = (GalmeTixFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        // The lang parameter carries the device language, which is en under the test runner's
        // default locale.
        assertEquals("http://127.0.0.1:8089/triangle-id-create?lang=en", shadowOf(page.webView).getLastLoadedUrl());
    }
}
