/*
 * Ends the transaction-loading chain by reading the CLI offer check reply. On success the progress
 * dialog is closed first, whatever the reply holds. For an offer of type "CLI", it gathers details
 * for the card at transactionPosition: the last four digits, the transient reference and the
 * current limit. It then records that position in cardPositionAfterBankLogin.
 */
package com.dratabex.triangle.triangleFragment.ciamCardCarouselActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

import org.json.JSONObject;

/**
 * Handles the CLI offer check response.
 */

class CIAMBankLoginCarouselFragment$14 implements VolleyCallback {
    final CIAMBankLoginCarouselFragment fragment;

    CIAMBankLoginCarouselFragment$14(CIAMBankLoginCarouselFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called when success response from the webservice
     */
    @Override
    public void onSuccessResponse(String result, String sfrid) {
        // success condition
        fragment.mAdvanceProgressDialog.dismiss();
        // Cleared together with the dismiss, so the fragment's record of the dialog matches what
        // is on screen.
        fragment.mAdvanceProgressDialogShowing = false;


        try {
            JSONObject object = new JSONObject(result);

            // A reply without "offerType", or with another type, leaves all state unchanged.
            if (object.has("offerType")) {
                if (object.getString("offerType").equalsIgnoreCase("CLI")) {
                    // Takes the last four characters of the masked number, so "XXXXXXXXXXXX1234"
                    // gives "1234". A masked number shorter than four characters throws, and the
                    // broad catch below absorbs it.
                    String cardEndingWithNumber = fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getMaskedCardNbr().substring(fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getMaskedCardNbr().length() - 4);
                    String transientReferenceNumber = fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference();
                    String currentCreditLimit = fragment.cardCurrentCreditLimitAmt;

                    JSONObject jsonObjectCardRegistrationFlow = new JSONObject();
                    jsonObjectCardRegistrationFlow.put("cardEndingWithNumber", cardEndingWithNumber);
                    jsonObjectCardRegistrationFlow.put("TransientReferenceNumber", transientReferenceNumber);
                    jsonObjectCardRegistrationFlow.put("currentCreditLimit", currentCreditLimit);
                    // Remembers which card carried the CLI offer for use after bank login.
                    fragment.cardPositionAfterBankLogin = fragment.transactionPosition;

                }


            }
        } catch (Exception er) {
            // Catches any Exception, so both JSON errors and string index errors are printed and
            // ignored here.
            er.printStackTrace();
        }
    }

    /**
     * Called when failure response from the webservice
     */
    @Override
    public void onFailureResponse(String response, int errorCode) {
        fragment.mAdvanceProgressDialog.dismiss();
        fragment.mAdvanceProgressDialogShowing = false;
        // The marker reply logs out the banking session. Any other reply is shown as an error
        // dialog.
        if (response.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout(); // To clear session.
            CommonMethods.getInstance().navigation(fragment.getActivity());
        } else
            fragment.showErrorDialog(response);
    }
}
