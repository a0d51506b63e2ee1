/*
 * Shows the sign-up card-choice screen, with three card options and a cancel control, and routes
 * each choice to the matching next step in the SignUpActivity host. For e-commerce users, the
 * email and password from the arguments are carried into every outgoing bundle together with the
 * isECommUser flag. Each option clears earlier message data, builds its bundle, logs a Firebase
 * Analytics event and hands the bundle to a SignUpActivity method. setupData stores OTHER as the
 * default credit card preference for the last bank login user, whichever option is later picked.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.SignUpActivity;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;

public class TriangleTourCardSelectionFragmentNew extends BaseFragment implements View.OnClickListener {
    private ImageView mIvCard_selectionMasterCard;
    private ImageView mIvCard_selectionRewardsCard;
    private ImageView mIvCard_selectionGetDigitalTriangleCard;
    private TextView mTvCard_selectionCancel;
    private SignUpActivity signUpActivity;
    /**
     * Copied from the arguments; when false, email and password stay null and are never put into
     * outgoing bundles.
     */
    private boolean isECommUser = false;
    private String email;
    private String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_selection_new, container, false);
        Bundle bundle = getArguments();
        isECommUser = bundle.getBoolean("isECommUser");
        // Credentials are read only for e-commerce users, the only case in which the open methods
        // forward them.
        if (isECommUser) {
            email = bundle.getString("email");
            password = bundle.getString("password");
        }
        // A null listener still makes the root clickable, so touches on empty areas stop at this
        // fragment.
        view.setOnClickListener(null);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        FirebaseAnalyticsUtil.setScreenFragmentName(
                getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_SCREEN_NAME_CARD_SELECTION_SCREEN, null);
    }

    @Override
    protected void setUpHeaderView() {
        hideHeader();
    }

    @Override
    protected void initUI(View view) {
        // The cast requires the host to be a SignUpActivity; any other host throws
        // ClassCastException.
        signUpActivity = (SignUpActivity) mContext;

        mIvCard_selectionMasterCard = (ImageView) view.findViewById(R.id.iv_card_selection_master_card);
        mIvCard_selectionRewardsCard = (ImageView) view.findViewById(R.id.iv_card_selection_rewards_card);
        mIvCard_selectionGetDigitalTriangleCard = (ImageView) view
                .findViewById(R.id.iv_card_selection_does_not_have);
        mTvCard_selectionCancel = (TextView) view.findViewById(R.id.tv_card_selection_cancel);

        mIvCard_selectionMasterCard.setOnClickListener(this);
        mIvCard_selectionRewardsCard.setOnClickListener(this);
        mIvCard_selectionGetDigitalTriangleCard.setOnClickListener(this);
        mTvCard_selectionCancel.setOnClickListener(this);

    }

    @Override
    protected void setupData() {
        // Written every time setupData runs, before and independent of the user's choice.
        TriangleAppPreferences.getInstance()
                .set_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER("OTHER");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_card_selection_master_card:
            openMasterCards();
            break;
        case R.id.iv_card_selection_rewards_card:
            openRewardCards();
            break;
        case R.id.iv_card_selection_does_not_have:
            openDontHaveCards();
            break;

        // Cancel logs its event first, then leaves through the host's back handling.
        case R.id.tv_card_selection_cancel:
            // Send firebase event on cross button
            FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                    FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CARD_SELECTION_CANCEL,
                    FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CARD_SELECTION_CANCEL,
                    FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CARD_SELECTION);

            getActivity().onBackPressed();
            break;

        default:
            break;
        }
    }

    private void openMasterCards() {

        // All three open methods follow the same order: clear message data, build the bundle, log
        // the event, then navigate.
        CommonMethods.clearPreviousMessagesData();
        Bundle bundle = new Bundle();
        if (isECommUser) {
            bundle.putString("email", email);
            bundle.putString("password", password);
        }
        bundle.putBoolean("isECommUser", isECommUser);
        // Only this path sets isCreditCardFlow; the rewards and no-card bundles carry no such key.
        bundle.putBoolean("isCreditCardFlow", true);

        FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CARD_SELECTION_MASTER_CARD,
                FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CARD_SELECTION_MASTER_CARD,
                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CARD_SELECTION);

        signUpActivity.setCrimsonTourCreditCardInfoNewFragment(bundle);

    }

    // Rewards card selection
    private void openRewardCards() {
        CommonMethods.clearPreviousMessagesData();
        Bundle bundle = new Bundle();
        if (isECommUser) {
            bundle.putString("email", email);
            bundle.putString("password", password);
        }
        bundle.putBoolean("isECommUser", isECommUser);
        // isRewardCard is a String rather than a boolean, and cardnumber is put with a null value,
        // so the key is present but holds no number.
        bundle.putString("isRewardCard", "rewards");
        bundle.putString("cardnumber", null);

        FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CARD_SELECTION_REWARD_CARD,
                FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CARD_SELECTION_REWARD_CARD,
                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CARD_SELECTION);

        signUpActivity.setTriangleAddRewardCardFragmentNewBackStackEnable(bundle);
    }

    // does not have any card
    private void openDontHaveCards() {
        CommonMethods.clearPreviousMessagesData();
        Bundle bundle = new Bundle();
        if (isECommUser) {
            bundle.putString("email", email);
            bundle.putString("password", password);
        }
        // The no-card bundle carries only the e-commerce flag and, for those users, the
        // credentials.
        bundle.putBoolean("isECommUser", isECommUser);

        FirebaseAnalyticsUtil.logEventForEventName(getActivity(),
                FirebaseAnalyticsUtil.FIRE_BASE_BUTTON_NAME_CARD_SELECTION_DIGITAL_CARD,
                FirebaseAnalyticsUtil.FIRE_BASE_EVENT_NAME_CARD_SELECTION_DIGITAL_CARD,
                FirebaseAnalyticsUtil.FIRE_BASE_CUSTOM_EVENT_NAME_CARD_SELECTION);

        signUpActivity.setTriangleLoyaltyCardPersonalInformationNewFragment(bundle);

    }

}
