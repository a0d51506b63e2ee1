package com.dratabex.triangle.fragment.more;

/**
 * One entry of the rewards history: an earned badge or a reward notification, with its date.
 * Entries sort newest first.
 */
public class BadgeRewardObject implements Comparable<BadgeRewardObject> {

    private final Object object;
    private final long date;

    public BadgeRewardObject(Object object, long date) {
        this.object = object;
        this.date = date;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public int compareTo(BadgeRewardObject other) {
        return Long.compare(other.date, date);
    }
}
