/*
 * Item click listener that takes the clicked TriangleJoysAndJoyGridItem, its position and an
 * addEventFlag boolean.
 */
package com.dratabex.triangle.triangleInterface;

import com.dratabex.triangle.triangleAdapter.TriangleJoysAndJoyGridItem;

public interface TriangleJobAndJoysOnItemClickListener {
    void onItemClick(TriangleJoysAndJoyGridItem item, int position, boolean addEventFlag);

}
