package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binds layout bank_account, which BankAccountWidget inflates and looks up.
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
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
