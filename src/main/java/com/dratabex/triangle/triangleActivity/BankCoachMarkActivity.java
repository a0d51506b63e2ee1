/*
 * Shows three coach-mark fragments in sequence inside this activity. setupData creates all three
 * and adds the first with a false flag, while the second and third are added with true when the
 * fragments call the public methods. Each add checks isAdded, so repeated calls do not stack
 * duplicates. onBackPressed is overridden with an empty body, so Back does not leave the activity
 * or reach the default handling.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.bankCoachMarkFragments.CoachMarkFragmentOne;
import com.dratabex.triangle.triangleFragment.bankCoachMarkFragments.CoachMarkFragmentSecond;
import com.dratabex.triangle.triangleFragment.bankCoachMarkFragments.CoachmarkFragmentThird;

public class BankCoachMarkActivity extends BaseActivity implements BaseFragment.FragmentClickListener {
    private CoachMarkFragmentOne coachMarkFragmentOne;
    private CoachMarkFragmentSecond coachMarkFragmentSecond;
    private CoachmarkFragmentThird coachmarkFragmentThird;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank);
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void setupData() {
        coachMarkFragmentOne = new CoachMarkFragmentOne();
        coachMarkFragmentSecond = new CoachMarkFragmentSecond();
        coachmarkFragmentThird = new CoachmarkFragmentThird();
        setOnCoachmarkScreenOneFragment();
    }

    private void setOnCoachmarkScreenOneFragment() {
        // The null check matters only if this runs before setupData has created the instance.
        if(coachMarkFragmentOne != null && !coachMarkFragmentOne.isAdded() ) {
            addFragment(coachMarkFragmentOne, false);
        }
    }

    /**
     * Callers advance the sequence. Nothing enforces that the second screen is shown before the
     * third.
     */
    public void setOnCoachmarkScreenSecondFragment() {
        if(coachMarkFragmentSecond != null && !coachMarkFragmentSecond.isAdded() )
            addFragment(coachMarkFragmentSecond, true);
    }

    public void setOnCoachmarkScreenThirdFragment() {
        if(coachmarkFragmentThird != null && !coachmarkFragmentThird.isAdded() )
            addFragment(coachmarkFragmentThird, true);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v, Bundle bundle) {
    }
}
