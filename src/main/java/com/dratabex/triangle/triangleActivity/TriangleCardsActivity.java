/*
 * Hosts the cards screen inside a TriangleTabHostActivity parent, with transaction history, single
 * transaction, apply-for-card and sign-up web view fragments pushed above it. onCreate makes sure
 * the MAS SDK is started, on a background task if MAS.getState is not 3, and registers the
 * authentication listener once it is. Drawer control goes through the parent activity, and
 * onResume and onBackPressed set the drawer flag according to the fragment on top. A result from
 * the credit limit offer activity refreshes the cards fragment.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.ca.mas.foundation.MAS;
import com.ca.mas.foundation.MASAuthenticationListener;
import com.ca.mas.foundation.MASConstants;
import com.ca.mas.foundation.MASOtpAuthenticationHandler;
import com.ca.mas.foundation.auth.MASAuthenticationProviders;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleApplyForMasterCardFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.WebViewSignupFragment;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCardViewIndividualTransactionHistory;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCardViewTransactionHistory;
import com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment.TriangleCardsFragment;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

public class TriangleCardsActivity extends BaseActivity implements BaseFragment.FragmentClickListener
{

	// Fragments
	private TriangleCardsFragment mCardsFragment ;
	private TriangleCardViewTransactionHistory crimsonCardViewTransactionHistory ;
	private TriangleCardViewIndividualTransactionHistory crimsonCardViewIndividualTransactionHistory ;
	private WebViewSignupFragment webViewSignupFragment ;
	private TriangleApplyForMasterCardFragment mCrimsonApplyForMasterCardFragment;

	/**
	 * Static, so one value is shared by every instance. Back from transaction history passes it to
	 * refreshCardGalleryAfterBankLogin, and it starts at 0.
	 */
	public static int card_Position=0;

	// Activity Lifecycle Methods
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setup);
		// When the state is already 3 the listener is registered straight away; otherwise
		// registration waits for AsyncMASInit to finish.
		if(MAS.getState(mContext) !=3)
		{
			new AsyncMASInit(this).execute();
		}
		else if(MAS.getState(mContext) ==3)
		{

			MASAuthenticationListener();
		}
	}

	/**
	 * A static nested class holds no hidden reference to the outer activity, only the one passed
	 * in explicitly.
	 */
	private static class AsyncMASInit extends AsyncTask<Void, Void, Void>
	{

		private final TriangleCardsActivity activity;
		/**
		 * Stays null on success and holds the exception message if startup failed.
		 */
		private String resp;

		AsyncMASInit(final TriangleCardsActivity activity)
		{
			this.activity = activity;
		}

		@Override
		protected void onPreExecute()
		{
		}

		@Override
		protected Void doInBackground(Void... arg0)
		{
			try
			{
				// The configuration file and grant flow are set before MAS.start, which reads
				// them.
				MAS.setConfigurationFileName("msso_config_android_prod.json");
				MAS.setGrantFlow(MASConstants.MAS_GRANT_FLOW_PASSWORD);

				MAS.start(activity.mContext,true);
			}
			catch (Exception e)
			{
				// A failure is printed and stored in resp. onPostExecute then registers no
				// listener.
				e.printStackTrace();
				resp = e.getMessage();
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Void... values)
		{
		}

		@Override
		protected void onPostExecute(Void result)
		{
			// Registers the listener only when no exception was caught and the state has reached
			// 3. Otherwise nothing is registered until the activity is created again.
			if (resp == null && MAS.getState(activity.mContext) == 3)
			{
				activity.MASAuthenticationListener();
			}
		}
	}


	@Override
	protected void setupData()
	{
		mCardsFragment = new TriangleCardsFragment();
		crimsonCardViewTransactionHistory = new TriangleCardViewTransactionHistory();
		crimsonCardViewIndividualTransactionHistory = new TriangleCardViewIndividualTransactionHistory();
		webViewSignupFragment = new WebViewSignupFragment();
		mCrimsonApplyForMasterCardFragment = new TriangleApplyForMasterCardFragment();
		setCardsFragment();
	}

	@Override
	protected void onResumeFragments()
	{
		super.onResumeFragments();
		getCurrentFragmentName();
	}

	@Override
	public void onBackPressed()
	{
		// An open drawer takes the back press for itself, and no fragment is popped.
		if (isNavigationOpen())
		{
			closeDrawer();
		}
		else
		{
			String currentFragmentName = getCurrentFragmentName();
			super.onBackPressed();
			if (currentFragmentName == null)
			{
				return;
			}
			// Back from transaction history refreshes the card gallery at card_Position and sets
			// the drawer flag to true.
			if (currentFragmentName.equals(crimsonCardViewTransactionHistory.getClass().getSimpleName()))
			{
				mCardsFragment.invalidateHeaderView();
				mCardsFragment.refreshCardGalleryAfterBankLogin(card_Position);
				drawerEnable(true) ;
			}
		    else if (currentFragmentName.equals(webViewSignupFragment.getClass().getSimpleName()))
			{
				mCardsFragment.invalidateHeaderView();
			}
			else if(  currentFragmentName.equals(mCrimsonApplyForMasterCardFragment.getClass().getSimpleName()))
			{
				mCardsFragment.invalidateHeaderView() ;
				drawerEnable(true) ;
			}
		}

	}

	@Override
	protected void initUI()
	{

	}

	@Override
	public void onClick(View view, Bundle bundle)
	{

	}

	@Override
	protected void onResume()
	{
		super.onResume();

		FirebaseAnalyticsUtil.setScreenFragmentName(TriangleCardsActivity.this, FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_ACCOUNTS, null);

		// A null name is treated as the cards root: loyalty transactions refresh if it is visible,
		// and the drawer flag is set to true.
		String currentFragmentName = getCurrentFragmentName();
		if (currentFragmentName == null)
		{
			if(mCardsFragment != null && mCardsFragment.isVisible())
				mCardsFragment.refreshLoyaltyTransactionOnClickOfTab();
			drawerEnable(true);
			return;
		}
		// The flag is true only when the cards fragment is on top and false under any pushed
		// fragment.
		if (currentFragmentName.equals(mCardsFragment.getClass().getSimpleName()))
		{
			drawerEnable(true);
		}
		else
		{
			drawerEnable(false) ;
		}
	}

	private void setCardsFragment()
	{
		if(!mCardsFragment.isAdded())
			addFragment(mCardsFragment, false);
	}

	public void addCardTransactionHistoryFragment(Bundle bundle)
	{
		if(!crimsonCardViewTransactionHistory.isAdded())
		{
			crimsonCardViewTransactionHistory.setArguments(bundle);
			addFragment(crimsonCardViewTransactionHistory, true);
		}
	}
	
	public void callIndividualTransactionHistoryFragment(Bundle bundle)
	{
		if(!crimsonCardViewIndividualTransactionHistory.isAdded())
		{
			// A fresh instance receives each bundle, and the earlier instance is dropped.
			crimsonCardViewIndividualTransactionHistory = new TriangleCardViewIndividualTransactionHistory();
			crimsonCardViewIndividualTransactionHistory.setArguments(bundle);
			addFragment(crimsonCardViewIndividualTransactionHistory, true);
		}
	}
	
	public boolean cardsFragmentVisibilityCheck()
	{
		return (mCardsFragment != null && mCardsFragment.isVisible()) ;
	}

	public void setApplyCreditCardFragment(Bundle bundle)
	{
		if(!mCrimsonApplyForMasterCardFragment.isAdded())
		{
			// The drawer flag is set to false before the fragment is pushed. Back from this
			// fragment sets it to true again.
			drawerEnable(false) ;
			mCrimsonApplyForMasterCardFragment.setArguments(bundle);
			addFragment(mCrimsonApplyForMasterCardFragment, true);
		}

	}

	public void setNavigationDrawer()
	{
		// getParent must be a TriangleTabHostActivity. This and the other drawer helpers fail with
		// a cast or null error when the activity is not hosted by one.
		TriangleTabHostActivity frag=((TriangleTabHostActivity)getParent());
		frag.openNavigationDrawer();
	}

	public void openDrawer()
	{
		TriangleTabHostActivity frag=((TriangleTabHostActivity)getParent());
		frag.openDrawer();
	}

	public void closeDrawer()
	{
		TriangleTabHostActivity frag=((TriangleTabHostActivity)getParent());
		frag.closeDrawer();
	}

	public void drawerEnable(boolean flag)
	{
		TriangleTabHostActivity frag=((TriangleTabHostActivity)getParent());
		// drawerEnable passes its flag straight to the parent's setDrawerLocked.
		frag.setDrawerLocked(flag);
	}

	private boolean isNavigationOpen()
	{
		TriangleTabHostActivity frag=((TriangleTabHostActivity)getParent());
		return frag.isNavigationDrawerOpen();
	}
	
	public void openCliOfferActivity(String cardDetails, String cardOffer)
	{
		Intent intent = new Intent(this, CliInterruptOfferActivity.class);
		intent.putExtra("cardDetails", cardDetails);
		intent.putExtra("cardOffer", cardOffer);
		// Request code 1 is the one onActivityResult checks.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (requestCode == 1)
		{
			// Only RESULT_OK triggers the CLI refresh and a new profile fetch; any other result
			// leaves the cards fragment unchanged.
			if(resultCode == Activity.RESULT_OK)
			{
				mCardsFragment.refreshAfterCLI();
				mCardsFragment.retrieveProfileMAS();
			}
		}
	}
	
	
	public void MASAuthenticationListener()
	{
		MAS.setAuthenticationListener(new MASAuthenticationListener()
		{
			@Override
			public void onAuthenticateRequest(Context context, long requestId, MASAuthenticationProviders providers)
			{
				// Any authentication request from MAS sets the secondary-login flag and hands
				// navigation to CommonMethods, rather than showing a login prompt here.
				TriangleAppPreferences.getInstance().setSecondaryLoginRequired(true);
				CommonMethods.getInstance().navigation(mContext) ;

			}

			@Override
			public void onOtpAuthenticateRequest(Context context, MASOtpAuthenticationHandler handler)
			{

			}


		});
	}
	
}
