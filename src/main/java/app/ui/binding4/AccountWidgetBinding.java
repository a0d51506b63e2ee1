/*
 * Holds the views of an account row: a ConstraintLayout root, nested bindings for activation,
 * statement, actions and cards, a BankAccountWidget and an offers view. The constructor only
 * stores what it is given, and getRoot hands back the first ConstraintLayout. The nested
 * BalanceBinding is built separately by its own bind, which looks views up by id, and is kept in a
 * non-final field that stays null until assigned.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.loyalty.widget.BankAccountWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class AccountWidgetBinding implements ViewBinding {
    /**
     * The layout getRoot returns, fixed at construction.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final CardImageBinding activation;
    @NonNull public final FrameLayout statementContainer;
    @NonNull public final StatementContentBinding balanceCard;
    @NonNull public final LinearPairBinding secondaryActions;
    @NonNull public final FiveSectionBinding primaryActions;
    @NonNull public final DetailCardBinding detailCardBinding;
    @NonNull public final SummaryCardBinding summaryCardBinding;
    /**
     * Kept alongside rootView; getRoot never returns it.
     */
    @NonNull public final ConstraintLayout container;
    @NonNull public final BankAccountWidget accountWidget;
    @NonNull public final View offersContainer;
    /** The statement picker's balance block; VhMasterCardStatement binds it. */
    public BalanceBinding balanceBinding;

    /**
     * There are two ConstraintLayout arguments: rootView first and container ninth.
     * Swapping them compiles, but it changes what getRoot returns.
     */
    public AccountWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull CardImageBinding activation, @NonNull FrameLayout statementContainer, @NonNull StatementContentBinding balanceCard, @NonNull LinearPairBinding secondaryActions, @NonNull FiveSectionBinding primaryActions, @NonNull DetailCardBinding detailCardBinding, @NonNull SummaryCardBinding summaryCardBinding, @NonNull ConstraintLayout container, @NonNull BankAccountWidget accountWidget, @NonNull View offersContainer) {
        this.rootView = rootView;
        this.activation = activation;
        this.statementContainer = statementContainer;
        this.balanceCard = balanceCard;
        this.secondaryActions = secondaryActions;
        this.primaryActions = primaryActions;
        this.detailCardBinding = detailCardBinding;
        this.summaryCardBinding = summaryCardBinding;
        this.container = container;
        this.accountWidget = accountWidget;
        this.offersContainer = offersContainer;
    }

    /**
     * Returns rootView; container is the same layout, the scene of the row's transitions.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The balance block: its content with the picked period, and the view shown while a picked statement loads. */
    public static final class BalanceBinding {
        /**
         * Wraps whatever view was found under mcBalanceLoading.
         */
        public final LoadingBinding loadingBinding;
        public final View content;
        public final TextView period;

        public BalanceBinding(LoadingBinding loadingBinding, View content, TextView period) {
            this.loadingBinding = loadingBinding;
            this.content = content;
            this.period = period;
        }

        /**
         * Each view is looked up with findViewById under root. findViewById yields null for an id
         * it cannot find, and bind passes that null on without a check, so a missing view leaves
         * that field null instead of throwing.
         */
        public static BalanceBinding bind(View root) {
            return new BalanceBinding(new LoadingBinding(root.findViewById(ca.renlerix.retail.common.R.id.mcBalanceLoading)),
                    root.findViewById(ca.renlerix.retail.common.R.id.mcBalanceContent), root.findViewById(ca.renlerix.retail.common.R.id.mcBalancePeriod));
        }
    }

    /**
     * A holder for one view, built by BalanceBinding.bind from whatever findViewById returned,
     * null included.
     */
    public static final class LoadingBinding {
        public final View loadingView;

        public LoadingBinding(View loadingView) {
            this.loadingView = loadingView;
        }
    }
}
