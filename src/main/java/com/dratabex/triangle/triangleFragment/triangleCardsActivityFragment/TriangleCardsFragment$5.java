/*
 * Reacts to a card being selected in the gallery. It shows the card's name and number, loads
 * amount or transaction data, updates the arrow indicators and sets the fragment's card_Type and
 * card_Name. It may also open a secondary login prompt. Position 0 takes the loyalty path, and
 * higher positions index mCrimsonCardsInfo directly, so the gallery and that list must stay in the
 * same order.
 */
package com.dratabex.triangle.triangleFragment.triangleCardsActivityFragment;

import android.view.View;
import android.widget.AdapterView;

import com.dratabex.triangle.triangleUtils.CommonMethods;
import com.dratabex.triangle.triangleUtils.TriangleAppPreferences;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery;
import com.dratabex.triangle.triangleUtils.TriangleCardGallery.CardType;

    class TriangleCardsFragment$5 implements AdapterView.OnItemSelectedListener
{
    final TriangleCardsFragment fragment;

    TriangleCardsFragment$5(final TriangleCardsFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        final int n3 = fragment.crimsonCardGalleryArrayList.size();
        final TriangleCardGallery triangleCardGallery = (TriangleCardGallery)adapterView.getSelectedItem();
        fragment.mTxtTapYourcard.setText(triangleCardGallery.getCardNameResId());
        fragment.mTxtTapYourcard.setVisibility(View.VISIBLE);
        fragment.mCardNumber.setVisibility(View.VISIBLE);
        // When login is required, only position 0 refreshes transactions, every position gets the
        // loyalty amount, and transactionPosition is left unchanged.
        if (fragment.isLoginRequired) {
            if (n == 0) {
                fragment.refreshLoyaltyTransaction();
            }
            fragment.setAvailableAmountLoyalty(fragment.mTxtTapYourcard.getText().toString());
        }
        else {
            if (n == 0) {
                fragment.refreshLoyaltyTransaction();
                fragment.setAvailableAmountLoyalty(fragment.mTxtTapYourcard.getText().toString());
            }
            else if (fragment.mCrimsonCardsInfo.get(n).getTransientReference() != null) {
                fragment.setAvailableAmount(fragment.mTxtTapYourcard.getText().toString(), fragment.mCrimsonCardsInfo.get(n).getTransientReference());
            }
            if (n > 0) {
                fragment.transactionPosition = n;
                fragment.internetConnectivityCheck();
            }
        }
        // The arrow decider gets the index of the last gallery item; for example, with 4 items the
        // call is (n, 3).
        fragment.cardArrowVisiblityDecider(n, n3 - 1);
        final TriangleCardGallery.CardType cardType = triangleCardGallery.getCardType();
        fragment.card_Type = cardType.toString();
        fragment.card_Name = fragment.mTxtTapYourcard.getText().toString();
        if (fragment.isLoginRequired) {
            if (n == 0) {
                fragment.mCardNumber.setText(fragment.getMaskedLoyaltyCardNumber());
            }
            else {
                fragment.mCardNumber.setText(triangleCardGallery.getPresetNumber());
            }
        }
        else if (n == 0) {
            fragment.mCardNumber.setText(fragment.getMaskedLoyaltyCardNumber());
        }
        else {
            // Shows only the last four characters of the masked number; for example, "XXXX1234"
            // becomes "1234".
            fragment.mCardNumber.setText(fragment.mCrimsonCardsInfo.get(n).getMaskedCardNbr().substring(fragment.mCrimsonCardsInfo.get(n).getMaskedCardNbr().length() - 4));
        }
        // The username/password view opens only when all of these hold: position 1 is selected, no
        // loyalty card is tied to a credit card, the stored default is not "OTHER" (ignoring
        // case), and secondary login is required. The static flag is set before the view is shown.
        if (n == 1 && !fragment.LoyaltyCardAssociatedWithCreditCard && !TriangleAppPreferences.getInstance().get_DEFAULT_CREDIT_CARD_OF_LAST_BANK_LOGIN_USER().equalsIgnoreCase("OTHER") && TriangleAppPreferences.getInstance().isSecondaryLoginRequired()) {
            CommonMethods.isOnUserNamePasswordRequired = true;
            fragment.showUserNamePasswordView();
        }
    }
    
    public void onNothingSelected(final AdapterView<?> adapterView) {
    }
}
