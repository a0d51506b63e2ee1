/*
 * Presents two sign-in choices as card views plus a link to registration, and switches its header
 * and text on the boolean "isJoinNow" argument. onCreateView stores that flag and initUI reads it,
 * so initUI relies on onCreateView having run first. A tap on the bank card opens the card
 * carousel at its "banklogin" position. A tap on the rewards card opens the registration screen in
 * join-now mode, and otherwise opens the carousel at "hybrislogin". The registration link is an
 * inline clickable span that checks connectivity before it leaves the screen.
 */
package com.dratabex.triangle.triangleFragment.ciamWantToSignInActivityFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.cardview.widget.CardView;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.CIAMCardCarouselActivity;
import com.dratabex.triangle.triangleActivity.CIAMHowDoYouWantToSignInActivity;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.GigyaRegistrationManager;
import com.dratabex.triangle.utils.DeviceUtility;
import com.dratabex.triangle.widget.AdvanceAlertDialog;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

public class CIAMHowDoYouWantToSignInFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Set in initUI by casting mContext, so the host must be this activity; both the rewards card
     * and the registration link call back into it.
     */
    CIAMHowDoYouWantToSignInActivity mCIAMHowDoYouWantToSignInActivity;
    private CardView mCvWantToSignMasterCard,mCvWantToSignRewardsCard;
    private TriangleAdvanceTextView mTvWantToSignDontHaveCard,mTvWantToSignInHeader, mTvSignInMastercardText;
    /**
     * Starts as false; onCreateView replaces it with the argument value, and a missing key also
     * gives false.
     */
    private boolean isJoinNow = false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ciam_how_do_you_want_to_sign_in, container, false);
        // Passing null still marks the root clickable, so taps on its empty areas are consumed
        // here instead of reaching views behind the fragment.
        view.setOnClickListener(null);
        // The fragment must be created with an arguments bundle; getArguments() returns null
        // otherwise and this line would throw.
        isJoinNow = getArguments().getBoolean("isJoinNow");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_HOW_TO_WANT_TO_SIGN_IN,null);
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    protected void initUI(View view) {
        mCIAMHowDoYouWantToSignInActivity = (CIAMHowDoYouWantToSignInActivity) mContext;
        mCvWantToSignMasterCard = (CardView) view.findViewById(R.id.cv_ciam_want_to_sign_mastercard);
        mCvWantToSignRewardsCard = (CardView) view.findViewById(R.id.cv_ciam_want_to_sign_rewards_card);
        mTvWantToSignDontHaveCard =(TriangleAdvanceTextView) view.findViewById(R.id.tv_ciam_want_to_sign_dont_have_card);
        mTvWantToSignInHeader =(TriangleAdvanceTextView) view.findViewById(R.id.tv_ciam_want_to_sign_header);
        mTvSignInMastercardText =(TriangleAdvanceTextView) view.findViewById(R.id.tv_ciam_want_to_sign_with_mastercard);
        mCvWantToSignMasterCard.setOnClickListener(this);
        mCvWantToSignRewardsCard.setOnClickListener(this);
        // In join-now mode the header changes and the "don't have a card" line is hidden.
        // INVISIBLE keeps that line's space in the layout. The bank card's label also gets its
        // mark shrunk and raised.
        if(isJoinNow){
            mTvWantToSignInHeader.setText(getResources().getString(R.string.join_now_header));
            mTvWantToSignDontHaveCard.setVisibility(View.INVISIBLE);
            supperScriptStringChanges(mTvSignInMastercardText, getResources().getString(R.string.want_to_use_triangle_card_join_now), getResources().getString(R.string.tm_join_now));
        }
        else{
            mTvWantToSignInHeader.setText(getResources().getString(R.string.want_to_sign_in_header));
            mTvWantToSignDontHaveCard.setVisibility(View.VISIBLE);
        }
        // The link span is built in both modes. In join-now mode it sits on an invisible view, and
        // invisible views get no touch events.
        clickableString(mTvWantToSignDontHaveCard,getString(R.string.register_now_text), getString(R.string.register_text), getResources().getColor(R.color.triangle_spanable_text_background_color));

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cv_ciam_want_to_sign_mastercard:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOW_TO_WANT_TO_SIGN_IN_MASTER_CARD,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN_MASTER_CARD,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN);
                openMasterCards();
                break;
            case R.id.cv_ciam_want_to_sign_rewards_card:
                FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOW_TO_WANT_TO_SIGN_IN_TRIANGLE_CARD,
                        FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN_TRIANGLE_CARD,
                        FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN);
                // The rewards card means different things per mode: it registers a new account
                // when joining, and otherwise signs in through the carousel.
                if(isJoinNow) {
                    mCIAMHowDoYouWantToSignInActivity.openCIAMRegistrationScreen();
                }
                else{
                    openRewardCards();
                }
                break;

        }
    }

    /**
     * Opens the carousel at the bank login entry. FLAG_ACTIVITY_CLEAR_TOP reuses an existing
     * carousel in the task by clearing the activities above it, and finish() removes this screen
     * so Back does not return to the choice.
     */
    private void openMasterCards(){
        Intent i = new Intent(mContext, CIAMCardCarouselActivity.class);
        i.putExtra("carouselPosition","banklogin");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        mContext.finish();
    }

    /**
     * Same as openMasterCards, except that the carousel starts at "hybrislogin".
     */
    private void openRewardCards(){
        Intent i = new Intent(mContext, CIAMCardCarouselActivity.class);
        i.putExtra("carouselPosition","hybrislogin");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        mContext.finish();
    }

    /**
     * Turns the part of mOriginalstring equal to clickablestring into a link drawn in color with
     * no underline. clickablestring must occur in mOriginalstring, because indexOf returns -1
     * otherwise and setSpan would get a negative start. Example: original "Need one? Join" with
     * clickable "Join" gives start 10 and end 14.
     */
    private void clickableString(TriangleAdvanceTextView tv, String mOriginalstring, String clickablestring, int color) {
        int startindex = mOriginalstring.indexOf(clickablestring);
        int endinindex = startindex + clickablestring.length();
        // LinkMovementMethod routes taps on the text to the span's onClick; without it the span
        // would be drawn but not clickable.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type makes getText() return a Spannable, which the cast below
        // depends on.
        tv.setText(mOriginalstring, TextView.BufferType.SPANNABLE);
        tv.setHighlightColor(getResources().getColor(R.color.triangle_spanable_text_background_color));
        Spannable termsandcondition = (Spannable) tv.getText();
        ClickableSpan redboldspan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Replaces the default link look: the underline is removed and the color argument
                // takes the place of the link color.
                ds.setUnderlineText(false);
                ds.setColor(color);
            }

            @Override
            public void onClick(View widget) {
                // With a connection, any current Gigya session is logged out before registration
                // opens. Without one, an alert with a single OK button is shown and nothing else
                // happens.
                if (DeviceUtility.isInternetOn(mContext)) {
                    GigyaRegistrationManager.getInstance().logout();
                    FirebaseAnalyticsUtil.logEventForEventName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_HOW_TO_WANT_TO_SIGN_IN_CREATE_ACCOUNT,
                            FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN_CREATE_ACCOUNT,
                            FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_HOW_TO_WANT_TO_SIGN_IN);
                    mCIAMHowDoYouWantToSignInActivity.openCIAMRegistrationScreen();
                } else {
                    mAdvanceAlertDialog = new AdvanceAlertDialog(mContext);
                    mAdvanceAlertDialog.setTitleAndMessage(getResources().getString(R.string.error_network_connection));
                    mAdvanceAlertDialog.getBuilder().setNegativeButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int id) {
                            mAdvanceAlertDialog.dismiss();
                        }
                    });
                    mAdvanceAlertDialog.show();
                }
            }
        };

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from becoming part of the
        // link.
        termsandcondition.setSpan(redboldspan, startindex, endinindex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * Shrinks the first occurrence of mSuperscriptStr to 60% size and raises it. Example: text
     * "Brand™ card" with mark "™" gives start 5 and end 6. The mark must occur in the text, for
     * the same indexOf reason as in clickableString.
     */
    private void supperScriptStringChanges(TextView mTvText, String mStringText, String mSuperscriptStr){
        int start = mStringText.indexOf(mSuperscriptStr);
        int end = start + mSuperscriptStr.length();
        mTvText.setText(mStringText, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) mTvText.getText();
        spannable.setSpan(new RelativeSizeSpan((float) 0.60), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new SuperscriptSpan(),  start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
