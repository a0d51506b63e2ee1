/*
 * Network callback that keeps the extension and the originating event together, so that the
 * response, checked or not, goes to the extension's q along with that event.
 */
package app.target;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.target.TargetExtension;

import services.NetworkCallback;
import services.NetworkResponse;

public final class ExecuteResponseCallback implements NetworkCallback {

    public final TargetExtension extension;
    public final Event request;

    public ExecuteResponseCallback(TargetExtension targetExtension, Event event) {
        this.extension = targetExtension;
        this.request = event;
    }

    @Override
    public final void onResponse(NetworkResponse networkResponse) {
        this.extension.q(networkResponse, this.request);
    }
}
