/*
 * Hosts the screens of a "More" menu as fragments inside one activity and picks the first screen
 * from the launching intent. setupData builds one instance of each screen fragment, reads the
 * "name" and "isBankLoginOnly" extras, and passes the name to openMoreItem. openMoreItem matches
 * the name against string resources and calls one of the set… methods to add that fragment. The
 * set… methods and onBackPressed share these instances, and back handling finds the top screen by
 * comparing its simple class name with each instance's class. Drawer calls go to the parent
 * TriangleTabHostActivity, and showHome and showBankOnlyHome leave this activity by starting a
 * fresh task.
 */
package com.dratabex.triangle.triangleActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.TriangleApplyForMasterCardFragment;
import com.dratabex.triangle.triangleFragment.triangleHomeActivityFragment.TriangleJobsAndJoysFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.CommonTermsAndConditionFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMergeCardsFragmentStep1;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMergeCardsFragmentStep2;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMergeCardsFragmentSuccess;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreAboutUsFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreBankOnlyLogoutFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreContactUsFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreFindUsFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreLanguagePrefrenceFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreLegalStuffFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreLegalStuffWebPageFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreLogoutFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreRoadSideFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreTouchIdFragment;
import com.dratabex.triangle.triangleFragment.triangleMoreActivityFragmet.TriangleMoreYourProfileFragment;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.trianglelib.db.AppPreference;

public class TriangleMoreActivity extends BaseActivity implements BaseFragment.FragmentClickListener {

