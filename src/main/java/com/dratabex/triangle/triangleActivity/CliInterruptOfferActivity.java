/*
 * Hosts an offer flow in a placeholder layout by adding fragments. initUI parses the "cardDetails"
 * and "cardOffer" JSON extras into string fields. setupData creates both fragments and adds the
 * first one, built from those fields. So the first fragment only gets values if initUI has already
 * run. The second fragment is added later through setCliInterruptOfferAcceptFragment with a bundle
 * from the caller, and goBackToPreviousActivity ends the activity with RESULT_OK.
 */
package com.dratabex.triangle.triangleActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dratabex.triangle.R;
import com.dratabex.triangle.activity.BaseActivity;
import com.dratabex.triangle.fragment.BaseFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.CliInterruptOfferAcceptFragment;
import com.dratabex.triangle.triangleFragment.signUpActivityFragment.CliInterruptOfferFragment;

import org.json.JSONObject;

public class CliInterruptOfferActivity extends BaseActivity implements BaseFragment.FragmentClickListener {
    private CliInterruptOfferFragment cliInterruptOfferFragment;
    private CliInterruptOfferAcceptFragment cliInterruptOfferAcceptFragment;
    /**
     * Filled only by initUI; any of them stays null when its extra or JSON key is missing.
     */
    private String cardDetails, cardOffer, cardEndNumber, currentlimit, newcreditlimit, validUntil, transientReferenceNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.triangle_placeholder_layout);
    }

    @Override
    protected void setupData() {
        // Both fragments are created up front, but the accept fragment is only shown when
        // setCliInterruptOfferAcceptFragment is called.
        cliInterruptOfferFragment = new CliInterruptOfferFragment();
        cliInterruptOfferAcceptFragment = new CliInterruptOfferAcceptFragment();
        setCliInterruptOfferFragment();
    }

    @Override
    protected void initUI() {
        // A missing extra or key throws at that point, so fields parsed earlier keep their values
        // and later ones stay null; for example, if offerExpiryDate is absent, every field except
        // validUntil is set.
        try {
            cardDetails = getIntent().getExtras().getString("cardDetails");
            cardOffer = getIntent().getExtras().getString("cardOffer");
            JSONObject jsonCardDetails = new JSONObject(cardDetails);
            JSONObject jsonCardOffer = new JSONObject(cardOffer);
            transientReferenceNumber = jsonCardDetails.getString("TransientReferenceNumber");
            cardEndNumber = jsonCardDetails.getString("cardEndingWithNumber");
            currentlimit = jsonCardDetails.getString("currentCreditLimit");
            newcreditlimit = jsonCardOffer.getString("creditLimitOffer");
            validUntil = jsonCardOffer.getString("offerExpiryDate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view, Bundle extras) {

    }

    /**
     * The bundle keys are the names the offer fragment reads; values may be null if parsing
     * failed.
     */
    private void setCliInterruptOfferFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("cardEndNumber", cardEndNumber);
        bundle.putString("currentlimit", currentlimit);
        bundle.putString("newcreditlimit", newcreditlimit);
        bundle.putString("validUntil", validUntil);
        bundle.putString("transientReferenceNumber", transientReferenceNumber);
        if (null != cliInterruptOfferFragment){
            // The isAdded check keeps the fragment from being added twice if this runs again.
            if (!cliInterruptOfferFragment.isAdded()) {
                cliInterruptOfferFragment.setArguments(bundle);
                addFragment(cliInterruptOfferFragment, false);
            }
        }
    }

    /**
     * Unlike the first fragment, the arguments come entirely from the caller's bundle, not from
     * the parsed fields.
     */
    public void setCliInterruptOfferAcceptFragment(Bundle bundle) {
        if (null != cliInterruptOfferAcceptFragment){
            if (!cliInterruptOfferAcceptFragment.isAdded()) {
                cliInterruptOfferAcceptFragment.setArguments(bundle);
                addFragment(cliInterruptOfferAcceptFragment, false);
            }
        }
    }

    /**
     * Returns an empty result intent, so the starting activity only learns that the flow ended
     * with RESULT_OK.
     */
    public void goBackToPreviousActivity() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
