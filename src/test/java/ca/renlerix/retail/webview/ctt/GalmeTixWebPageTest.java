/*
 * Checks that the web page fragment, set up from GalmeTixNavigationArgs, recovers from an offline
 * failure. The fragment is shown in a container with its own NavController and with no active
 * network. A host-lookup error with page-finished must blank the page. Wi-Fi coming up through the
 * connectivity callbacks must then reload the page from its arguments.
 */
package ca.renlerix.retail.webview.ctt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import account.settings.ui.GalmeTixNavigationArgs;
import ca.renlerix.app.R;

import ca.renlerix.testing.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The web page screen, injected from the app's injector map, loads the page of its arguments; a page
 * that fails for want of a network is blanked and loaded again once the network is back.
 */
@RunWith(RobolectricTestRunner.class)
public class GalmeTixWebPageTest {

    @Test
    public void aPageThatFailedOfflineIsReloadedWhenTheNetworkIsBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline before the fragment exists, so its first load happens with no network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        // The fragment finds its NavController through its container, so the container needs one
        // before the fragment is added.
        Navigation.setViewNavController(container, new NavController(host));

        String page = "http://127.0.0.1:8089/faq";
        GalmeTixFragment fragment = new GalmeTixFragment();
        // The args class builds the bundle the fragment reads, so the page and title keys match
        // what it expects.
        fragment.setArguments(new GalmeTixNavigationArgs(Uri.parse(page), R.string.title_faq).getArguments());
        // commitNow creates the view at once; the idle then runs the load that the fragment posts.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(fragment.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(fragment.webView).getWebViewClient();
        // The failure is raised by hand on the fragment's own client, and page-finished follows as
        // a real WebView would send it.
        client.onReceivedError(fragment.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", page);
        client.onPageFinished(fragment.webView, page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", shadowOf(fragment.webView).getLastLoadedUrl());

        // No idle follows, because connectWifi already idles the main looper after calling each
        // callback's onAvailable.
        AppTestSupport.connectWifi(host);
        assertEquals(page, shadowOf(fragment.webView).getLastLoadedUrl());
    }
}
