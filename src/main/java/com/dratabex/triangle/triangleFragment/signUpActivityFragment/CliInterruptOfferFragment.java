/*
 * Shows a pending credit limit increase and sends the user's answer to a remote service.
 * onCreateView copies five strings from the arguments, and initUI formats them for the current
 * locale and fills the text views. Each of three buttons passes the reference number with
 * "ACCEPT", "DECLINE" or "POSTPONE" to update_CLI_Offer_MAS. That method's callback either swaps
 * in CliInterruptOfferAcceptFragment with the formatted new limit or leaves through onBackPressed.
 * initUI rewrites newcreditlimit and validUntil in place, so the values sent onward are the
 * formatted ones.
 */
package com.dratabex.triangle.triangleFragment.signUpActivityFragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratabex.triangle.R;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleActivity.CliInterruptOfferActivity;
import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleService.MASUpdateOfferService;
import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.FirebaseAnalyticsUtil;
import com.dratabex.triangle.widget.TriangleAdvanceButton;
import com.dratabex.triangle.widget.TriangleAdvanceTextView;
import com.dratabex.trianglelib.util.DateUtility;
import com.dratabex.trianglelib.util.Utility;

import java.util.Locale;

//Fragment to show the credit limit offer to user on prompt CLIInterruptOfferActivity

