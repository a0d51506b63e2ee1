/*
 * Binds the account card of layout bank_account in two ways. The first twelve views come through
 * the constructor from whoever inflated the layout. The eleven statement-figure views are found
 * inside the constructor with findViewById on the root. Both sets are filled only in the
 * constructor and every field is final, so a binding always reflects the view tree it was built
 * with.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import ca.renlerix.app.R;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds layout bank_account, which BankAccountWidget inflates and looks up; the card's figures are looked up here.
 */
@Instrumented
public final class BankAccountBinding implements androidx.viewbinding.ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView accountTitle;
    @NonNull public final TextView accountNumber;
    @NonNull public final LinearLayout accountBalanceLayout;
    @NonNull public final TextView accountBalance;
    @NonNull public final ImageView copyAccount;
    @NonNull public final TextView copyAccountLabel;
    @NonNull public final TextView statement;
    @NonNull public final ImageView statementIcon;
    @NonNull public final TextView statementDetailsLabel;
    @NonNull public final ImageView statementDetailsChevron;
    @NonNull public final LinearLayout footer;
    /** The card's figures that the card screen's statement row shows, with the info icons beside them. */
    @NonNull public final TextView currentBalanceText;
    @NonNull public final TextView minimumPaymentText;
    @NonNull public final TextView dueDateText;
    @NonNull public final LinearLayout dueDateLayout;
    @NonNull public final TextView paymentDueText;
    @NonNull public final TextView availableCreditText;
    @NonNull public final ImageView availableCreditInfo;
    @NonNull public final ImageView paymentDueInfo;
    @NonNull public final ImageView cardBalanceInfo;

    /**
     * The order of the twelve arguments must match the fields. Among them, six TextViews, three
     * ImageViews and two LinearLayouts each accept one another, so a swap within a type is not
     * caught when compiling.
     */
    public BankAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accountTitle, @NonNull TextView accountNumber, @NonNull LinearLayout accountBalanceLayout, @NonNull TextView accountBalance, @NonNull ImageView copyAccount, @NonNull TextView copyAccountLabel, @NonNull TextView statement, @NonNull ImageView statementIcon, @NonNull TextView statementDetailsLabel, @NonNull ImageView statementDetailsChevron, @NonNull LinearLayout footer) {
        this.rootView = rootView;
        this.accountTitle = accountTitle;
        this.accountNumber = accountNumber;
        this.accountBalanceLayout = accountBalanceLayout;
        this.accountBalance = accountBalance;
        this.copyAccount = copyAccount;
        this.copyAccountLabel = copyAccountLabel;
        this.statement = statement;
        this.statementIcon = statementIcon;
        this.statementDetailsLabel = statementDetailsLabel;
        this.statementDetailsChevron = statementDetailsChevron;
        this.footer = footer;
        // These lookups search only under rootView. findViewById returns null for an id the layout
        // does not contain, and no check follows, so such a null surfaces only when the field is
        // used.
        this.currentBalanceText = rootView.findViewById(R.id.current_balance_text);
        this.minimumPaymentText = rootView.findViewById(R.id.minimum_payment_text);
        this.dueDateText = rootView.findViewById(R.id.due_date_text);
        // The generic findViewById result is cast to LinearLayout on assignment, so a view of
        // another class under due_date_layout throws ClassCastException during construction.
        this.dueDateLayout = rootView.findViewById(R.id.due_date_layout);
        this.paymentDueText = rootView.findViewById(R.id.payment_due_text);
        this.availableCreditText = rootView.findViewById(R.id.available_credit_text);
        this.availableCreditInfo = rootView.findViewById(R.id.available_credit_info);
        this.paymentDueInfo = rootView.findViewById(R.id.payment_due_info);
        this.cardBalanceInfo = rootView.findViewById(R.id.card_balance_info);
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the constructor's first argument, not any of the looked-up views.
        return rootView;
    }
}
