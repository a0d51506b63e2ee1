/*
 * Same shape as ExecuteResponseCallback: it captures the extension and the request event at
 * construction and forwards each response, unchecked, with that event to the extension's q.
 */
package app.target;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.target.TargetExtension;

import services.NetworkCallback;
import services.NetworkResponse;

public final class MboxResponseCallback implements NetworkCallback {

    public final TargetExtension extension;
    public final Event request;

    public MboxResponseCallback(TargetExtension targetExtension, Event event) {
        this.extension = targetExtension;
        this.request = event;
    }

    @Override
    public final void onResponse(NetworkResponse networkResponse) {
        this.extension.q(networkResponse, this.request);
    }
}
