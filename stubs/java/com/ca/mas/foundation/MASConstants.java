/*
 * Stand-in for the CA MAS SDK (not served): the constants that the app uses.
 */
package com.ca.mas.foundation;

public final class MASConstants {
    public static final int MAS_GRANT_FLOW_CLIENT_CREDENTIALS = 1;
    public static final int MAS_GRANT_FLOW_PASSWORD = 2;

    public static final int MAS_STATE_UNKNOWN = 0;
    public static final int MAS_STATE_NOT_CONFIGURED = 1;
    public static final int MAS_STATE_NOT_INITIALIZED = 2;
    public static final int MAS_STATE_STARTED = 3;

    private MASConstants() {
    }
}
