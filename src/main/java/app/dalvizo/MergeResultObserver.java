/*
 * Shows the final merge outcome. On true it sends two analytics events and opens an info bottom
 * sheet, whose button is handled by MergeSuccessSheetListener. On false it shows the generic
 * dialog. Submit is re-enabled in both cases.
 */
package app.dalvizo;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import analytics2.AnalyticsEventBus;
import app.sheet.ActionCallback;
import app.sheet.InfoSheetFragment;
import ca.renlerix.retail.analytics.event.dratabex.GoalCardMergeEvent;
import ca.renlerix.retail.analytics.event.dratabex.MergeLoyaltyCardEvent;
import ca.renlerix.retail.dalvizo.dalvizo.dalvizo.DalviZoFragment;

public final class MergeResultObserver implements Observer<Boolean> {

    public final DalviZoFragment fragment;

    public MergeResultObserver(DalviZoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean status) {
        fragment.binding.submitButton.setEnabled(true);
        // Unboxes the observed Boolean.
        if (status) {

            AnalyticsEventBus eventBus = fragment.getViewModel().analytics;
            eventBus.dispatch(new GoalCardMergeEvent());
            eventBus.dispatch(new MergeLoyaltyCardEvent("merge_card_number_linked", null));

            final String buttonText = fragment.getString(2132020396);
            final String description = fragment.getString(2132020394);
            final String title = fragment.getString(2132020395);
            ActionCallback actionCallback = new MergeSuccessSheetListener(fragment);
            FragmentActivity activity = fragment.getActivity();
            InfoSheetFragment sheet = new InfoSheetFragment();
            // The sheet's heading, description, button text and image travel as arguments under
            // these keys.
            Bundle bundle = new Bundle();
            bundle.putString("dialogHeading", title);
            bundle.putString("dialogDescription", description);
            bundle.putString("buttonText", buttonText);
            bundle.putInt("successImage", 2131231813);
            bundle.putBoolean("gifImage", true);
            sheet.setArguments(bundle);
            sheet.setCallback(actionCallback);
            // With no attached activity the sheet is not shown, but it is still stored below.
            if (activity != null) {
                sheet.show(activity.getSupportFragmentManager(), "MergeSuccessBottomSheet");
            }
            // Stored so MergeSuccessSheetListener can dismiss it. That listener reads this field,
            // so it must be set by the time the sheet's button is pressed.
            fragment.tracker = sheet;
        } else {
            fragment.showSuccessDialog(fragment.getString(2132020401),
                    fragment.getString(2132020400));
        }
    }
}
