// Stand-in for the Adobe Edge Identity extension's identity item (the SDK is not served by a registry).
package com.adobe.marketing.mobile.edge.identity;

import java.util.Objects;

public final class IdentityItem {
    private final String id;
    private final AuthenticatedState authenticatedState;
    private final boolean primary;

    public IdentityItem(String id, AuthenticatedState authenticatedState, boolean primary) {
        if (id == null || id.isEmpty()) throw new IllegalArgumentException("id must be non-null and not empty");
        this.id = id;
        this.authenticatedState = authenticatedState == null ? AuthenticatedState.AMBIGUOUS : authenticatedState;
        this.primary = primary;
    }

    public IdentityItem(String id) {
        this(id, AuthenticatedState.AMBIGUOUS, false);
    }

    public String getId() {
        return id;
    }

    public AuthenticatedState getAuthenticatedState() {
        return authenticatedState;
    }

    public boolean isPrimary() {
        return primary;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IdentityItem && id.equalsIgnoreCase(((IdentityItem) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id.toLowerCase(java.util.Locale.ROOT));
    }
}
