// Stand-in for the Adobe Edge Network extension (the SDK is not served by a registry).
// A plain stand-in: there is no Edge Network here, so an event is only logged and answered with no handles.
package com.adobe.marketing.mobile;

import android.util.Log;

import java.util.Collections;

public final class Edge {
    private Edge() {
    }

    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        if (event == null) return;
        Log.d("AdobeEdge", "experience event " + event.getXdmSchema().get("eventType"));
        if (callback != null) callback.onComplete(Collections.emptyList());
    }
}
