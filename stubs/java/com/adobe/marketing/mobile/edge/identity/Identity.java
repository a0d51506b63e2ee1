// Stand-in for the Adobe Edge Identity extension's entry class (the SDK is not served by a registry).
// A plain local stand-in: the device's identity map is kept in memory.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;

public final class Identity {
    private static final IdentityMap current = new IdentityMap();

    private Identity() {
    }

    public static void updateIdentities(IdentityMap map) {
        if (map == null || map.isEmpty()) return;
        synchronized (current) {
            for (String namespace : map.getNamespaces()) {
                for (IdentityItem item : map.getIdentityItemsForNamespace(namespace)) current.addItem(item, namespace);
            }
        }
    }

    public static void removeIdentity(IdentityItem item, String namespace) {
        synchronized (current) {
            current.removeItem(item, namespace);
        }
    }

    /** Answers a copy of the current identities. */
    public static void getIdentities(AdobeCallback<IdentityMap> callback) {
        if (callback == null) return;
        IdentityMap copy = new IdentityMap();
        synchronized (current) {
            for (String namespace : current.getNamespaces()) {
                for (IdentityItem item : current.getIdentityItemsForNamespace(namespace)) copy.addItem(item, namespace);
            }
        }
        callback.call(copy);
    }
}
