/*
 * Opens the more-options screen for a tapped side menu row. It passes the row position as an int
 * extra and sets isBankLoginOnly to false.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class NavigationItemClickListener implements AdapterView.OnItemClickListener {

    final TriangleTabHostActivity activity;

    NavigationItemClickListener(TriangleTabHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

        Intent intentNavigate = new Intent(activity, TriangleMoreActivity.class);
        intentNavigate.putExtra("position", position);
        intentNavigate.putExtra("isBankLoginOnly",false);
        activity.startActivity(intentNavigate);

    }
}
