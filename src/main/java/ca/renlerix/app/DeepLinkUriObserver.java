/*
 * Reacts to each new string value it observes. A non-empty value is parsed as a Uri, stored in the
 * activity's static deepLinkUri and passed to handleDeeplink; null or empty values do nothing.
 */
package ca.renlerix.app;

import android.net.Uri;

import androidx.lifecycle.Observer;

import java.util.List;

public final class DeepLinkUriObserver implements Observer {
    public final TriangleMainActivity activity;

    public DeepLinkUriObserver(TriangleMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A non-String value throws ClassCastException here.
        String str = (String) obj;
        List<Integer> list = TriangleMainActivity.navItemIds;
        TriangleMainActivity activity = this.activity;
        // Remember the deep link and hand it to the activity
        if (str != null && !str.isEmpty()) {
            TriangleMainActivity.deepLinkUri = Uri.parse(str);
            activity.handleDeeplink(Uri.parse(str));
        }
    }
}