public class CliInterruptOfferFragment extends BaseFragment implements View.OnClickListener {
    private TriangleAdvanceButton mTvCliOfferOfferAccept;
    private TriangleAdvanceTextView mTvCliOfferCardTitle, mTvCliOfferCardEnding, mTvCliOfferNewCreditLimit, mTvCliOfferCurrentLimit,
            mTvCliOfferValidLimit, mTvCliOfferTellMeLater, mTvCliOfferNotNow;
    CliInterruptOfferActivity cliInterruptOfferActivity;
    /**
     * Raw strings from the arguments. initUI replaces validUntil with display text, while
     * transientReferenceNumber goes to the service unchanged.
     */
    private String cardEndNumber, currentlimit, validUntil, transientReferenceNumber;
    /**
     * Holds the raw amount until initUI replaces it with a formatted one, which is later handed to
     * the accept fragment.
     */
    String newcreditlimit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = inflater.inflate(R.layout.cli_offer_fragment, (ViewGroup) null);
        Bundle bundle = getArguments();
        cardEndNumber = bundle.getString("cardEndNumber");
        newcreditlimit = bundle.getString("newcreditlimit");
        currentlimit = bundle.getString("currentlimit");
        validUntil = bundle.getString("validUntil");
        transientReferenceNumber = bundle.getString("transientReferenceNumber");
        // A null listener still marks the root clickable, so touches stop at this fragment.
        onCreateView.setOnClickListener(null);
        return onCreateView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cli_offer_offer_accept:
                // Once the button is tapped, this hides it and its descendants from accessibility
                // services while the request is in flight.
                mTvCliOfferOfferAccept.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_BUTTON_ACCEPT, FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_EVENT_NAME_ACCEPT);
                // Only this action passes true, which makes it the one path to the accept screen.
                update_CLI_Offer_MAS(transientReferenceNumber, "ACCEPT", true);
                break;
            case R.id.tv_cli_offer_not_now:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_BUTTON_NOT_NOW, FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_EVENT_NAME_NOT_NOW);
                update_CLI_Offer_MAS(transientReferenceNumber, "DECLINE", false);
                break;
            case R.id.tv_cli_offer_tell_me_later:
                FirebaseAnalyticsUtil.logEvent(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_BUTTON_TELL_ME, FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_EVENT_NAME_TELL_ME);
                update_CLI_Offer_MAS(transientReferenceNumber, "POSTPONE", false);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseAnalyticsUtil.setScreenFragmentName(getActivity(), FirebaseAnalyticsUtil.FIRE_BASE_CLI_OFFER_SCREEN_NAME, null);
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
        cliInterruptOfferActivity = (CliInterruptOfferActivity) mContext;

        mTvCliOfferCardTitle = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_card_title);
        mTvCliOfferCardEnding = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_card_ending);
        mTvCliOfferNewCreditLimit = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_new_credit_limit);
        mTvCliOfferCurrentLimit = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_current_limit);
        mTvCliOfferValidLimit = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_valid_limit);
        mTvCliOfferTellMeLater = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_tell_me_later);
        mTvCliOfferNotNow = (TriangleAdvanceTextView) view.findViewById(R.id.tv_cli_offer_not_now);
        mTvCliOfferTellMeLater.setOnClickListener(this);
        mTvCliOfferNotNow.setOnClickListener(this);
        mTvCliOfferOfferAccept = (TriangleAdvanceButton) view.findViewById(R.id.tv_cli_offer_offer_accept);
        mTvCliOfferOfferAccept.setOnClickListener(this);

        supperScriptStringChanges(mTvCliOfferCardTitle, getResources().getString(R.string.card_possesive), getResources().getString(R.string.triangle_card_text));

        // Example: a card ending "1234" gives the ending_number text, a space, "1234" and a
        // period.
        String cardEndMessage = getResources().getString(R.string.ending_number) + " " + cardEndNumber + ".";

        mTvCliOfferCardEnding.setText(cardEndMessage);
        mTvCliOfferCardEnding.setContentDescription(cardEndMessage);

        // The parsed result is read by both conversions below as "dd-MM-yyyy hh:mm:ss".
        String validUntilDate = CommonMethods.parseBillingTimeDate(validUntil);

        // Matches any default locale whose string contains "fr", such as "fr_CA". Every other
        // locale gets the English money and date formats.
        if (Locale.getDefault().toString().contains("fr")) {
            newcreditlimit = Utility.getFormatedMoneyNoDecimal_fr(newcreditlimit, false);
            // The French pattern puts the day before the month name. The English pattern below
            // gives the month name, the day, a comma, then the year.
            validUntil = DateUtility.convertDateTime(validUntilDate, "dd-MM-yyyy hh:mm:ss", "dd MMMM yyyy");
        } else {
            newcreditlimit = Utility.getFormatedMoneyNoDecimal_en(newcreditlimit, false);
            validUntil = DateUtility.convertDateTime(validUntilDate, "dd-MM-yyyy hh:mm:ss", "MMMM dd, yyyy");
        }

        mTvCliOfferNewCreditLimit.setText(newcreditlimit);
        mTvCliOfferNewCreditLimit.setContentDescription(newcreditlimit);

        // currentlimit is shown as received, without the locale money formatting that the new
        // limit gets.
        String currentLimitMessage = getResources().getString(R.string.current_limit_text) + " " + currentlimit;
        mTvCliOfferCurrentLimit.setText(currentLimitMessage);
        mTvCliOfferCurrentLimit.setContentDescription(currentLimitMessage);


        // validUntil now holds the label plus the date. initUI therefore relies on onCreateView
        // having just reloaded the raw value, since a second pass would feed this text back into
        // the date conversion.
        validUntil = getResources().getString(R.string.valid_until_text) + " " + validUntil;
        mTvCliOfferValidLimit.setText(validUntil);
        mTvCliOfferValidLimit.setContentDescription(validUntil);
    }

    /**
     * action must be one of the strings passed from onClick. Only offerAccepted leads to the
     * accept fragment. Every other success, and every failure, leaves through onBackPressed. An
     * answer that arrives after the fragment has left its activity is dropped.
     */
    public void update_CLI_Offer_MAS(String transientReferenceNumber, String action, final boolean offerAccepted) {
        MASUpdateOfferService masUpdateOfferService = new MASUpdateOfferService();
        // The answer may arrive after the user has left. Both branches return early when
        // getActivity() is null, so a detached fragment is not touched.
        masUpdateOfferService.invokeAccountService(transientReferenceNumber, action, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String response, String url) {
                if (getActivity() == null) {
                    return;
                }
                if (offerAccepted) {
                    Bundle bundle = new Bundle();
                    bundle.putString("newCredit", newcreditlimit);
                    cliInterruptOfferActivity.setCliInterruptOfferAcceptFragment(bundle);
                } else {
                    // DECLINE and POSTPONE both close the offer in the same way once the server
                    // answers.
                    getActivity().onBackPressed();
                }

            }

            @Override
            public void onFailureResponse(String error, int responseCode) {
                if (getActivity() == null) {
                    return;
                }
                // The offer screen is closed before the error is checked, so the session handling
                // below also starts from a closed offer.
                getActivity().onBackPressed();
                // For this error code the bank session is logged out and the app navigates away
                // through the current activity.
                if (error.contains("0001loyalty-885")) {
                    CommonMethods.MASBanklogout();
                    CommonMethods.getInstance().navigation(getActivity());
                }
            }
        });

    }

    /**
     * Shrinks the first occurrence of mSuperscriptStr to 60% size and raises it. The mark must
     * occur in mStringText, because indexOf returns -1 otherwise. Example: text "Name card" with
     * mark "Name" gives start 0 and end 4.
     */
    private void supperScriptStringChanges(TextView mTvText, String mStringText, String mSuperscriptStr) {
        int start = mStringText.indexOf(mSuperscriptStr);
        int end = start + mSuperscriptStr.length();
        mTvText.setText(mStringText, TextView.BufferType.SPANNABLE);
        Spannable spannable = (Spannable) mTvText.getText();
        spannable.setSpan(new RelativeSizeSpan((float) 0.60), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

}
