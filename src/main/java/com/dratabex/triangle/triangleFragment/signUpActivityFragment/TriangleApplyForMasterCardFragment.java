/*
 * Shows a screen about applying for the app's credit card. One button opens an external
 * information page in French or English, another opens the phone dialer with a fixed number, and
 * the back and cancel controls defer to the host activity's back handling. The isEnrollmentFlow
 * argument, read once in onCreateView, drives both setUpHeaderView and onResume: it chooses
 * between the host's titled header and the fragment's own outside header image and back button.
 * The learn-more and phone buttons log a Firebase Analytics event before acting.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.BankActivity;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.WebViewConstant;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.db.AppPreference;

public class TriangleApplyForMasterCardFragment extends BaseFragment implements View.OnClickListener {

    private TriangleAdvanceTextView mBackButton, mTVApplyCeditCardCancel;
    private View mInsideImageViewHeader;
    private ImageView mOutSideImageViewHeader;
    /**
     * Copied from the arguments; true means the host header is hidden and the back button inside
     * the layout is used instead.
     */
    private boolean isEnrollmentFlow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.triangle_apply_for_cedit_card_fragment_new, container, false);
        // getArguments() must be non-null here; a missing key reads as false, which selects the
        // non-enrollment header style.
        isEnrollmentFlow = getArguments().getBoolean("isEnrollmentFlow");
        // A null listener still makes the root clickable, so taps on empty space are consumed here
        // instead of falling through to views behind this fragment.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    protected void initUI(View view) {
        TriangleAdvanceButton btnLearnMore = (TriangleAdvanceButton) view
                .findViewById(R.id.btn_mastercard_learnmore);
        TriangleAdvanceButton btnPhoneNumber = (TriangleAdvanceButton) view
                .findViewById(R.id.btn_mastercard_phoneNumber);
        mOutSideImageViewHeader = view.findViewById(R.id.ivOutSideHeader);
        mInsideImageViewHeader = view.findViewById(R.id.ivInsideHeader);
        mBackButton = (TriangleAdvanceTextView) view.findViewById(R.id.ivInsideHeader_back_button);
        mTVApplyCeditCardCancel = view.findViewById(R.id.tv_apply_creditcard_cancel);
        mTVApplyCeditCardCancel.setOnClickListener(this);
        btnLearnMore.setOnClickListener(this);
        btnPhoneNumber.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
    }

    @Override
    protected void setupData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_mastercard_learnmore:

            // send fireBase event for the learn more button
            FirebaseAnalyticsUtil.logEvent(getActivity(),
                    FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_TCC_TRIANGLE_COM,
                    FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_TCC_TRIANGLE_COM);
            // contains is used rather than an exact match, so any locale string holding "fr", such
            // as fr_CA, gets the French page, and every other value, such as en_CA, gets the
            // English one.
            if (AppPreference.getInstance().getLocale().contains("fr")) {
                WebViewConstant.openUrl(
                        "https://cards.example/content/triangle-site/fr/credit-cards.html?pcid=D2865&utm_source=TriangleMobileApp&utm_medium=MobileApp&utm_campaign=Acquisition&utm_term=Mastercard&utm_content=LearnMore",
                        mContext);
            } else {
                WebViewConstant.openUrl(
                        "https://cards.example/content/triangle-site/en/credit-cards.html?pcid=D2865&utm_source=TriangleMobileApp&utm_medium=MobileApp&utm_campaign=Acquisition&utm_term=Mastercard&utm_content=LearnMore",
                        mContext);
            }

            break;

        case R.id.btn_mastercard_phoneNumber:
            // send fireBase event for the phone number button
            FirebaseAnalyticsUtil.logEvent(getActivity(),
                    FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_MORE_TCC_GET_PHONE_NUMBER,
                    FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_MORE_TCC_GET_PHONE_NUMBER);
            // ACTION_DIAL only fills the dialer with the number and leaves the call to the user,
            // so no call permission is needed.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + "18005550199"));
            startActivity(callIntent);

            break;

        // The back arrow and the cancel text both behave like the system back key on the host
        // activity.
        case R.id.ivInsideHeader_back_button:
            getActivity().onBackPressed();
            break;
        case R.id.tv_apply_creditcard_cancel:
            getActivity().onBackPressed();
            break;
        default:
            break;
        }

    }

    @Override
    protected void setUpHeaderView() {
        // Non-enrollment uses the host header and the inside header image, and shows the cancel
        // text only when hosted by BankActivity. Enrollment hides the host header and shows the
        // outside image and the layout's own back button. It uses views bound in initUI.
        if (!isEnrollmentFlow) {
            setHeader(R.string.get_a_triangle_card);
            setBackPressed();

            mInsideImageViewHeader.setVisibility(View.VISIBLE);
            if (getActivity() instanceof BankActivity) {
                mTVApplyCeditCardCancel.setVisibility(View.VISIBLE);
            }
        } else {
            hideHeader();
            mOutSideImageViewHeader.setVisibility(View.VISIBLE);
            mBackButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // send fire base screen name
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(),
                FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_MORE_TCC_GET, null);

        // Reapplies the header on every resume, so it is restored after returning from the browser
        // or dialer. Under a BankActivity host the second setHeader call replaces the title with
        // an empty one. The cancel text visibility is not touched here.
        if (!isEnrollmentFlow) {
            setHeader(R.string.get_a_triangle_card);
            setBackPressed();

            mInsideImageViewHeader.setVisibility(View.VISIBLE);
            if (getActivity() instanceof BankActivity) {
                setHeader("");
                setBackPressed();
            }
        } else {
            hideHeader();
            mOutSideImageViewHeader.setVisibility(View.VISIBLE);
            mBackButton.setVisibility(View.VISIBLE);

        }
    }

}
