/*
 * String constants for card states, such as ACTIVE or LOST, each equal to its own name.
 */
package com.dratabex.trianglelib.entity;

public interface CardState {
    String DISABLED = "DISABLED";
    String ACTIVE = "ACTIVE";
    String CLOSED = "CLOSED";
    String LOST = "LOST";
    String TERMINATED = "TERMINATED";
    String CARD_NOT_ACTIVATED= "CARD_NOT_ACTIVATED";
}
