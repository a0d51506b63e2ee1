/*
 * Shows the success screen for the rewards card, with the card number from the arguments placed in
 * its text view. Its continue button logs a rewards-specific Firebase Analytics event, then starts
 * TriangleTabHostActivity in a fresh task that replaces the current one. The host header is
 * hidden, and the rewards success screen name is reported on every resume.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.TriangleTabHostActivity;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

public class WelcomeToRewardTriangleSuccessFragmentNew extends BaseFragment implements View.OnClickListener {
    private TriangleAdvanceTextView mPbRewardsWelcomeCardNumber;

    private String cardNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.welcom_reward_tcc_success_fragment_new, null);
        Bundle bundle = getArguments();
        // Kept until initUI displays it; a missing cardnumber key, or a null value like the one
        // the card-selection rewards path puts, shows as empty text.
        cardNumber = bundle.getString("cardnumber");
        return view;
    }

    @Override
    protected void initUI(View view) {
        mPbRewardsWelcomeCardNumber = (TriangleAdvanceTextView) view.findViewById(R.id.pb_reward_welcome_card_number);
        // The continue button is local because only its listener is needed after this method
        // returns.
        TriangleAdvanceButton mBtnRewardTringleCardContinue = (TriangleAdvanceButton) view
                .findViewById(R.id.bt_what_is_triangle_continue);
        mBtnRewardTringleCardContinue.setOnClickListener(this);
        mPbRewardsWelcomeCardNumber.setText(cardNumber);

    }

    @Override
    protected void setupData() {


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        case R.id.bt_what_is_triangle_continue:
            // Logging runs before showHome, while this fragment is still attached to its activity.
            FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                    FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_REWARD_CARD_SUCCESS_CONTINUE,
                    FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_REWARD_CARD_SUCCESS_CONTINUE,
                    FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_REWARD_CARD_SUCCESS);
            showHome();
            break;

        default:
            break;
        }

    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on each resume, not only the first time the screen appears.
        FirebaseAnalyticsUtil.setScreenFragmentName(
                getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_REWARD_CARD_SUCCESS, null);
    }

    // Method To Show Home Screen
    private void showHome() {
        Intent intent = new Intent(getActivity(), TriangleTabHostActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // setFlags overwrites the CLEAR_TOP added just above, leaving NEW_TASK and CLEAR_TASK.
        // These clear the whole current task before home starts, so back cannot reach this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

}
