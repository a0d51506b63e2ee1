/*
 * Holds the card screen's state: the injected services, plain fields for the chosen card and
 * payment data, and the LiveData outputs the screen observes. Loaders such as
 * loadTransactionDetails and loadTransactions start a request with a ResultCallback that writes
 * the result into one of those LiveData fields, and the separate callback classes in this package
 * write into the same public fields. Most error paths end in handleError, which sends
 * reauthentication errors, as isReauthError judges them, to reauthEvent and all others to
 * errorEvent. paymentInfo and the three raw payment lists are shared mutable state that the
 * payment callbacks replace or append to.
 */
package app.card.toggle;

import analytics.events.CreditLimitAcceptEvent;
import analytics.events.CreditLimitDeferEvent;
import analytics.events.CreditLimitDismissEvent;
import analytics.events.OfferAction;

import android.annotation.SuppressLint;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiException;
import app.bank.repository.BankAccountRepository;
import app.bank.transactions.BankCardOffersService;
import app.bank.transactions.BankTransactionsService;
import app.bank.transactions.TransactionDetailsCallback;
import app.callbacks.ResultCallback;
import app.connectivity.BaseViewModel;
import app.estatement2.EStatementService;
import app.payment.repository.PaymentService;
import app.brilanix.PaymentPromisesApi;
import app.prefs.AppPreferences;
import app.storage.ApplicationSettings;
import app.util.date.DateFormatUtils;
import analytics2.AnalyticsEventBus;
import livedata.ext.LiveDataCombiner;
import livedata.ext.LiveDataCombiner.ChangeOnlyLiveData;
import logging.AppLogger;
import net.dralafen.NetworkLiveData;
import network.ResponseHandler;
import transactions.TransactionsClient;
import viewmodel.LoadState;

