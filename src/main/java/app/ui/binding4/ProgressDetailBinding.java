/*
 * Builds and holds a row on a LinearLayout root: a divider, six text views and a ProgressBar.
 * inflate creates the row, attaches it to the parent only when asked, and finds each child by a
 * plan_* id before passing them to the constructor in parameter order.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.viewbinding.ViewBinding;

@Instrumented
public final class ProgressDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView footerText;

    /**
     * Six TextView parameters share a type and divider takes any View, so only progressBar rejects
     * a view of the wrong class at compile time.
     */
    public ProgressDetailBinding(
        @NonNull LinearLayout root,
        @NonNull View divider,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull TextView detailText,
        @NonNull ProgressBar progressBar,
        @NonNull TextView statusText,
        @NonNull TextView amountText,
        @NonNull TextView footerText) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.amountText = amountText;
        this.footerText = footerText;
    }

    /** One equal-payment plan row (layout transaction_list_adapter). */
    @NonNull
    public static ProgressDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attach) {
        // The layout is given as a numeric resource id rather than an R field; parent supplies
        // layout params only, and a null parent leaves the row detached.
        View view = inflater.inflate(2131558490, parent, false);
        if (attach && parent != null) {
            parent.addView(view);
        }
        // Each generic lookup must find a view of its parameter's class or the call throws
        // ClassCastException; order sets the mapping: plan_date feeds subtitleText, plan_payment
        // detailText, plan_balance statusText, plan_amount amountText and plan_terms footerText.
        return new ProgressDetailBinding((LinearLayout) view, view.findViewById(ca.renlerix.retail.common.R.id.plan_divider),
                view.findViewById(ca.renlerix.retail.common.R.id.plan_title), view.findViewById(ca.renlerix.retail.common.R.id.plan_date),
                view.findViewById(ca.renlerix.retail.common.R.id.plan_payment), view.findViewById(ca.renlerix.retail.common.R.id.plan_progress),
                view.findViewById(ca.renlerix.retail.common.R.id.plan_balance), view.findViewById(ca.renlerix.retail.common.R.id.plan_amount),
                view.findViewById(ca.renlerix.retail.common.R.id.plan_terms));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
