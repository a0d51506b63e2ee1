/*
 * Handles the offer-check response. It closes the progress dialog and, only when offerType equals
 * "CLI" ignoring case, builds a card summary and opens the offer activity with that summary and
 * the "cliOffer" object. A missing or different offerType does nothing further. A request failure
 * closes the dialog and then either logs out or shows an error.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import com.dratabex.triangle.triangleInterface.VolleyCallback;
import com.dratabex.triangle.triangleUtils.CommonMethods;

import org.json.JSONObject;

    class TriangleCardsFragment$37 implements VolleyCallback
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$37(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccessResponse(final String s, final String s2) {
        fragment.dismissProgressDialog();
        fragment.mAdvanceProgressDialogShowing = false;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("offerType") && jsonObject.getString("offerType").equalsIgnoreCase("CLI")) {
                final JSONObject jsonObject2 = new JSONObject();
                // The summary uses the last four characters of the masked number; for example, a
                // masked number ending in "1234" gives "1234". A masked number shorter than four
                // characters throws, and the broad catch below only prints that error.
                jsonObject2.put("cardEndingWithNumber", (Object)fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getMaskedCardNbr().substring(fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getMaskedCardNbr().length() - 4));
                jsonObject2.put("TransientReferenceNumber", (Object)fragment.mCrimsonCardsInfo.get(fragment.transactionPosition).getTransientReference());
                jsonObject2.put("currentCreditLimit", (Object)fragment.cardCurrentCreditLimitAmt);
                // Recorded so that a later refreshCardGalleryAfterBankLogin call can return the
                // gallery to this card.
                fragment.cardPositionAfterBankLogin = fragment.transactionPosition;
                fragment.crimsonCardsActivity.openCliOfferActivity(jsonObject2.toString(), jsonObject.getJSONObject("cliOffer").toString());
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public void onFailureResponse(final String message, final int n) {
        fragment.mAdvanceProgressDialog.dismiss();
        fragment.mAdvanceProgressDialogShowing = false;
        if (message.contains("0001loyalty-885")) {
            CommonMethods.MASBanklogout();
            CommonMethods.getInstance().navigation(fragment.getActivity());
        }
        else {
            fragment.showErrorDialog(message);
        }
    }
}
