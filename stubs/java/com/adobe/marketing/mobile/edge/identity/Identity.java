// Stand-in for the Adobe Edge Identity extension (the SDK is not served by a registry).
// A plain local stand-in: the customer identities are kept in memory in this process.
package com.adobe.marketing.mobile.edge.identity;

import com.adobe.marketing.mobile.AdobeCallback;

public final class Identity {
    private static final IdentityMap identities = new IdentityMap();

    private Identity() {
    }

    public static void updateIdentities(IdentityMap identityMap) {
        if (identityMap == null) return;
        synchronized (identities) {
            for (String namespace : identityMap.getNamespaces()) {
                for (IdentityItem item : identityMap.getIdentityItemsForNamespace(namespace)) {
                    identities.addItem(item, namespace);
                }
            }
        }
    }

    public static void removeIdentity(IdentityItem item, String namespace) {
        synchronized (identities) {
            identities.removeItem(item, namespace);
        }
    }

    public static void getIdentities(AdobeCallback<IdentityMap> callback) {
        IdentityMap copy;
        synchronized (identities) {
            copy = identities.copy();
        }
        callback.call(copy);
    }
}
