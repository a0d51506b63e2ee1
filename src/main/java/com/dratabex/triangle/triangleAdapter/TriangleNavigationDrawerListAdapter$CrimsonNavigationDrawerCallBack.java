package com.dratabex.triangle.triangleAdapter;

/**
 * Receives the tapped row's position and its label string from the adapter's list.
 */
public interface TriangleNavigationDrawerListAdapter$CrimsonNavigationDrawerCallBack {
   void onClickItem(int position, String navigationItemName);
}
