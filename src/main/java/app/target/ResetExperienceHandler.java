/*
 * Listener for reset requests. With resetexperience true, it does the same identity, edge host and
 * session wipe as the opt-out path in ConfigurationResponseHandler and republishes shared state.
 * Otherwise, with clearcache true, it only empties mboxCache. Empty event data is logged and
 * ignored.
 */
package app.target;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.target.TargetExtension;
import com.adobe.marketing.mobile.util.DataReader;

import java.util.Map;

import services.Log2;

public final class ResetExperienceHandler implements ExtensionEventListener {

    public final TargetExtension extension;

    public ResetExperienceHandler(TargetExtension targetExtension) {
        this.extension = targetExtension;
    }

    @Override
    public final void hear(Event event) {
        ManualAddressViewModel state = this.extension.c;
        if (ArrayWiper.isEmpty(event.e)) {
            Log2.error("Target", "TargetExtension", "handleTargetRequestResetEvent - Failed to process Target request content event, event data is null/ empty.");
            return;
        }
        Map<String, Object> eventData = event.e;
        if (DataReader.optBoolean(eventData, "resetexperience", false)) {
            this.extension.w(null);
            this.extension.v(null);
            state.setEdgeHost(null);
            state.setSessionId("");
            state.setClearRequired(true);
            this.extension.a.c(state.getSharedState(), event);
        } else if (DataReader.optBoolean(eventData, "clearcache", false)) {
            state.mboxCache.clear();
        }
    }
}