    private TriangleMoreContactUsFragment crimsonMoreContactUsFragment;
    private TriangleMoreFindUsFragment crimsonMoreFindUsFragment;
    private TriangleMoreRoadSideFragment crimsonMoreRoadSideFragment;
    private TriangleMoreAboutUsFragment crimsonMoreAboutUsFragment;
    private TriangleMoreLegalStuffFragment crimsonMoreLegalStuffFragment;
    private TriangleMoreYourProfileFragment crimsonMoreYourProfileFragment;
    private TriangleMoreLegalStuffWebPageFragment mWebFragment;
    private TriangleMoreLanguagePrefrenceFragment crimsonMoreLanguagePrefrenceFragment;
    private TriangleJobsAndJoysFragment mCrimsonJobsAndJoysFragment;
    private TriangleMoreLogoutFragment crimsonMoreLogoutFragment;
    private TriangleMoreTouchIdFragment crimsonMoreTouchIdFragment;
    private TriangleMergeCardsFragmentStep1 mCrimsonMergeCardsFragmentStep1;
    private TriangleMergeCardsFragmentStep2 mCrimsonMergeCardsFragmentStep2;
    private TriangleMergeCardsFragmentSuccess mCrimsonMergeCardsFragmentSuccess;
    private TriangleApplyForMasterCardFragment mCrimsonApplyForMasterCardFragment;
    private CommonTermsAndConditionFragment commonTermsAndConditionFragment;
    /**
     * Set from the "isBankLoginOnly" extra in setupData; openMoreItem uses it to choose the
     * bank-only sign-out screen over the regular one.
     */
    private boolean isBankOnlyLogin = false;
    /**
     * Static copy of isBankOnlyLogin, readable without a reference to this activity; every
     * setupData overwrites it, so it holds the value from the most recently set-up instance.
     */
    public static boolean isBankonlyLogin1 = false;
    private TriangleMoreBankOnlyLogoutFragment triangleMoreBankOnlyLogoutFragment;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.triangle_activity_more);
    }

    /**
     * Builds every fragment before openMoreItem runs, because the set… methods and onBackPressed
     * work on these exact instances and the fields stay null until this point.
     */
    @Override
    protected void setupData() {
        crimsonMoreContactUsFragment = new TriangleMoreContactUsFragment();
        crimsonMoreFindUsFragment = new TriangleMoreFindUsFragment();
        crimsonMoreRoadSideFragment = new TriangleMoreRoadSideFragment();
        crimsonMoreAboutUsFragment = new TriangleMoreAboutUsFragment();
        crimsonMoreLegalStuffFragment = new TriangleMoreLegalStuffFragment();
        crimsonMoreYourProfileFragment = new TriangleMoreYourProfileFragment();
        mWebFragment = new TriangleMoreLegalStuffWebPageFragment();
        crimsonMoreLanguagePrefrenceFragment = new TriangleMoreLanguagePrefrenceFragment();
        mCrimsonJobsAndJoysFragment = new TriangleJobsAndJoysFragment();
        crimsonMoreLogoutFragment = new TriangleMoreLogoutFragment();
        crimsonMoreTouchIdFragment = new TriangleMoreTouchIdFragment();
        mCrimsonMergeCardsFragmentStep1 = new TriangleMergeCardsFragmentStep1();
        mCrimsonMergeCardsFragmentStep2 = new TriangleMergeCardsFragmentStep2();
        mCrimsonMergeCardsFragmentSuccess = new TriangleMergeCardsFragmentSuccess();
        mCrimsonApplyForMasterCardFragment = new TriangleApplyForMasterCardFragment();
        commonTermsAndConditionFragment = new CommonTermsAndConditionFragment();
        triangleMoreBankOnlyLogoutFragment = new TriangleMoreBankOnlyLogoutFragment();
		// The launching intent must carry extras with a "name" string; a null getExtras(), or a
		// missing name reaching equalsIgnoreCase in openMoreItem, throws NullPointerException.
		String value = getIntent().getExtras().getString("name");
        // getBoolean gives false when the key is absent, so the regular sign-out screen is the
        // default.
        isBankOnlyLogin = getIntent().getExtras().getBoolean("isBankLoginOnly");
        isBankonlyLogin1 = isBankOnlyLogin;
        openMoreItem(value);
    }

    /**
     * Reads the top fragment's name before calling super, because after the pop it would name the
     * screen underneath; the follow-up branches then refresh whichever screen the pop uncovers.
     */
    @Override
    public void onBackPressed() {
        String fragmentName = getCurrentFragmentName();
        // With no current fragment name, the default back handling applies unchanged.
        if (null == fragmentName) {
            super.onBackPressed();
        } else if (fragmentName.equals(mCrimsonMergeCardsFragmentStep2.getClass().getSimpleName())) {
            //Donot back press in merge cards step2
            mCrimsonMergeCardsFragmentStep2.showWarningDialog();
        } else {
            // For every other screen the pop happens first, so the refresh calls below act on the
            // screen that is now showing.
            super.onBackPressed();
            if (fragmentName.equals(crimsonMoreYourProfileFragment.getClass().getSimpleName())
                    || fragmentName.equals(crimsonMoreContactUsFragment.getClass().getSimpleName())
                    || fragmentName.equals(crimsonMoreFindUsFragment.getClass().getSimpleName())) {

            } else if (fragmentName.equals(mWebFragment.getClass().getSimpleName())) {
                // Closing the web page redraws the legal list's header only if that list is
                // visible, which is not the case when the FAQ page was opened straight from the
                // launching intent.
                if (crimsonMoreLegalStuffFragment.isVisible()) {
                    crimsonMoreLegalStuffFragment.invalidateHeaderView();
                }
            } else if (fragmentName.equals(crimsonMoreRoadSideFragment.getClass().getSimpleName())
                    || fragmentName.equals(crimsonMoreAboutUsFragment.getClass().getSimpleName())
                    || fragmentName.equals(crimsonMoreLegalStuffFragment.getClass().getSimpleName())) {
            } else if (fragmentName.equals(crimsonMoreLanguagePrefrenceFragment.getClass().getSimpleName())) {
                // Leaving language preference redraws the header of the profile screen that sits
                // underneath it.
                crimsonMoreYourProfileFragment.invalidateHeaderView();

            } else if (fragmentName.equals(crimsonMoreLogoutFragment.getClass().getSimpleName())
                    || fragmentName.equals(crimsonMoreTouchIdFragment.getClass().getSimpleName())) {
            } else if (fragmentName.equals(mCrimsonMergeCardsFragmentSuccess.getClass().getSimpleName())) {
                // Backing out of the merge success screen does not return to the merge steps;
                // moveHomeFragment restarts the tab host in a cleared task instead.
                moveHomeFragment();
            }
            else if(fragmentName.equals(commonTermsAndConditionFragment.getClass().getSimpleName())){
                // Closing the terms screen redraws the legal list's header without the visibility
                // check used for the web page.
                crimsonMoreLegalStuffFragment.invalidateHeaderView();
            }
            else if(fragmentName.equals(triangleMoreBankOnlyLogoutFragment.getClass().getSimpleName())){
                // Here the header being redrawn belongs to the fragment that was just popped, not
                // to the one underneath.
                triangleMoreBankOnlyLogoutFragment.invalidateHeaderView();
            }
        }
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        String fragmentName = getCurrentFragmentName();
    }

    /**
     * Each set… method adds its fragment only when the instance exists and is not already added,
     * so a repeated call does nothing instead of adding the same instance a second time.
     */
    public void setYourProfileFragment() {
        if (null != crimsonMoreYourProfileFragment && !crimsonMoreYourProfileFragment.isAdded()) {
            addFragment(crimsonMoreYourProfileFragment, false);
        }
    }

    public void setContactUsFragment() {
        if (null != crimsonMoreContactUsFragment && !crimsonMoreContactUsFragment.isAdded()) {
            addFragment(crimsonMoreContactUsFragment, false);
        }
    }

    public void setFAQFragment() {
        // Unlike the neighbouring methods this one has no null check, so it must run after
        // setupData has created mWebFragment.
        if (!mWebFragment.isAdded()) {
            Bundle mBundle = new Bundle();
            String language = AppPreference.getInstance().getLocale();
            // A locale value containing "fr", for example "fr_CA", selects the French FAQ page;
            // every other locale gets the default page.
            if (language.contains("fr")) {
                mBundle.putString("KEY_URL", "https://www.cardservices.example/mobilefaq-fr");
            } else {
                mBundle.putString("KEY_URL", "https://www.cardservices.example/mobileFAQ");
            }
            mBundle.putString("header", getResources().getString(R.string.crimson_more_card_faq));
            // The arguments are set while the fragment is still unadded, which the isAdded guard
            // above ensures.
            mWebFragment.setArguments(mBundle);
            addFragment(mWebFragment, false);
        }
    }

    public void setFindUsFragment() {
        if (null != crimsonMoreFindUsFragment && !crimsonMoreFindUsFragment.isAdded()) {
            addFragment(crimsonMoreFindUsFragment, false);
        }
    }

    public void setRoadSideFragment() {
        if (null != crimsonMoreRoadSideFragment && !crimsonMoreRoadSideFragment.isAdded()) {
            addFragment(crimsonMoreRoadSideFragment, false);
        }
    }

    public void setAbountUsFragment() {
        if (null != crimsonMoreAboutUsFragment && !crimsonMoreAboutUsFragment.isAdded()) {
            addFragment(crimsonMoreAboutUsFragment, false);
        }
    }

    public void setLegalStuffFragment() {
        if (null != crimsonMoreLegalStuffFragment && !crimsonMoreLegalStuffFragment.isAdded()) {
            addFragment(crimsonMoreLegalStuffFragment, false);
        }
    }


    public void setJobsAndJoysFragment() {
        if (null != mCrimsonJobsAndJoysFragment && !mCrimsonJobsAndJoysFragment
                .isAdded()) {
            addFragment(mCrimsonJobsAndJoysFragment, false);
        }
    }

    public void setSignOutFragment() {
        if (null != crimsonMoreLogoutFragment && !crimsonMoreLogoutFragment.isAdded()) {
            addFragment(crimsonMoreLogoutFragment, false);
        }
    }
    /**
     * Reached from openMoreItem's sign-out branch only when isBankOnlyLogin is true.
     */
    public void setBankOnlySignOutFragment() {
        if (null != triangleMoreBankOnlyLogoutFragment && !triangleMoreBankOnlyLogoutFragment.isAdded()) {
            addFragment(triangleMoreBankOnlyLogoutFragment, false);
        }
    }

    public void setSecurityTouchIDFragment() {
        if (null != crimsonMoreTouchIdFragment && !crimsonMoreTouchIdFragment.isAdded()) {
            addFragment(crimsonMoreTouchIdFragment, false);
        }
    }

    public void setLanguagePreferenceFragment() {
        if (crimsonMoreLanguagePrefrenceFragment != null && !crimsonMoreLanguagePrefrenceFragment
                .isAdded()) {
            addFragment(crimsonMoreLanguagePrefrenceFragment, false);
        }
    }

    /**
     * No fragment is shown here: the call goes to openChangePasswordActivity, which opens a
     * locale-specific web page.
     */
    public void showCrimsonMoreChangePasswordFragment() {
        openChangePasswordActivity();
    }

    @Override
    public void onClick(View v, Bundle mBundle) {

    }

    private void openChangePasswordActivity() {
        String language = AppPreference.getInstance().getLocale();
        // Uses the same locale rule as setFAQFragment: a locale containing "fr" picks the French
        // page.
        if (language.contains("fr")) {
            WebViewConstant.openUrl("https://www.loyalty.example/changement",
                    mContext);
        } else {
            WebViewConstant.openUrl("https://www.loyalty.example/change",
                    mContext);
        }
    }

    /**
     * Called by the back handler after the merge success screen; it leaves this activity by
     * starting the tab host in a new, cleared task.
     */
    public void moveHomeFragment() {
        showHome();
    }

    /**
     * Private because the first merge step is opened only from openMoreItem, right after the merge
     * screen name is logged.
     */
    private void setMergeCardsFragmentStep1() {
        if (null != mCrimsonMergeCardsFragmentStep1 && !mCrimsonMergeCardsFragmentStep1.isAdded()) {
            addFragment(mCrimsonMergeCardsFragmentStep1, false);
        }
    }

    /**
     * The bundle is applied only when step 2 is not yet added, so a repeated call while it is
     * showing keeps the first bundle.
     */
    public void setMergeCardsFragmentStep2(Bundle bundle) {
        if (null != mCrimsonMergeCardsFragmentStep2 && !mCrimsonMergeCardsFragmentStep2.isAdded()) {
            mCrimsonMergeCardsFragmentStep2.setArguments(bundle);
            addFragment(mCrimsonMergeCardsFragmentStep2, true);
        }
    }

    /**
     * Once this screen is on top, back goes to home instead of returning to step 2.
     */
    public void setMergeCardsSuccess() {
        if (null != mCrimsonMergeCardsFragmentSuccess && !mCrimsonMergeCardsFragmentSuccess
                .isAdded()) {
            addFragment(mCrimsonMergeCardsFragmentSuccess, true);
        }
    }

    /**
     * As with step 2, a call while the terms fragment is already added ignores the new bundle.
     */
    public void setCommonTermsAndConditionFragment(Bundle bundle) {
        if (null != commonTermsAndConditionFragment && !commonTermsAndConditionFragment.isAdded()) {
            commonTermsAndConditionFragment.setArguments(bundle);
            addFragment(commonTermsAndConditionFragment, true);
        }
    }

    /**
     * Compares the title case-insensitively against string resources in order and opens the first
     * match; a title that matches none opens nothing and leaves the activity with no fragment.
     * Both the your-profile title and the more-screen header title open the profile screen.
     */
    private void openMoreItem(String moreFragmentTitle) {
        if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleYourProfile))) {
            setYourProfileFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleContactUs))) {
            setContactUsFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleFindUs))) {
            setFindUsFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleFAQ))) {
            setFAQFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleRoadSide))) {
            setRoadSideFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleAboutUs))) {
            setAbountUsFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleLegalStuff))) {
            setLegalStuffFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonHomeScreenTitleLanguage))) {
            setLanguagePreferenceFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonOpenSignTouch))) {
            setSecurityTouchIDFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimson_sign_out))) {
            // The sign-out title opens the bank-only logout screen when the intent flagged a
            // bank-only login, and the regular logout screen otherwise.
            if (isBankOnlyLogin){
                setBankOnlySignOutFragment();
            }else {
                setSignOutFragment();
            }
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenHeaderTitle))) {
            setYourProfileFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimsonMoreScreenTitleJOBSCAREERS))) {
            setJobsAndJoysFragment();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimson_more_card_merge_cards))) {
            // The merge screen name is logged before the first step is added, and only on this
            // entry path.
            FirebaseAnalyticsUtil.setScreenFragmentName(TriangleMoreActivity.this, FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_MERGE, null);
            setMergeCardsFragmentStep1();
        } else if (moreFragmentTitle.equalsIgnoreCase(getResources().getString(R.string
                .crimson_more_card_cccf_apply))) {
            setApplyForCreditCardFragment();
        }

    }

    private void setApplyForCreditCardFragment() {
        // There is no null check here either; when the fragment is added it receives a new empty
        // Bundle, so its arguments are non-null.
        if (!mCrimsonApplyForMasterCardFragment.isAdded()) {
            Bundle bundle = new Bundle();
            mCrimsonApplyForMasterCardFragment.setArguments(bundle);
            addFragment(mCrimsonApplyForMasterCardFragment, false);
        }
    }

    /**
     * These drawer helpers cast getParent() to TriangleTabHostActivity, so they work only while
     * this activity runs as a child of that tab host; otherwise the cast or a null parent fails at
     * run time.
     */
    public void setNavigationDrawer() {
        ((TriangleTabHostActivity) getParent()).openNavigationDrawer();
    }

    public void openDrawer() {
        ((TriangleTabHostActivity) getParent()).openDrawer();
    }

    /**
     * The flag is passed unchanged to setDrawerLocked.
     */
    public void drawerEnable(boolean isenable) {
        ((TriangleTabHostActivity) getParent()).setDrawerLocked(isenable);
    }

    private void showHome() {
        Intent intent = new Intent(this, TriangleTabHostActivity.class);
        // NEW_TASK combined with CLEAR_TASK finishes every activity in the current task, this one
        // included, so the tab host starts as the only activity in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
    public void showBankOnlyHome() {
        // Opens the card carousel in a fresh, cleared task with "carouselPosition" set to
        // "banklogin".
        Intent intent = new Intent(mContext, CIAMCardCarouselActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("carouselPosition", "banklogin");
        startActivity(intent);
        // overridePendingTransition comes after startActivity and finish so the fade replaces the
        // default animation for that switch.
        mContext.finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
