/*
 * Runs a two-card login carousel with a loyalty sign-in card at pager position 0 and a
 * payment-card sign-in card at position 1, each paired with a fragment added below the pager. An
 * intent extra picks the starting card. Swipes and taps come back through the two carousel
 * interfaces, since the activity is handed to the adapter for both, and each one swaps the
 * fragment, banner image and title together. Registration, two-factor verification and forced
 * password change are shown as hosted screen-set fragments in one container, and pluginFragment
 * holds the one on screen so the back button closes it first.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.dratabex.triangle.CTFSApplication;
import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleAdapter.CIAMCardCarouselAdapter;
import com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment.CIAMBankLoginCarouselFragment;
import com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment.CIAMHybrisLoginCarouselFragment;
import com.dratabex.triangle.triangleInterface.CarouselCardSwipePosition;
import com.dratabex.triangle.triangleInterface.CarouselClickNextCardInterface;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.triangle.widget.PageIndicator;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;
import com.gigya.socialize.GSException;
import com.gigya.socialize.GSObject;
import com.gigya.socialize.android.GSPluginFragment;
import com.gigya.socialize.android.event.GSPluginListener;

import org.json.JSONObject;

/**
 * CIAMCardCarouselActivity Screen-->Activity component hosting
 * CIAMHybrisLoginCarouselFragment and CIAMBankLoginCarouselFragment
 */
