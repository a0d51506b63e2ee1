/*
 * Confirms an accepted credit limit offer inside CliInterruptOfferActivity. The new limit arrives
 * in the "newCredit" argument, which CliInterruptOfferFragment fills with an already formatted
 * amount, and is written into the message. The close button hands control back to the activity.
 * setupData writes into the text view found by initUI, so it must run after initUI.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.CliInterruptOfferActivity;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;

//Fragment shown after the user accepts the credit limit offer in CliInterruptOfferActivity

public class CliInterruptOfferAcceptFragment extends BaseFragment implements View.OnClickListener {

    private String newCreditLimit = "";
    private TriangleAdvanceButton mTvCliOfferOfferAcceptClose;
    private CliInterruptOfferActivity cliInterruptOfferActivity;
    private TriangleAdvanceTextView tv_cli_offer_accept_message1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout's root layout attributes are not resolved
        // against a parent.
        View onCreateView = inflater.inflate(R.layout.cli_offer_accept, (ViewGroup) null);
        // A null listener still makes the root clickable, so taps here do not fall through to
        // views underneath.
        onCreateView.setOnClickListener(null);
        newCreditLimit = getArguments().getString("newCredit");
        return onCreateView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cli_offer_accept_close) {
            cliInterruptOfferActivity.goBackToPreviousActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_ACCEPT_SCREEN_NAME, null);
    }

    @Override
    protected void setupData() {
        // The amount fills the format placeholder in offer_message1. The same text goes into the
        // content description so that screen readers announce the full message.
        String message = String.format(getResources().getString(R.string.offer_message1), newCreditLimit);
        tv_cli_offer_accept_message1.setText(message);
        tv_cli_offer_accept_message1.setContentDescription(message);
    }

    @Override
    protected void setUpHeaderView() {
        // The host activity must be CliInterruptOfferActivity, or this cast throws.
        cliInterruptOfferActivity = (CliInterruptOfferActivity) mContext;
        hideHeader();
    }

    @Override
    protected void initUI(View view) {
        mTvCliOfferOfferAcceptClose = (TriangleAdvanceButton) view.findViewById(R.id.tv_cli_offer_accept_close);
        mTvCliOfferOfferAcceptClose.setOnClickListener(this);
        tv_cli_offer_accept_message1 = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_accept_message1);
    }
}
