// Stand-in for the Adobe Edge Identity extension's authentication state (the SDK is not served by a registry).
package com.adobe.marketing.mobile.edge.identity;

public enum AuthenticatedState {
    AMBIGUOUS, AUTHENTICATED, LOGGED_OUT
}
