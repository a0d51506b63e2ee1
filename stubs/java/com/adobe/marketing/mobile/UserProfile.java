// Stand-in for the Adobe Experience Platform UserProfile extension (the SDK is not served by a registry).
// A plain local stand-in: attributes are kept in memory.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class UserProfile {
    private static final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<>());

    private UserProfile() {
    }

    public static void updateUserAttributes(Map<String, ?> attributeMap) {
        if (attributeMap != null) attributes.putAll(attributeMap);
    }
}
