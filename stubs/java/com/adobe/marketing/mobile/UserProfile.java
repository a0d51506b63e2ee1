// Stand-in for the Adobe User Profile extension (the SDK is not served by a registry): attributes kept in memory.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UserProfile {
    private static final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<>());

    private UserProfile() {
    }

    public static void updateUserAttributes(Map<String, Object> attributeMap) {
        if (attributeMap != null) attributes.putAll(attributeMap);
    }

    public static void removeUserAttributes(java.util.List<String> attributeNames) {
        if (attributeNames != null) attributeNames.forEach(attributes::remove);
    }

    public static void getUserAttributes(java.util.List<String> keys, AdobeCallback<Map<String, Object>> callback) {
        Map<String, Object> result = new HashMap<>();
        synchronized (attributes) {
            for (String key : keys) {
                if (attributes.containsKey(key)) result.put(key, attributes.get(key));
            }
        }
        // The callback runs at once on the calling thread here, while the SDK answers later from
        // its own event thread.
        callback.call(result);
    }
}
