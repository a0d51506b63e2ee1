/*
 * Keeps a view wrapper, a manager and an activity from construction and, when a() is called,
 * passes all three to the static BrazeInAppMessageManager.q. The fields are final, so every call
 * reuses the same three objects.
 */
package app.inappmessage.callbacks;

import android.app.Activity;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.braze.ui.inappmessage.IInAppMessageViewWrapper;
import com.braze.ui.inappmessage.listeners.IWebViewClientStateListener;

public final class WebViewLoadedListener implements IWebViewClientStateListener {
    public final IInAppMessageViewWrapper viewWrapper;
    public final BrazeInAppMessageManager manager;
    public final Activity activity;

    public WebViewLoadedListener(IInAppMessageViewWrapper iInAppMessageViewWrapper, BrazeInAppMessageManager brazeInAppMessageManager, Activity activity) {
        this.viewWrapper = iInAppMessageViewWrapper;
        this.manager = brazeInAppMessageManager;
        this.activity = activity;
    }

    /**
     * Returns nothing itself, so any effect comes from q. The arguments go in the same order the
     * fields are declared: wrapper, manager, activity.
     */
    public final void a() {
        BrazeInAppMessageManager.q(this.viewWrapper, this.manager, this.activity);
    }
}
