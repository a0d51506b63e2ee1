/*
 * Shows one of three information screens: support, terms and conditions, or privacy policy.
 * setupData picks the screen from which key the launching intent carries. It creates only that
 * fragment and adds it as the root.
 */
package com.dratabex.triangle.triangleActivity;

import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.triangleTourActivityFragment.TrianglePrivacyPolicyFragment;
import com.dratabex.triangle.triangleFragment.triangleTourActivityFragment.TriangleSupportCallFragment;
import com.dratabex.triangle.triangleFragment.triangleTourActivityFragment.TriangleTermsConditionFragment;

public class SupportTncPrivacyPolicyInfoActivity extends BaseActivity implements BaseFragment.FragmentClickListener
{
	/**
	 * Only the presence of these extra keys is tested; their values are never read.
	 */
	public static final String SHOW_SUPPORT = "show_support";
	public static final String SHOW_TNC = "show_tnc";
	public static final String SHOW_POLICY = "show_policy";

	private TriangleSupportCallFragment mSupportFragment;
	private TriangleTermsConditionFragment mTnCFragment;
	private TrianglePrivacyPolicyFragment mPrivacyPolicyFragment;

	private boolean doubleBackToExitPressedOnce = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
	}

	@Override
	protected void initUI()
	{

	}

	@Override
	protected void setupData()
	{
		// Keys are tested in this order, so support wins when several are present. An intent with
		// none of them leaves the screen empty.
		if (getIntent().hasExtra(SHOW_SUPPORT))
		{
			mSupportFragment = new TriangleSupportCallFragment();
			setSupportFragment();
		}
		else if (getIntent().hasExtra(SHOW_TNC))
		{
			mTnCFragment = new TriangleTermsConditionFragment();
			setTnCFragment();
		}
		else if (getIntent().hasExtra(SHOW_POLICY))
		{
			mPrivacyPolicyFragment = new TrianglePrivacyPolicyFragment();
			setPrivacyPolicy();
		}
	}

	@Override
	public void onClick(View view, Bundle bundle)
	{

	}

	/**
	 * The fragment is created just before this call, so the isAdded guard only matters if
	 * setupData runs again.
	 */
	private void setSupportFragment()
	{
		if (!mSupportFragment.isAdded())
		{
			addFragment(mSupportFragment, false);
		}
	}

	private void setTnCFragment()
	{
		if (!mTnCFragment.isAdded())
		{
			addFragment(mTnCFragment, false);
		}
	}

	private void setPrivacyPolicy()
	{
		if (!mPrivacyPolicyFragment.isAdded())
		{
			addFragment(mPrivacyPolicyFragment, false);
		}
	}
}
