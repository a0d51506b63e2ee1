/*
 * Hosts the jobs and joys fragment and its confirmation screen in one layout. setupData creates
 * both fragments and adds the main one. showJobsAndJoysConfirmation adds the confirmation with the
 * same false flag. On back, when no current fragment name is found, the user is sent to
 * TriangleTabHostActivity and this activity finishes.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment.TriangleJobsAndJoysConfirmationFragment;
import com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment.TriangleJobsAndJoysFragment;

public class TriangleJobsAndJoysActivity extends BaseActivity implements BaseFragment.FragmentClickListener{

    private TriangleJobsAndJoysFragment mCrimsonJobsAndJoysFragment;

    TriangleJobsAndJoysConfirmationFragment mCrimsonJobsAndJoysConfirmationFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_linear_layout);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        mCrimsonJobsAndJoysFragment = new TriangleJobsAndJoysFragment();
        mCrimsonJobsAndJoysConfirmationFragment = new TriangleJobsAndJoysConfirmationFragment();
        setJobsAndJoysFragment();
    }


    @Override
    public void onClick(View v, Bundle data) {

    }

    @Override
    public void onBackPressed() {
        // Captured before super.onBackPressed, so the check reflects the state when back was
        // pressed.
        final String fragmentName = getCurrentFragmentName();
        super.onBackPressed();
        if (fragmentName == null) {
            final Intent intent = new Intent(this, TriangleTabHostActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing TriangleTabHostActivity in the task and
            // removes the activities above it instead of stacking another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }


    private void setJobsAndJoysFragment() {
        if (!mCrimsonJobsAndJoysFragment.isAdded()) {
            addFragment(mCrimsonJobsAndJoysFragment, false);
        }
    }

    public void showJobsAndJoysConfirmation(){
        // The isAdded check keeps a second call from adding the same instance again.
        if (!mCrimsonJobsAndJoysConfirmationFragment.isAdded()){
            addFragment(mCrimsonJobsAndJoysConfirmationFragment , false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
