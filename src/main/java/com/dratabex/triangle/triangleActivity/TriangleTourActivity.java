/*
 * Shows the onboarding tour as a ViewPager filled by TriangleTourAdapter, with a page indicator
 * bound to it. The sign-in and register buttons each log an analytics event and then open
 * CIAMHowDoYouWantToSignInActivity, passing isJoinNow as false or true respectively, and finish
 * the tour. Back removes the held plugin fragment when one is set instead of leaving the screen.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleAdapter.TriangleTourAdapter;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.PageIndicator;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.gigya.socialize.android.GSPluginFragment;

public class TriangleTourActivity extends BaseActivity implements BaseFragment.FragmentClickListener {
    private static final String TAG = TriangleTourActivity.class.getSimpleName();
    private ViewPager mPgvTour;
    private PageIndicator mPgiTour;
    private TriangleAdvanceButton mBtnSignIn, mBtnRegister;
    private TriangleTourAdapter mTourAdapter;

    String RegistrationEmailId = "";

    private GSPluginFragment pluginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triangle_tour_activity);
    }

    @Override
    protected void initUI() {
        mPgvTour = (ViewPager) findViewById(R.id.tour_pgv);
        mPgiTour = (PageIndicator) findViewById(R.id.tour_pgi);
        mBtnSignIn = (TriangleAdvanceButton) findViewById(R.id.tour_btn_sign_in);
        mBtnRegister = (TriangleAdvanceButton) findViewById(R.id.tour_btn_register);
        mBtnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalyticsUtil.logEventForEventName(TriangleTourActivity.this,  FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_TOUR_SCREEN_SIGN_IN, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_TOUR_SCREEN_SIGN_IN, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_TOUR_SCREEN);
                showHowDoYouWantSignIn(false);
            }
        });

        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FirebaseAnalyticsUtil.logEventForEventName(TriangleTourActivity.this,  FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_TOUR_SCREEN_JOIN_NOW, FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_TOUR_SCREEN_JOIN_NOW, FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_TOUR_SCREEN);
                showHowDoYouWantSignIn(true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(TriangleTourActivity.this, FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_TOUR_SCREEN, null);
    }

    @Override
    protected void setupData() {
        // The adapter is set on the pager before the indicator is attached to it.
        mTourAdapter = new TriangleTourAdapter(mContext);
        mPgvTour.setAdapter(mTourAdapter);
        mPgiTour.setViewPager(mPgvTour);
    }

    /**
     * The flag goes into the "isJoinNow" extra: true from the register button, false from sign in.
     * This activity then finishes, so pressing back on the next screen does not return to the
     * tour.
     */
    final void showHowDoYouWantSignIn(boolean isShowFbGmail) {
        Intent intentCier = new Intent(mContext, CIAMHowDoYouWantToSignInActivity.class);
        intentCier.putExtra("isJoinNow", isShowFbGmail);
        startActivity(intentCier);
        mContext.finish();
    }

    @Override
    public void onBackPressed() {
        // When a plugin fragment is held, a back press removes it and clears the field instead of
        // closing the activity; the next back press then leaves as normal.
        if (pluginFragment == null) {
            super.onBackPressed();
        } else {
            mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
            pluginFragment = null;
        }
    }

    /**
     * The fragment click callback is required by FragmentClickListener and does nothing here.
     */
    @Override
    public void onClick(View v, Bundle bundle) {

    }
}
