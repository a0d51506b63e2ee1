/*
 * On a tooltip tap, first dispatches an analytics event through the fragment's view model, then
 * opens a TransactionFilterDialog in the host activity's fragment manager under a fixed tag.
 */
package app.cardactivation;

import android.view.View;

import analytics.events.BankCardActivateEvents;

import ca.renlerix.bank.cardactivation.BankCardActivationFragment;

import ui.dialog.TransactionFilterDialog;

public final class TooltipClickListener implements View.OnClickListener {

    public final BankCardActivationFragment fragment;

    public TooltipClickListener(final BankCardActivationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        final BankCardActivationFragment this_ = this.fragment;
        this_.getViewModel().getAnalyticsEventBus()
                .dispatchToOthers(new BankCardActivateEvents("tapp_crd_act_tooltip_android"));
        // requireActivity throws IllegalStateException when the fragment is not attached, so a tap
        // after detachment fails here, after the event was already sent.
        new TransactionFilterDialog().show(this_.requireActivity().getSupportFragmentManager(),
                "BottomSheetDialogFragment");
    }
}
