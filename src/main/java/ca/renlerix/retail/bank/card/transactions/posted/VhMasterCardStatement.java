package ca.renlerix.retail.bank.card.transactions.posted;

import app.card.toggle.BankCardViewModel;
import app.prefs.AppPreferences;
import app.ui.binding4.AccountWidgetBinding;
import app.ui.binding4.StatementContentBinding;
import app.util.date.CurrencyFormat;
import app.util.date.DateFormatUtils;

import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.common.presentation.adapter.BindingViewHolder;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Statement row of the card screen (CardTransactionsAdapter's view type 0). The adapter fills the
 * public fields before each bind; the card and banner clicks go to the screen (presenter).
 * VhMasterCardStatement.kt beside it is another version of this row and stays out of the build.
 */
public final class VhMasterCardStatement extends BindingViewHolder<BankPaymentInfo> {
    public final AccountWidgetBinding binding;
    public final MasterCardFragment presenter;
    public final Boolean showFirstSection;
    public final Boolean showSecondSection;
    public final Boolean showThirdSection;
    public final Boolean showFourthSection;
    public final Boolean showFifthSection;
    public final Boolean showSixthSection;
    public final Boolean showSeventhSection;
    public final AppPreferences preferencesHolder;
    public final NumberFormat numberFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
    public final DecimalFormatSymbols decimalFormatSymbols = ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
    public BankCardOffer offer;
    public MasterCardFragment paymentFragment;
    public int position;
    public double total;
    public Boolean showDetails;
    public BankCardViewModel clickListener;
    public List<BankCardInfo> cards;
    public PaymentPromisesDto promises;
    /** The account whose payment info was bound last. */
    public String transientReference;
    /** Gets the statement-details taps of the card widget (see StatementDetailsHandler). */
    public StatementDetailsListener listener;
    /** The statements the picker offers, in its order. */
    public List<Statement> statements = new ArrayList<>();
    /** What the picker shows now. */
    public final PickerState state = new PickerState();

    public VhMasterCardStatement(AccountWidgetBinding binding, MasterCardFragment presenter, Boolean showFirstSection, Boolean showSecondSection, Boolean showThirdSection, Boolean showFourthSection, Boolean showFifthSection, Boolean showSixthSection, Boolean showSeventhSection) {
        super(binding);
        this.binding = binding;
        this.presenter = presenter;
        this.showFirstSection = showFirstSection;
        this.showSecondSection = showSecondSection;
        this.showThirdSection = showThirdSection;
        this.showFourthSection = showFourthSection;
        this.showFifthSection = showFifthSection;
        this.showSixthSection = showSixthSection;
        this.showSeventhSection = showSeventhSection;
        this.preferencesHolder = presenter.preferenceStore;
        binding.balanceBinding = AccountWidgetBinding.BalanceBinding.bind(binding.getRoot());
    }

    /** Shows the picked statement's billing period above its balance. */
    public final void updatePeriod(String period) {
        binding.balanceBinding.period.setText(period);
    }

    /** Shows the account's balance, minimum payment, due date and available credit. */
    public final void bindPaymentInfo(BankPaymentInfo info) {
        if (info == null) {
            return;
        }
        transientReference = info.transientReference;
        binding.bankAccountWidget.binding.accountBalance.setText(CurrencyFormat.formatCurrency(info.currentBalanceAmt));
        final StatementContentBinding content = binding.statementContentBinding;
        content.textView.setText(CurrencyFormat.formatCurrency(info.minPaymentDueAmt));
        content.textView2.setText(DateFormatUtils.reformatDateSafe("MMM dd, yyyy", info.paymentDueDate));
        content.textView3.setText(CurrencyFormat.formatCurrency(info.availableCreditAmt));
    }

    /** One statement in the picker: its code (a billing date), its period and the label shown. */
    public static final class Statement {
        public final String code;
        public final String period;
        public final String label;

        public Statement(String code, String period, String label) {
            this.code = code;
            this.period = period;
            this.label = label;
        }
    }

    public static final class PickerState {
        public Statement selectedStatement;
    }

    /** Receives the taps on the card widget's statement details. */
    public interface StatementDetailsListener {
        void onStatementDetailsClick();
    }

    /** The card widget's handler: it names the holder whose listener gets the widget's taps. */
    public static final class StatementDetailsHandler implements ca.renlerix.retail.loyalty.widget.BankAccountWidget.StatementDetailsClickHandler {
        public final VhMasterCardStatement holder;

        public StatementDetailsHandler(VhMasterCardStatement holder) {
            this.holder = holder;
        }
    }

    /** Style set of each product code, by ProductCode ordinal (0: the default set). */
    public static final class StatementTypeMapping {
        public static final int[] productCodeMap = new int[product.ProductCode.values().length];

        static {
            productCodeMap[product.ProductCode.OMP.ordinal()] = 1;
            productCodeMap[product.ProductCode.OMR.ordinal()] = 2;
            productCodeMap[product.ProductCode.OML.ordinal()] = 3;
            productCodeMap[product.ProductCode.OMY.ordinal()] = 4;
            productCodeMap[product.ProductCode.OMC.ordinal()] = 5;
            productCodeMap[product.ProductCode.OMX.ordinal()] = 6;
            productCodeMap[product.ProductCode.OMJ.ordinal()] = 7;
            productCodeMap[product.ProductCode.OMZ.ordinal()] = 8;
        }
    }
}
