/*
 * Checks that the internal web fragment recovers from a failed offline load. The fragment is shown
 * with no active network and loads the page given in its arguments. A host-lookup error followed
 * by page-finished must blank the view to about:blank. Bringing up Wi-Fi through the registered
 * connectivity callbacks must then load the page again.
 */
package ca.renlerix.retail.webview.ctt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import ca.renlerix.app.R;
import ca.renlerix.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The internal web page (the settings' FAQ page): a page that fails for want of a network is blanked and loaded again once the network is back. */
@RunWith(RobolectricTestRunner.class)
public class CttInternalWebOfflineTest {

    @Test
    public void aPageThatFailedOfflineIsReloadedWhenTheNetworkIsBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ConnectivityManager connectivity = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device offline from the start, before the fragment
        // registers for connectivity changes.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        String page = "http://127.0.0.1:8089/ctc-faq/en/faq";
        Bundle args = new Bundle();
        // The fragment reads its page from the "uri" argument and its title from the "title"
        // string resource id.
        args.putParcelable("uri", Uri.parse(page));
        args.putInt("title", R.string.title_faq);
        CttInternalWebFragment fragment = new CttInternalWebFragment();
        fragment.setArguments(args);
        AppTestSupport.show(host, fragment);
        // The first load still tries the page even though the device is offline.
        assertEquals(page, shadowOf(fragment.binding.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(fragment.binding.webView).getWebViewClient();
        // The error is raised by hand, since Robolectric's WebView never fails a load by itself;
        // onPageFinished follows it, as a real WebView would.
        client.onReceivedError(fragment.binding.webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", page);
        client.onPageFinished(fragment.binding.webView, page);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("about:blank", shadowOf(fragment.binding.webView).getLastLoadedUrl());

        // connectWifi calls onAvailable on each registered network callback and idles the main
        // looper; the idle below runs anything those callbacks post.
        AppTestSupport.connectWifi(host);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, shadowOf(fragment.binding.webView).getLastLoadedUrl());
    }
}
