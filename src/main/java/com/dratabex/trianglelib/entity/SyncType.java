/*
 * String identifiers for the kinds of sync, one per data set such as badge metadata,
 * notifications, offers, cards, offline tokens and badge history, plus ALL.
 */
package com.dratabex.trianglelib.entity;

/**
 * Sync Types
 */
public interface SyncType {

    /**
     * Each value is its constant name without the SYNC_ prefix, so SYNC_OFFERS is "OFFERS"; the
     * one exception is SYNC_DEFAULT_CARD, which maps to "DEFAULT_CARD_DETAILS".
     */
    String SYNC_BADGE_META_DATA = "BADGE_META_DATA";
    String SYNC_NOTIFICATION = "NOTIFICATION";
    String SYNC_INTERRUPT_OFFERS = "INTERRUPT_OFFERS";
    String SYNC_ALL = "ALL";
    String SYNC_OFFERS = "OFFERS";
    String SYNC_KILL_OFFERS = "KILL_OFFERS";
    String SYNC_DEFAULT_CARD = "DEFAULT_CARD_DETAILS";
    String SYNC_LOYALTY_CARD = "LOYALTY_CARD";
    String SYNC_PAYMENT_CARD = "PAYMENT_CARD";
    String SYNC_OFFLINE_TOKENS = "OFFLINE_TOKENS";
    String SYNC_EARNED_BADGES_HISTORY = "EARNED_BADGES_HISTORY";
    String SYNC_EARNED_BADGE ="EARNED_BADGE";
    String SYNC_REWARD_NOTIFICATIONS ="REWARD_NOTIFICATIONS";
}
