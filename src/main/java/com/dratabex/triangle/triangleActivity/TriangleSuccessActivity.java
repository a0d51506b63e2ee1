/*
 * Shows the sign-up success fragment with the loyalty card number this activity was started with.
 * initUI reads the number from the intent extras and setupData passes it on under the key
 * "cardnumber". initUI must therefore run first, or the fragment receives null.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.WelcomeToRewardTriangleSuccessFragmentNew;

public class TriangleSuccessActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    private WelcomeToRewardTriangleSuccessFragmentNew welcomeToRewardTriangleSuccessFragmentNew;

    private String loyaltyCardNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout);
    }

    @Override
    protected void initUI() {
        // Throws NullPointerException when started without extras, since getExtras() then returns
        // null; a missing key only yields null.
        loyaltyCardNumber = getIntent().getExtras().getString("loyaltyCardNumber");

    }

    @Override
    protected void setupData() {
        welcomeToRewardTriangleSuccessFragmentNew = new WelcomeToRewardTriangleSuccessFragmentNew();
        Bundle arg = new Bundle();
        arg.putString("cardnumber",loyaltyCardNumber);
        setWelcomeToRewardTriangleSuccessFragmentNew(arg);
    }


    @Override
    public void onClick(View view, Bundle data) {

    }

    private void setWelcomeToRewardTriangleSuccessFragmentNew(Bundle args) {
        if (welcomeToRewardTriangleSuccessFragmentNew != null && !welcomeToRewardTriangleSuccessFragmentNew.isAdded()) {
            // Arguments must be set before addFragment, while the fragment is not yet attached.
            welcomeToRewardTriangleSuccessFragmentNew.setArguments(args);
            addFragment(welcomeToRewardTriangleSuccessFragmentNew, false);
        }

    }
}
