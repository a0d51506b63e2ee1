/*
 * String constants for notification kinds, each equal to its constant name, covering deal,
 * account, reward and badge notifications plus OMR_NOTIFICATION and OMP_NOTIFICATION.
 */
package com.dratabex.trianglelib.entity;

public interface NotificationType {
    String DEAL_NOTIFICATION = "DEAL_NOTIFICATION";
    String ACCOUNT_NOTIFICATION = "ACCOUNT_NOTIFICATION";
    String REWARD_NOTIFICATION = "REWARD_NOTIFICATION";
    String BADGE_NOTIFICATION = "BADGE_NOTIFICATION";
    String OMR_NOTIFICATION = "OMR_NOTIFICATION";
    String OMP_NOTIFICATION = "OMP_NOTIFICATION";
}
