/*
 * Single-method callback that carries a position, a child position and the clicked BadgeRes entry.
 */
package com.dratabex.triangle.triangleInterface;

import com.dratabex.trianglelib.entity.response.BadgeRes;

public interface RewardsHistoryBadgesCallback {

    void onBadgesItemClicked(int position, int childPosition, BadgeRes badgeRes);
}
