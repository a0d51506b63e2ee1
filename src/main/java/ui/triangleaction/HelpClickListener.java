/*
 * On a click, records a help-button analytics event through the view model's tracker. Then it
 * opens the help dialog in a new fragment transaction, tagged with the fragment's class name.
 */
package ui.triangleaction;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import analytics.benefits.TriangleActionAnalyticsEvent;
import analytics.benefits.TriangleActionEvent;

import help.TriangleActionHelpDialogFragment;

import ca.renlerix.retail.triangle_action.TriangleActionFragment;

public final class HelpClickListener implements View.OnClickListener {

    public final TriangleActionFragment fragment;

    public HelpClickListener(TriangleActionFragment triangleActionFragment) {
        this.fragment = triangleActionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TriangleActionFragment triangleActionFragment = this.fragment;
        TriangleActionViewModel viewModel = triangleActionFragment.getViewModel();
        TriangleActionAnalyticsEvent analyticsEvent = TriangleActionAnalyticsEvent.TRIANGLE_CLICK_HELP_INFORMATION_BTN;
        // The event carries only the analytics name; the other two arguments are null.
        viewModel.analyticsTracker.dispatch(new TriangleActionEvent(analyticsEvent.getAnalyticsName(), null, null));
        DialogFragment helpDialogFragment = new TriangleActionHelpDialogFragment();
        // requireFragmentManager throws IllegalStateException when the fragment is not attached,
        // so a click after detach fails after the event has already been sent.
        FragmentManager supportFragmentManager2 = triangleActionFragment.requireFragmentManager();
        helpDialogFragment.show(supportFragmentManager2.beginTransaction(), TriangleActionFragment.class.getName());
    }
}
