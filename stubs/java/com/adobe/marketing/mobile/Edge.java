// Stand-in for the Adobe Experience Platform Edge SDK's entry class (the SDK is not served by a registry).
// A plain local stand-in: events are kept in memory in the order sent; nothing leaves the device.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Edge {
    private static final List<ExperienceEvent> sent = Collections.synchronizedList(new ArrayList<>());

    private Edge() {
    }

    /** Keeps the event and answers the callback with no response handles. */
    public static void sendEvent(ExperienceEvent event, EdgeCallback callback) {
        if (event == null) return;
        sent.add(event);
        if (callback != null) callback.onComplete(Collections.emptyList());
    }
}
