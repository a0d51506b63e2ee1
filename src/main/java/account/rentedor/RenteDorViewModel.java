/*
 * Holds the screen's repositories and analytics bus, plus the tally state that CardPaymentCallback
 * updates: pendingCount, the cardInfos and paymentInfos lists, and the completed LiveData. Active
 * cards are those whose state does not equal DISABLED_LEGAL, ignoring case. They are read fresh
 * from the bank account on every call.
 */
package account.rentedor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.connectivity.BaseViewModel;

import app.bank.repository.BankAccountRepository;

import analytics2.AnalyticsEventBus;

import ca.renlerix.retail.account.repository.AccountRepositoryImpl;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import cardstatus.CardStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Instrumented
public final class RenteDorViewModel extends BaseViewModel {
    /**
     * Not initialised here; CardPaymentCallback adds to it, so it has to be assigned before any
     * successful result arrives.
     */
    @Nullable
    public ArrayList<BankCardInfo> cardInfos;
    @NonNull
    public final BankAccountRepository accountManager;
    @NonNull
    public final AnalyticsEventBus analytics;
    @NonNull
    public final AccountRepositoryImpl cardRepository;
    @Nullable
    public ArrayList<BankPaymentInfo> paymentInfos;
    /**
     * Written with postValue, so completion can be signalled from a background thread.
     */
    public final MutableLiveData<Boolean> completed = new MutableLiveData<>();
    /**
     * Number of card responses received in the current batch, compared against
     * getActiveCards().size().
     */
    public int pendingCount = 0;

    public RenteDorViewModel(@NonNull NetworkLiveData networkLiveData, @NonNull BankAccountRepository bankAccountRepository, @NonNull AnalyticsEventBus analyticsEventBus, @NonNull AccountRepositoryImpl accountRepositoryImpl) {
        super(networkLiveData);
        this.accountManager = bankAccountRepository;
        this.analytics = analyticsEventBus;
        this.cardRepository = accountRepositoryImpl;
    }

    /**
     * Throws NullPointerException if the bank repository has no account loaded yet.
     */
    public final List<BankCardInfo> getAccountCards() {
        BankAccount account = this.accountManager.getAccount();
        Objects.requireNonNull(account);
        return account.bankCardInfo;
    }

    /**
     * A card is kept when its state is not DISABLED_LEGAL in any letter case; states ACTIVE and
     * disabled_legal yield one card. A card with a null state throws.
     */
    public final ArrayList<BankCardInfo> getActiveCards() {
        ArrayList<BankCardInfo> arrayList = new ArrayList<>();
        for (int i = 0; i < getAccountCards().size(); i++) {
            if (!getAccountCards().get(i).state.equalsIgnoreCase(CardStatus.DISABLED_LEGAL.name())) {
                arrayList.add(getAccountCards().get(i));
            }
        }
        return arrayList;
    }

    /**
     * Applies the same test but stops at the first match, so it is true exactly when
     * getActiveCards() would be non-empty.
     */
    public final boolean hasActiveCards() {
        for (int i = 0; i < getAccountCards().size(); i++) {
            if (!getAccountCards().get(i).state.equalsIgnoreCase(CardStatus.DISABLED_LEGAL.name())) {
                return true;
            }
        }
        return false;
    }
}
