// Stand-in for the Adobe Edge Identity extension's identity item (the SDK is not served by a registry).
package com.adobe.marketing.mobile.edge.identity;

import java.util.Objects;

public final class IdentityItem {
    private final String id;
    private final AuthenticatedState authenticatedState;
    private final boolean primary;

    public IdentityItem(String id, AuthenticatedState authenticatedState, boolean primary) {
        this.id = id;
        this.authenticatedState = authenticatedState == null ? AuthenticatedState.AMBIGUOUS : authenticatedState;
        this.primary = primary;
    }

    public String getId() {
        return id;
    }

    /** Items are the same identity when their ids match, whatever their state. */
    @Override
    public boolean equals(Object o) {
        return o instanceof IdentityItem && Objects.equals(((IdentityItem) o).id, id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
