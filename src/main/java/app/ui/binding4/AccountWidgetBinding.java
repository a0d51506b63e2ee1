package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ca.renlerix.retail.loyalty.widget.BankAccountWidget;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Binding made of a ConstraintLayout root, six nested bindings and four plain views. It stores
 * references only and looks nothing up.
 */
@Instrumented
public final class AccountWidgetBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final CardImageBinding cardImageBinding;
    @NonNull public final FrameLayout frameLayout;
    @NonNull public final StatementContentBinding statementContentBinding;
    @NonNull public final LinearPairBinding linearPairBinding;
    @NonNull public final FiveSectionBinding fiveSectionBinding;
    @NonNull public final DetailCardBinding detailCardBinding;
    @NonNull public final SummaryCardBinding summaryCardBinding;
    @NonNull public final ConstraintLayout constraintLayout;
    @NonNull public final BankAccountWidget bankAccountWidget;
    @NonNull public final View view;
    /** The statement picker's balance block; VhMasterCardStatement binds it. */
    public BalanceBinding balanceBinding;

    /**
     * There are two ConstraintLayout arguments: rootView first and constraintLayout ninth.
     * Swapping them compiles, but it changes what getRoot returns.
     */
    public AccountWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull CardImageBinding cardImageBinding, @NonNull FrameLayout frameLayout, @NonNull StatementContentBinding statementContentBinding, @NonNull LinearPairBinding linearPairBinding, @NonNull FiveSectionBinding fiveSectionBinding, @NonNull DetailCardBinding detailCardBinding, @NonNull SummaryCardBinding summaryCardBinding, @NonNull ConstraintLayout constraintLayout, @NonNull BankAccountWidget bankAccountWidget, @NonNull View view) {
        this.rootView = rootView;
        this.cardImageBinding = cardImageBinding;
        this.frameLayout = frameLayout;
        this.statementContentBinding = statementContentBinding;
        this.linearPairBinding = linearPairBinding;
        this.fiveSectionBinding = fiveSectionBinding;
        this.detailCardBinding = detailCardBinding;
        this.summaryCardBinding = summaryCardBinding;
        this.constraintLayout = constraintLayout;
        this.bankAccountWidget = bankAccountWidget;
        this.view = view;
    }

    /**
     * Returns rootView, never the inner constraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

    /** The balance block: its content with the picked period, and the view shown while a picked statement loads. */
    public static final class BalanceBinding {
        public final LoadingBinding loadingBinding;
        public final View content;
        public final TextView period;

        public BalanceBinding(LoadingBinding loadingBinding, View content, TextView period) {
            this.loadingBinding = loadingBinding;
            this.content = content;
            this.period = period;
        }

        public static BalanceBinding bind(View root) {
            return new BalanceBinding(new LoadingBinding(root.findViewById(ca.renlerix.retail.common.R.id.mcBalanceLoading)),
                    root.findViewById(ca.renlerix.retail.common.R.id.mcBalanceContent), root.findViewById(ca.renlerix.retail.common.R.id.mcBalancePeriod));
        }
    }

    public static final class LoadingBinding {
        public final View loadingView;

        public LoadingBinding(View loadingView) {
            this.loadingView = loadingView;
        }
    }
}
