/*
 * Declares the wallet state names as string constants. Each constant's value is the same as its
 * own name, so a status string can be matched against them with equals. Members of an interface
 * are implicitly public, static and final, so no instance is needed to use them.
 */
package com.dratabex.trianglelib.internal;

public abstract interface WalletContext$WalletState  {

    public static final String ACTIVE = "ACTIVE";
    public static final String BLOCKED = "BLOCKED";
    public static final String INACTIVE = "INACTIVE";
    public static final String INVALIDATED = "INVALIDATED";
    public static final String LOCKED = "LOCKED";
    public static final String LOST = "LOST";
    public static final String PENDING_UNBLOCK = "PENDING_UNBLOCK";
    public static final String PROBABLE_LOST = "PROBABLE_LOST";
    public static final String REGISTERED = "REGISTERED";
    public static final String TERMINATED = "TERMINATED";
    public static final String TERMINATION_IN_PROGRESS = "TERMINATION_IN_PROGRESS";
    public static final String ALREADY_USED = "ALREADY_USED";
}