import ca.renlerix.bank.estatement.networking.model.EStatementEnrolInfo;
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto;
import ca.renlerix.retail.bank.card.transactions.filter.FilterDataModel;
import ca.renlerix.retail.bank.card.transactions.networking.offers.model.BankCardOffer;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionDetailsHistory;
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;
import ca.renlerix.retail.bank.selnomex.networking.model.PaymentInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class BankCardViewModel extends BaseViewModel {

    /**
     * Injected services sit in public final fields, which the callbacks in this package reach
     * through their viewModel field, as PaymentHistoryCallback does with subscriptionManager.
     */
    @NonNull
    public final BankAccountRepository accountApi;
    @NonNull
    public final BankCardOffersService cardService;
    @NonNull
    public final BankTransactionsService transactionService;
    /**
     * Receives the credit-limit analytics events that handleAction dispatches.
     */
    @NonNull
    public final AnalyticsEventBus navigator;
    @NonNull
    public final PaymentPromisesApi subscriptionManager;
    @NonNull
    public final AppPreferences eventTracker;
    public final PaymentService statementRepository;
    public final EStatementService configManager;
    public final ApplicationSettings featureFlags;
    /**
     * Set by selectActiveCard to the last card flagged as default; left as it was when no card is
     * flagged.
     */
    public BankCardInfo selectedCard;
    /**
     * Replaced by BankPaymentInfoCallback and BankPaymentRefreshCallback on success; applyFilters
     * reads its billingDates, so one of those must have succeeded before applyFilters runs.
     */
    public BankPaymentInfo paymentInfo;
    @Nullable
    public PaymentInfo paymentStatusInfo;
    @Nullable
    public EStatementEnrolInfo eStatementInfo;
    /**
     * Observable copy of paymentInfo; the payment-info callbacks set both together.
     */
    public final MutableLiveData<BankPaymentInfo> paymentInfoData = new MutableLiveData<>();
    /**
     * loadTransactions fills postedTransactions for the POSTED category and pendingTransactions
     * for any other; statementTransactions is filled by ConditionalTransactionsCallback.
     */
    public final MutableLiveData<List<BankCardTransactionInfo>> postedTransactions = new MutableLiveData<>();
    public final MutableLiveData<List<BankCardTransactionInfo>> pendingTransactions = new MutableLiveData<>();
    public final MutableLiveData<List<BankCardTransactionInfo>> statementTransactions = new MutableLiveData<>();
    /**
     * Holds the whole history object from TransactionHistoryCallback, while accountTransactions
     * holds only the list from AccountTransactionsCallback.
     */
    public final MutableLiveData<BankTransactionsHistory> transactionHistory = new MutableLiveData<>();
    @NonNull
    public final ChangeOnlyLiveData<Boolean> reauthEvent = new ChangeOnlyLiveData<>();
    public final MutableLiveData<List<BankCardTransactionInfo>> accountTransactions =  new MutableLiveData<>();
    /**
     * cardOffer is set by CardOfferCallback; selectedAccount and offerError by
     * SelectedAccountCallback.
     */
    public final MutableLiveData<BankCardOffer> cardOffer = new MutableLiveData<>();
    public final MutableLiveData<String> selectedAccount = new MutableLiveData<>();
    public final MutableLiveData<Boolean> offerError = new MutableLiveData<>();
    public final ChangeOnlyLiveData<Boolean> errorEvent = new ChangeOnlyLiveData<>();
    public final ChangeOnlyLiveData<Boolean> alertEvent = new ChangeOnlyLiveData<>();
    /**
     * Built by LiveDataCombiner.ofValue with LoadState.LOADING; PaymentStatusCallback later posts
     * SUCCESS or FAIL.
     */
    public final ChangeOnlyLiveData<LoadState> screenState = LiveDataCombiner.ofValue(LoadState.LOADING);
    /**
     * Set true by the payment-info callbacks when a load fails with anything other than a
     * reauthentication code.
     */
    public final MutableLiveData<Boolean> loadingFailed = new MutableLiveData<>();
    /**
     * Both set by EStatementEnrolCallback: eStatementEnabled from the enrolment state,
     * eStatementError on failure.
     */
    public final MutableLiveData<Boolean> eStatementEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> eStatementError = new MutableLiveData<>();
    /**
     * paymentPromises and promisesResult both receive every PaymentPromisesCallback result.
     */
    public final MutableLiveData<PaymentPromisesDto> paymentPromises = new MutableLiveData<>();
    public final MutableLiveData<List<BankPaymentInfo>> pendingPayments = new MutableLiveData<>();
    public final MutableLiveData<List<PaymentPromisesDto>> promisesList = new MutableLiveData<>();
    public final MutableLiveData<List<BankPaymentInfo>> scheduledPayments = new MutableLiveData<>();
    /**
     * paymentCompleted comes from PaymentHistoryCallback when no transaction qualifies for a
     * promise lookup; paymentFailed comes from a failure there or in PaymentPromisesCallback.
     */
    public final MutableLiveData<Boolean> paymentCompleted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> paymentFailed = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pageLoading = new MutableLiveData<>();
    /**
     * Shared busy flag: loaders set it true, and the callbacks set it false on success and on
     * failure, some with setValue and some with postValue.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<PaymentPromisesDto> promisesResult = new MutableLiveData<>();
    public final MutableLiveData<Pair<BankTransactionDetailsHistory, BankCardTransactionInfo>> transactionDetails = new MutableLiveData<>();
    /**
     * Raw lists shared with the payment callbacks: both payment-info callbacks replace all three
     * with new empty lists, PaymentHistoryCallback appends to selectedPayments, and
     * PaymentPromisesCallback appends to unpromisedPayments or promiseDtos.
     */
    public ArrayList promiseDtos = new ArrayList<>();
    public ArrayList selectedPayments = new ArrayList<BankPaymentInfo>();
    public ArrayList unpromisedPayments = new ArrayList<BankPaymentInfo>();

    /**
     * Passes connectivity to BaseViewModel and stores every other dependency in the public field
     * of the same name.
     */
    public BankCardViewModel(@NonNull final NetworkLiveData connectivity,
                             @NonNull final BankAccountRepository accountApi,
                             @NonNull final BankCardOffersService cardService,
                             @NonNull final BankTransactionsService transactionService,
                             final PaymentService statementRepository,
                             @NonNull final AnalyticsEventBus navigator,
                             @NonNull final AppPreferences eventTracker,
                             final EStatementService configManager,
                             final ApplicationSettings featureFlags,
                             @NonNull final PaymentPromisesApi subscriptionManager) {

        super(connectivity);
        // instances created but never stored
        new MutableLiveData<>();
        new ArrayList<>();
        this.accountApi = accountApi;
        this.cardService = cardService;
        this.transactionService = transactionService;
        this.statementRepository = statementRepository;
        this.navigator = navigator;
        this.eventTracker = eventTracker;
        this.configManager = configManager;
        this.featureFlags = featureFlags;
        this.subscriptionManager = subscriptionManager;
    }

    /**
     * The input must match a timestamp with a zone offset such as Z; the output is the full month
     * name, a comma, the two-digit day and the year, all in the default locale.
     */
    public static String formatDate(String dueDate) {
        final Date date = DateFormatUtils.parseDate(dueDate, "yyyy-MM-dd'T'HH:mm:ssX", Locale.getDefault());
        return DateFormatUtils.formatDate(date, "MMMM,dd yyyy", Locale.getDefault());
    }

    /**
     * Builds one FilterDataModel per billing date, in order; for three dates the counts come out
     * as 0, 1 and 2, and an empty billingDates gives an empty list.
     */
    public static ArrayList<FilterDataModel> toFilterModels(@NonNull BankPaymentInfo paymentInfo) {
        final List<String> list = paymentInfo.billingDates;
        ArrayList<FilterDataModel> filterDataModels = new ArrayList<>();

        for (String date : list) {
            FilterDataModel model = new FilterDataModel(date);
            // The filter sheet's check listener reports a row by its model's count: its place in the list.
            model.count = filterDataModels.size();
            filterDataModels.add(model);
        }
        return filterDataModels;
    }

    /**
     * Sets loading, builds a JSON body for the transaction from its statement-begin date, posted
     * date and time plus the given reference, and posts it to the transaction-details endpoint
     * through a TransactionDetailsCallback that wraps the local callback.
     */
    public final void loadTransactionDetails(@NonNull final BankCardTransactionInfo transactionInfo, @NonNull final String transientReference) {
        // setValue here means the call must start on the main thread.
        loading.setValue(true);
        String dateStmtBegin = transactionInfo.getDateStmtBegin();
        String postedDate = transactionInfo.getPostedDate();
        String transTime = transactionInfo.getTransTime();

        final ResultCallback callback = new ResultCallback() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                loading.postValue(false);
                handleError(t);
            }

            @Override
            public void onSuccess(Object o) {
                BankTransactionDetailsHistory value = (BankTransactionDetailsHistory) o;
                // The pair carries the requested transaction together with its details, so
                // observers get both from one value.
                transactionDetails.postValue(new Pair<>(value, transactionInfo));
                loading.postValue(false);
            }
        };
        final BankTransactionsService service = transactionService;
        final TransactionsClient api = service.client;
        final TransactionDetailsCallback detailsCallback = new TransactionDetailsCallback(service, callback);
        JSONObject object = new JSONObject();
        try {
            object.put("transientReference", transientReference);
            // The category is fixed to POSTED whatever the transaction's own state is.
            object.put("category", "POSTED");
            object.put("dateStmtBegin", dateStmtBegin);
            object.put("tranDate", postedDate);
            object.put("transTime", transTime);
        } catch (JSONException e) {
            detailsCallback.onFailure(e);
        }
        api.apiClient.post(new ResponseHandler(detailsCallback), "mobile/v1/account/retrieveTransactionDetails", object);
    }

    /**
     * Fetches one category of transactions for an account. A category equal to POSTED in any
     * letter case fills postedTransactions, and any other value fills pendingTransactions.
     */
    public final void loadTransactions(final String accountId, final String category) {
        final ResultCallback callback = new ResultCallback() {
            @Override
            @SuppressLint("TimberExceptionLogging")
            public void onFailure(@NonNull Throwable t) {
                // A failure still posts an empty list to the matching target; only ApiException
                // errors go on to handleError.
                if (category.equalsIgnoreCase("POSTED")) {
                    postedTransactions.postValue(Collections.emptyList());

                } else {
                    pendingTransactions.postValue(Collections.emptyList());
                }

                final String error = t.getMessage();
                // Every failure is logged with its message, whether or not it reaches handleError.
                AppLogger.tree.e(t, error, new Object[0]);
                if (t instanceof ApiException) {
                    handleError(t);
                }
            }

            @Override
            public void onSuccess(Object o) {
                BankTransactionsHistory data = (BankTransactionsHistory) o;
                if (category.equalsIgnoreCase("POSTED")) {
                    // A non-empty list is posted as is; an empty one is replaced by the immutable
                    // Collections.emptyList, so observers must not modify it.
                    postedTransactions.postValue(data.getTransactions().size() > 0 ? data.getTransactions() : Collections.emptyList());

                } else {
                    pendingTransactions.postValue(data.getTransactions().size() > 0 ? data.getTransactions() : Collections.emptyList());
                }
            }
        };
        transactionService.retrieveTransactionsByCategory(accountId, category, callback);
    }

    /**
     * Walks every card and keeps the last whose isDefault text equals "true" in any case, storing
     * it in selectedCard and returning its transientReference. With no default card, or a null
     * account, it returns the empty string and leaves selectedCard unchanged.
     */
    public final String selectActiveCard(@NonNull final BankAccount account) {
        String transientReference = "";
        if (account != null) {
            Iterator<BankCardInfo> iterator = account.bankCardInfo.iterator();

            while (iterator.hasNext()) {
                BankCardInfo cardInfo = iterator.next();
                if (cardInfo.isDefault.equalsIgnoreCase("true")) {
                    transientReference = cardInfo.transientReference;
                    this.selectedCard = cardInfo;
                }
            }
        }
        return transientReference;
    }

    /**
     * The argument must be an ApiException, because the cast throws ClassCastException otherwise;
     * every caller here checks instanceof first. The result is true only for error code 885 or
     * 855.
     */
    public final boolean isReauthError(@NonNull final Throwable e) {
        final ApiException apiException = (ApiException) e;
        if ((apiException.getErrorCode() == 885 || apiException.getErrorCode() == 855)) {
            return true;
        }
        return false;
    }

    /**
     * Maps each of the three offer choices to its analytics event; any other OfferAction value
     * dispatches nothing.
     */
    public final void handleAction(OfferAction action) {
        switch (action) {
            case ACCEPTED:
                navigator.dispatch(new CreditLimitAcceptEvent());
                break;
            case TELL_ME_LATER:
                navigator.dispatch(new CreditLimitDeferEvent());
                break;

            case DISMISS:
                navigator.dispatch(new CreditLimitDismissEvent());
                break;
        }
    }

    /**
     * Reports an offer as postponed through the update-offer endpoint, as the credit-limit "later"
     * choice does.
     */
    public final void presentOfferPostponed(JSONObject body) {
        // On success, SelectedAccountCallback sets selectedAccount to "POSTPONE"; on failure it
        // raises reauthEvent or offerError.
        cardService.client.config.post(new SelectedAccountCallback(this, "POSTPONE"), "mobile/v2/offers/updateOffer", body);
    }

    /**
     * Rebuilds the models from paymentInfo's billing dates and copies each selected flag from
     * results by position. results must list the same dates in the same order and be no longer
     * than billingDates. For example, with three dates and only the second result selected, the
     * returned list has only index 1 selected.
     */
    public final ArrayList applyFilters(final ArrayList<FilterDataModel> results) {
        final ArrayList<FilterDataModel> changedModels = toFilterModels(paymentInfo);
        for(int i=0; i< results.size(); i++){
            changedModels.get(i).selected = results.get(i).selected;
        }
        return changedModels;
    }

    /**
     * Reauthentication codes raise reauthEvent through postValue; every other error, ApiException
     * or not, sets errorEvent with setValue, so those errors must arrive on the main thread.
     */
    public final void handleError(Throwable error) {
        if (error instanceof ApiException) {
            if (isReauthError(error))
                reauthEvent.postValue(true);
            else
                errorEvent.setValue(true);
        } else {
            errorEvent.setValue(true);
        }
    }
}