public class CIAMCardCarouselActivity extends BaseActivity implements BaseFragment.FragmentClickListener,
        CarouselCardSwipePosition, CarouselClickNextCardInterface {

    private static final String TAG = CIAMCardCarouselActivity.class.getSimpleName();

    private ImageView mIvCarouselImage, mTvCarouselHeader;
    private TriangleAdvanceTextView mTvCarouselTitle;
    public ViewPager mCarouselPager;
    private PageIndicator mPgiTour;
    private CIAMCardCarouselAdapter mCarouselAdapter;
    /**
     * These static counters are public and mutable, so a change made anywhere in the process is
     * seen by every instance of this activity.
     */
    public static int FIRST_PAGE = 2;
    public static int count = 2;
    /**
     * Starts empty and is replaced only by a non-null intent extra, so the loyalty fragment always
     * receives a String and never null.
     */
    public String registered_emailID = "";
    /**
     * Filled from the registration form's submit event and handed to loyalty sign-in once
     * registration finishes; it stays empty if no email was submitted.
     */
    public String RegistrationEmailId = "";

    /**
     * Defaults to the loyalty card, and an intent extra can override it in initUI.
     */
    private String mCarouselPosition = "hybrislogin";
    CIAMHybrisLoginCarouselFragment ciamHybrisLoginCarouselFragment;
    private CIAMBankLoginCarouselFragment ciamBankLoginCarouselFragment;
    /**
     * Non-null while a screen-set fragment is on screen; onBackPressed and the "finished" handlers
     * use it to remove that fragment.
     */
    GSPluginFragment pluginFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_triangle_carousel_card);
    }

    @Override
    protected void initUI() {
        // Both card fragments are created once and reused across swipes, and the show methods rely
        // on isAdded to avoid adding the same instance twice.
        ciamHybrisLoginCarouselFragment = new CIAMHybrisLoginCarouselFragment();
        ciamBankLoginCarouselFragment = new CIAMBankLoginCarouselFragment();
        mCarouselPager = (ViewPager) findViewById(R.id.pager);
        mPgiTour = (PageIndicator) findViewById(R.id.indicator);
        mIvCarouselImage = (ImageView) findViewById(R.id.iv_carousel_image);
        mTvCarouselHeader = (ImageView) findViewById(R.id.iv_carousel_header);
        mTvCarouselTitle = (TriangleAdvanceTextView) findViewById(R.id.tv_carousel_title);
        // Reads the starting card and any email from the launching intent; with no extras the
        // defaults above stay in place.
        if(getIntent().getExtras() != null){
            mCarouselPosition = getIntent().getExtras().getString("carouselPosition");

            if(getIntent().getExtras().getString("registered_emailID") != null) {
                registered_emailID = getIntent().getExtras().getString("registered_emailID");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setupData() {
        // setupData dereferences the views found in initUI, so initUI must have run before it.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int displayWidth = metrics.widthPixels;
        // Each page is half the screen width, and the negative margin makes pages overlap by that
        // amount so neighbouring cards show. For example, a width of 1080 gives 2 * 270 = 540 and
        // a margin of -540.
        int neededPageWidth = 2 * (displayWidth / 4);
        int pageMargin = Integer.valueOf(-neededPageWidth);

        //creating our pager adapter
        mCarouselPager.setPageMargin(pageMargin);
        // The activity is passed twice, once as the swipe-position callback and once as the
        // card-click callback.
        mCarouselAdapter = new CIAMCardCarouselAdapter(CIAMCardCarouselActivity.this, getSupportFragmentManager(), this, this);
        //adding adapter to pager
        mCarouselPager.setAdapter(mCarouselAdapter);
        mPgiTour.setViewPager(mCarouselPager);

        mCarouselAdapter.notifyDataSetChanged();

        // The adapter also listens for page changes, which is how swipes reach
        // carouselSwipePosition.
        mCarouselPager.addOnPageChangeListener(mCarouselAdapter);

        // Matching ignores case, so "HybrisLogin" and "hybrislogin" both select the loyalty card.
        if (mCarouselPosition.equalsIgnoreCase("hybrislogin")) {
            // Will show loyalty login card
            mCarouselPager.setCurrentItem(0);
            // The first display adds the loyalty fragment without an animation, while later swipes
            // to it use the animated variant.
            showCIAMHybrisLoginCarouselWithOutTransitionFragment(null);
            mIvCarouselImage.setImageDrawable(getResources().getDrawable(R.drawable.consumer_banner_tablet, null));
            mTvCarouselTitle.setText(getResources().getString(R.string.txt_my_loyalty_re));
            // On the loyalty card the header image replaces the banner, so the banner is set but
            // kept hidden.
            mIvCarouselImage.setVisibility(View.GONE);
            mTvCarouselHeader.setVisibility(View.VISIBLE);
        } else if (mCarouselPosition.equalsIgnoreCase("banklogin")) {
            // Will show Payment card
            mCarouselPager.setCurrentItem(1);
        } else {
            // HybrisLogin is the default login page
            mCarouselPager.setCurrentItem(0);
            // Any unknown position falls back to the loyalty card, using the animated add.
            showCIAMHybrisLoginCarouselFragment(null);
            mIvCarouselImage.setImageDrawable(getResources().getDrawable(R.drawable.consumer_banner_tablet, null));

            mTvCarouselTitle.setText(getResources().getString(R.string.txt_my_loyalty_re));
            mIvCarouselImage.setVisibility(View.GONE);
            mTvCarouselHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removes the payment fragment first so only one card fragment is attached under the pager at
     * a time.
     */
    public void showCIAMHybrisLoginCarouselFragment(Bundle savedInstanceState) {
        if(ciamBankLoginCarouselFragment.isAdded()) {
            removeFragment(ciamBankLoginCarouselFragment);
        }

        // Arguments are set only while the fragment is detached, because they carry
        // registered_emailID into a fresh add.
        if (!ciamHybrisLoginCarouselFragment.isAdded() && !ciamHybrisLoginCarouselFragment.isVisible()) {
            Bundle args = new Bundle();
            args.putString("registered_emailID", registered_emailID);
            ciamHybrisLoginCarouselFragment.setArguments(args);
            addCustomAnimationLoadFragment(ciamHybrisLoginCarouselFragment, false);
        }
    }

    /**
     * Does the same as showCIAMHybrisLoginCarouselFragment but adds the fragment without a
     * transition animation.
     */
    public void showCIAMHybrisLoginCarouselWithOutTransitionFragment(Bundle savedInstanceState) {
        if(ciamBankLoginCarouselFragment.isAdded()) {
            removeFragment(ciamBankLoginCarouselFragment);
        }

        if (!ciamHybrisLoginCarouselFragment.isAdded() && !ciamHybrisLoginCarouselFragment.isVisible()) {
            Bundle args = new Bundle();
            args.putString("registered_emailID", registered_emailID);
            ciamHybrisLoginCarouselFragment.setArguments(args);
            addFragmentWithOutTransition(ciamHybrisLoginCarouselFragment, false);
        }

    }

    /**
     * This is the mirror of the loyalty method: it detaches the loyalty fragment, then adds the
     * payment fragment with animation.
     */
    public void showCIAMBankLoginCarouselFragment(Bundle savedInstanceState) {
        if (ciamHybrisLoginCarouselFragment.isAdded()) {
            removeFragment(ciamHybrisLoginCarouselFragment);
        }

        if (!ciamBankLoginCarouselFragment.isAdded() && !ciamBankLoginCarouselFragment.isVisible()) {
            // The passed bundle becomes the fragment's arguments as-is, and carouselSwipePosition
            // passes null.
            ciamBankLoginCarouselFragment.setArguments(savedInstanceState);
            addCustomAnimationLoadFragment(ciamBankLoginCarouselFragment, false);
        }
    }

    /**
     * When a screen set is open, back closes only that screen set and keeps the activity.
     * Otherwise it does the normal back handling and then finishes.
     */
    @Override
    public void onBackPressed() {
        if(pluginFragment==null) {
            super.onBackPressed();
            finish();
        }
        else{
            mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
            pluginFragment=null;
        }
    }

    /**
     * Opens the registration screen set in fragment_container and routes its events to loyalty or
     * payment sign-in.
     */
    public void openCIAMRegistrationScreen()
    {
        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-Registration");

        // A locale string containing "fr" selects French. Anything else, including other
        // languages, falls back to English.
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            params.put("lang", "fr");
            params.put("regSource", "*/fr/*");
        }else {
            params.put("lang", "en");
            params.put("regSource", "*/en/*");
        }
        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);

// Set the handler method for the various events triggered by the plugin.
        pluginFragment.setPluginListener(new GSPluginListener() {
            @Override
            public void onEvent(GSPluginFragment target, GSObject event) {

                // Handle events here according to their data.
                try {
                    // A missing key makes getString throw GSException, which is caught below and
                    // only printed.
                    String eventName = event.getString("eventName");
                    if(eventName.equalsIgnoreCase("submit"))
                    {
                        try
                        {
                            // formModel is parsed as JSON, and any parse failure is swallowed,
                            // which leaves RegistrationEmailId unchanged.
                            String data = event.getString("formModel");
                            JSONObject jsonObjectdata = new JSONObject(data);
                            if(jsonObjectdata.has("email"))
                            {
                                RegistrationEmailId = jsonObjectdata.getString("email");
                            }

                        }
                        catch (Exception e)
                        {

                        }

                    }


                    // Hiding for any reason other than "finished", such as a cancel, does nothing
                    // here.
                    if(eventName.equalsIgnoreCase("hide"))
                    {
                        String reason = event.getString("reason");
                        if(reason.equalsIgnoreCase("finished"))
                        {
                            // After registration completes, loyalty sign-in is opened with the
                            // email captured on submit.
                            CommonMethods.getInstance().showCarouselHybrisSignIn(CIAMCardCarouselActivity.this, RegistrationEmailId);
                        }
                    }
                    else if(eventName.equalsIgnoreCase("loyaltylogin"))
                    {
                        CommonMethods.getInstance().showCarouselHybrisSignIn(CIAMCardCarouselActivity.this, RegistrationEmailId);
                    }
                    else if(eventName.equalsIgnoreCase("banklogin"))
                    {
                        CommonMethods.getInstance().showCarouselBankSignIn(CIAMCardCarouselActivity.this);
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(GSPluginFragment target, GSObject error) {
            }

            @Override
            public void onLoad(GSPluginFragment target, GSObject event) {
            }
        });

// Display the plugin UI.

        mContext.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pluginFragment, "screenSet").commit();
    }
    /**
     * Clears the whole task so the sign-in choice screen becomes the only activity, then finishes
     * mContext.
     */
    public void showWantSignIn() {
        Intent intent = new Intent(mContext, CIAMHowDoYouWantToSignInActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        mContext.finish();
    }

    /**
     * Moves only when the tapped card differs from the current one. For example, tapping card 1
     * while on 0 moves to 1, and tapping the current card does nothing.
     */
    @Override
    public void carouselClickCardPosition(int pagerPosition) {
        if (pagerPosition == 1 && mCarouselPager.getCurrentItem() == 0) {
            mCarouselPager.setCurrentItem(1);
        } else if (pagerPosition == 0 && mCarouselPager.getCurrentItem() == 1) {
            mCarouselPager.setCurrentItem(0);
        }
    }

    /**
     * Positions other than 0 and 1 are ignored. Each branch swaps the fragment, banner image,
     * title and header together, then closes any open soft keyboard.
     */
    @Override
    public void carouselSwipePosition(int pagerPosition) {
        if (pagerPosition == 1) {
            showCIAMBankLoginCarouselFragment(null);
            mIvCarouselImage.setImageDrawable (getResources().getDrawable(R.drawable.credit_card_tablet, null));
            mTvCarouselTitle.setText(getResources().getString(R.string.txt_pay_manage));
            mIvCarouselImage.setVisibility(View.VISIBLE);
            mTvCarouselHeader.setVisibility(View.GONE);
            hideKeyboard();
        } else if(pagerPosition == 0) {
            showCIAMHybrisLoginCarouselFragment(null);

            mIvCarouselImage.setImageDrawable(getResources().getDrawable(R.drawable.consumer_banner_tablet, null));

            mTvCarouselTitle.setText(getResources().getString(R.string.txt_my_loyalty_re));
            mIvCarouselImage.setVisibility(View.GONE);
            mTvCarouselHeader.setVisibility(View.VISIBLE);
            hideKeyboard();
        }
    }
    /**
     * Opens the enrolment page in French or English, using the same locale test as the screen
     * sets.
     */
    public void openBankRegisterNowLink() {
        if (AppPreference.getInstance().getLocale().contains("fr")) {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/fr/public/enrolment.html?enrolchannel=trianglemobileapp", this);
        }else {
            WebViewConstant.openUrl("https://www.cardservices.example/content/dash/en/public/enrolment.html?enrolchannel=trianglemobileapp", this);
        }
    }
    /**
     * Starts the login screen set at its two-factor verification screen and passes loginResponse
     * as regToken.
     */
    public void showCIAMTFAScreenset(String loginResponse)
    {
        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-LoginSignIn");
        params.put("startScreen", "gigya-tfa-verification-screen");
        params.put("regToken", loginResponse);

        if (AppPreference.getInstance().getLocale().contains("fr"))
        {
            params.put("lang", "fr");
        }
        else {
            params.put("lang", "en");
        }
        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);

// Set the handler method for the various events triggered by the plugin.
        pluginFragment.setPluginListener(new GSPluginListener() {
            @Override
            public void onEvent(GSPluginFragment target, GSObject event) {

                // Handle events here according to their data.
                try {
                    String eventName = event.getString("eventName");

                    if(eventName.equalsIgnoreCase("hide"))
                    {
                        String reason = event.getString("reason");
                        if(reason.equalsIgnoreCase("finished"))
                        {
                            // The screen set is removed and its reference cleared before
                            // registration is finalized, so a later back press acts on the
                            // activity itself.
                            mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
                            pluginFragment = null;
                            // The two analytics calls record a successful two-factor sign-in
                            // before registration is finalized.
                            FirebaseAnalyticsUtil.setScreenFragmentName(CTFSApplication.getInstance().getActivityContext(),FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_LOYALTY_SIGN_IN_TFA_SUCCESSFULL,null);
                            FirebaseAnalyticsUtil.logEventForEventName(CTFSApplication.getInstance().getActivityContext(),FirebaseAnalyticsUtil.FIRE_BASE_ITEM_ID_LOYALTY_SIGN_IN_TFA_SUCCESSFULL,FirebaseAnalyticsUtil.FIRE_BASE_ITEM_NAME_SIGN_IN_TFA_SUCCESSFULL,FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_LOYALTY_SIGNIN_TFA_SUCCESSFUL);
                            // Needs ciamHybrisLoginCarouselFragment from initUI and receives the
                            // same loginResponse that was sent as regToken.
                            ciamHybrisLoginCarouselFragment.accountsfinalizeRegistration(loginResponse);
                        }
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(GSPluginFragment target, GSObject error) {
            }

            @Override
            public void onLoad(GSPluginFragment target, GSObject event) {
            }
        });

// Display the plugin UI.

        mContext.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pluginFragment, "screenSet").commit();
    }

    /**
     * This follows the same flow as showCIAMTFAScreenset, but starts at the
     * password-change-required screen and logs no analytics.
     */
    public void showGigyaPasswordChangeScreenSet(String loginResponse)
    {
        GSObject params = new GSObject();
        params.put("screenSet", "CIAM-LoginSignIn");
        params.put("startScreen", "gigya-password-change-required-screen");
        params.put("regToken", loginResponse);
        if (AppPreference.getInstance().getLocale().contains("fr"))
        {
            params.put("lang", "fr");
        }
        else {
            params.put("lang", "en");
        }
        pluginFragment = GSPluginFragment.newInstance("accounts.screenSet", params);

// Set the handler method for the various events triggered by the plugin.
        pluginFragment.setPluginListener(new GSPluginListener() {

            @Override
            public void onEvent(GSPluginFragment target, GSObject event) {

                // Handle events here according to their data.
                try {
                    String eventName = event.getString("eventName");

                    if(eventName.equalsIgnoreCase("hide"))
                    {
                        String reason = event.getString("reason");
                        if(reason.equalsIgnoreCase("finished"))
                        {
                            mContext.getSupportFragmentManager().beginTransaction().remove(pluginFragment).commit();
                            pluginFragment = null;

                            ciamHybrisLoginCarouselFragment.accountsfinalizeRegistration(loginResponse);
                        }
                    }
                } catch (GSException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(GSPluginFragment target, GSObject error) {
            }

            @Override
            public void onLoad(GSPluginFragment target, GSObject event) {
            }
        });

// Display the plugin UI.
        mContext.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, pluginFragment, "screenSet").commit();
    }
    /**
     * Closes the soft keyboard using the window token of the focused view, or of a new detached
     * view when nothing has focus.
     */
    public void hideKeyboard(){
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(this);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * This method is required by FragmentClickListener, and clicks reported by fragments are
     * ignored here.
     */
    @Override
    public void onClick(View view, Bundle bundle) {
    }
}
