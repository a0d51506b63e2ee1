/*
 * Holds the payment screen's state as LiveData, together with the services it uses: card list,
 * payment info, amount checks, error code and payment result. Callbacks write into these fields,
 * often with postValue so they can run off the main thread, and the fragment's observers read them
 * back. parseAmount turns formatted currency text back into a double with the shared
 * currencyFormat.
 */
package selnomex.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import app.bank.repository.BankAccountRepository;

import app.connectivity.BaseViewModel;

import app.payment.repository.PaymentService;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;

import net.dralafen.NetworkLiveData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.List;
import java.util.Locale;

public final class SelnoMexViewModel extends BaseViewModel {

    @NonNull
    public final BankAccountRepository cardRepository;

    @NonNull
    public final AnalyticsEventBus navigator;

    @NonNull
    public final PaymentService paymentRepository;

    public final MutableLiveData<BankPaymentInfo> bankPaymentInfo = new MutableLiveData<>();

    public final MutableLiveData<List<BankCardInfo>> cardList = new MutableLiveData<>();

    public final MutableLiveData<Boolean> amountValid = new MutableLiveData<>();

    public final MutableLiveData<Boolean> amountZero = new MutableLiveData<>();

    public final MutableLiveData<Integer> errorCode = new MutableLiveData<>();

    public final MutableLiveData<Boolean> paymentEnabled = new MutableLiveData<>();

    public final MutableLiveData<PaymentInfo> paymentInfo = new MutableLiveData<>();

    public final NumberFormat currencyFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());

    /**
     * DecimalFormat returns a copy of its symbols, so changes to this object reach currencyFormat
     * only when set back on it, as parseAmount does.
     */
    public final DecimalFormatSymbols decimalSymbols = ((DecimalFormat) currencyFormat).getDecimalFormatSymbols();

    public SelnoMexViewModel(@NonNull NetworkLiveData connectivity,
                                 @NonNull BankAccountRepository cardRepository,
                                 @NonNull PaymentService paymentRepository,
                                 @NonNull AnalyticsEventBus navigator) {
        super(connectivity);
        this.cardRepository = cardRepository;
        this.paymentRepository = paymentRepository;
        this.navigator = navigator;

        // A missing account posts null, so cardList observers must handle a null list.
        if (cardRepository.getAccount() != null) {
            cardList.postValue(cardRepository.getAccount().bankCardInfo);
        }
        else {
            cardList.postValue(null);
        }
    }

    /** The screen's loading flag, the one the base view model holds. */
    @NonNull
    public MutableLiveData<Boolean> getLoadingState() {
        return getLoading();
    }

    public double parseAmount(@NonNull String amount) {
        double parsed;
        final NumberFormat format = this.currencyFormat;
        DecimalFormatSymbols dfs = this.decimalSymbols;
        try {
            // Parse with a plain "$" symbol regardless of locale
            dfs.setCurrencySymbol("$");
            ((DecimalFormat) format).setDecimalFormatSymbols(dfs);
            // parse reads from the start and may stop early: "$1,234.56" gives 1234.56 in an
            // English locale, and any trailing text is ignored.
            parsed = format.parse(amount).doubleValue();
        }
        catch (ParseException e) {
            e.printStackTrace();
            parsed = 0;
        }
        return parsed;
    }

}
