/*
 * One-argument callback that does nothing on false. On true it builds a dialog, shows it on the
 * lost-card report screen's activity, stores it in the fragment and makes it non-cancelable. It
 * returns Unit in both cases.
 */
package app.account2;

import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment;

import kotlin.Unit;

import functions.OneArgFunction;

import app.dialog9.CtcDialogBuilder;

public final class LostCardDialogAction implements OneArgFunction {
    public final ReportCardLostStolenFragment fragment;

    public LostCardDialogAction(ReportCardLostStolenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Boolean; null throws a NullPointerException and any other type
        // throws a ClassCastException.
        if (!((Boolean) obj).booleanValue()) {
            return Unit.INSTANCE;
        }
        ReportCardLostStolenFragment reportCardLostStolenFragment = fragment;
        CtcDialogBuilder ctcDialogBuilder = new CtcDialogBuilder();
        ctcDialogBuilder.layoutId            = 2131558654;
        ctcDialogBuilder.dialogHeading       = reportCardLostStolenFragment.getString(2132019586);
        ctcDialogBuilder.imageUrl            = 2131231456;
        ctcDialogBuilder.buttonText          = reportCardLostStolenFragment.getString(2132018860);
        ctcDialogBuilder.dialogDescription   = reportCardLostStolenFragment.getString(2132019589);
        // The dialog's button presses go to an AuthorizationRedirectCallback bound to this same
        // fragment.
        ctcDialogBuilder.listener            = new AuthorizationRedirectCallback(reportCardLostStolenFragment);
        // The shown dialog is stored first, because the next step reads it back through the getter
        // to turn off cancel.
        reportCardLostStolenFragment.setCardTypeAdapter(ctcDialogBuilder.show(reportCardLostStolenFragment.requireActivity()));
        reportCardLostStolenFragment.getCardTypeAdapter().setCancelable(false);
        return Unit.INSTANCE;
    }
}
