/*
 * Applies a newly loaded payment profile to the card screen. It stores the profile, requests
 * transactions for the current billing page, shows the list, gives cards and payment data to the
 * transaction adapter, and points the adapter at the selected card. It then moves the fragment's
 * section visibility flags into the adapter and resets them, sets up and attaches the recycler
 * view, and schedules a delayed search for a target row. Last, it either fetches payment history
 * by category or only sets the loading state, based on account state, a feature flag, card
 * relationship and minimum payment.
 */
package app.card.observers;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.bank.repository.BankCardStrings;
import app.card.toggle.BankCardViewModel;
import app.card.toggle.ConditionalTransactionsCallback;
import app.card.toggle.PaymentHistoryCallback;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;
import ca.renlerix.retail.bank.network.core.model.BankAccount;
import ca.renlerix.retail.bank.network.core.model.BankCardInfo;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class PaymentInfoObserver implements Observer {
    public final MasterCardFragment fragment;

    public PaymentInfoObserver(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        BankPaymentInfo bankPaymentInfo = (BankPaymentInfo) obj;
        MasterCardFragment masterCardFragment = this.fragment;
        // The profile is stored first because the later checks read bankProfileInfo, not the local
        // value.
        masterCardFragment.bankProfileInfo = bankPaymentInfo;
        // The adapter shows a header only when the profile has at least one billing date.
        masterCardFragment.transactionAdapter.hasHeader = !bankPaymentInfo.billingDates.isEmpty();
        // A new map drops any category grouping left from an earlier card or profile.
        this.fragment.transactionsByCategory = new HashMap<>();
        BankPaymentInfo bankPaymentInfo2 = this.fragment.bankProfileInfo;
        // transactionPage indexes billingDates, and the fetch runs only when 0 <= page < size.
        // Example: with three billing dates, page 2 fetches the third date and page 3 fetches
        // nothing.
        if (!(bankPaymentInfo2 == null || bankPaymentInfo2.billingDates.isEmpty() || this.fragment.transactionPage < 0)) {
            MasterCardFragment masterCardFragment2 = this.fragment;
            if (masterCardFragment2.transactionPage < masterCardFragment2.bankProfileInfo.billingDates.size()) {
                BankCardViewModel viewModel = this.fragment.getViewModel();
                String transientReference = this.fragment.transientReference;
                String billingDate = this.fragment.bankProfileInfo.billingDates.get(this.fragment.transactionPage);
                viewModel.transactionService.retrieveTransactions(transientReference, billingDate, new ConditionalTransactionsCallback(viewModel, false));
            }
        }
        // The empty state is hidden and the content and list are shown whether or not a fetch was
        // started.
        this.fragment.binding.emptyBinding.root.setVisibility(View.GONE);
        this.fragment.binding.scrollContentBinding.root.setVisibility(View.VISIBLE);
        this.fragment.binding.recyclerView.setVisibility(View.VISIBLE);
        CardTransactionsAdapter cardTransactionsAdapter = this.fragment.transactionAdapter;
        // requireNonNull throws NullPointerException when no account is loaded, so the account
        // must be present before payment info arrives.
        BankAccount account = this.fragment.getViewModel().accountApi.getAccount();
        Objects.requireNonNull(account);
        List<BankCardInfo> cards = account.bankCardInfo;
        BankCardViewModel viewModel2 = this.fragment.getViewModel();
        cardTransactionsAdapter.cards = cards;
        cardTransactionsAdapter.paymentInfo = bankPaymentInfo;
        cardTransactionsAdapter.clickListener = viewModel2;
        BankCardViewModel selectedViewModel = this.fragment.getViewModel();
        String selectedReference = selectedViewModel.selectedCard.transientReference;
        BankAccount account2 = selectedViewModel.accountApi.getAccount();
        Objects.requireNonNull(account2);
        List<BankCardInfo> accountCards = account2.bankCardInfo;
        // Finds the selected card's index in the account's cards by a case-sensitive reference
        // match; if nothing matches, it falls back to 0, the first card. Example: with references
        // [A, B, C] and B selected, i becomes 1.
        int i = 0;
        while (true) {
            if (i >= accountCards.size()) {
                i = 0;
                break;
            } else if (accountCards.get(i).transientReference.equals(selectedReference)) {
                break;
            } else {
                i++;
            }
        }
        MasterCardFragment masterCardFragment3 = this.fragment;
        CardTransactionsAdapter cardTransactionsAdapter2 = masterCardFragment3.transactionAdapter;
        String accountRelationship = masterCardFragment3.viewModel.selectedCard.accountRelationship;
        cardTransactionsAdapter2.position = i;
        // A full refresh redraws the adapter with the new cards, payment data and position
        // together.
        cardTransactionsAdapter2.notifyDataSetChanged();
        MasterCardFragment masterCardFragment4 = this.fragment;
        CardTransactionsAdapter cardTransactionsAdapter3 = masterCardFragment4.transactionAdapter;
        Boolean firstSectionVisible = masterCardFragment4.firstSectionVisible;
        Boolean secondSectionVisible = masterCardFragment4.secondSectionVisible;
        Boolean thirdSectionVisible = masterCardFragment4.thirdSectionVisible;
        Boolean fourthSectionVisible = masterCardFragment4.fourthSectionVisible;
        Boolean fifthSectionVisible = masterCardFragment4.fifthSectionVisible;
        Boolean sixthSectionVisible = masterCardFragment4.sixthSectionVisible;
        Boolean seventhSectionVisible = masterCardFragment4.seventhSectionVisible;
        // The fragment's seven section flags are copied into the adapter as they stand and then
        // all reset to FALSE. Each requested section is therefore handed over once, and a later
        // payment update does not pick the same requests up again.
        cardTransactionsAdapter3.showFirstSection = firstSectionVisible;
        cardTransactionsAdapter3.showSecondSection = secondSectionVisible;
        cardTransactionsAdapter3.showThirdSection = thirdSectionVisible;
        cardTransactionsAdapter3.showFourthSection = fourthSectionVisible;
        cardTransactionsAdapter3.showFifthSection = fifthSectionVisible;
        cardTransactionsAdapter3.showSixthSection = sixthSectionVisible;
        cardTransactionsAdapter3.showSeventhSection = seventhSectionVisible;
        MasterCardFragment masterCardFragment5 = this.fragment;
        Boolean notVisible = Boolean.FALSE;
        masterCardFragment5.firstSectionVisible = notVisible;
        masterCardFragment5.secondSectionVisible = notVisible;
        masterCardFragment5.thirdSectionVisible = notVisible;
        masterCardFragment5.fourthSectionVisible = notVisible;
        masterCardFragment5.fifthSectionVisible = notVisible;
        masterCardFragment5.sixthSectionVisible = notVisible;
        masterCardFragment5.seventhSectionVisible = notVisible;
        // Up to 20 off-screen rows are cached. The layout manager and adapter are attached again
        // on every update, so the list is rebuilt each time new payment info arrives.
        masterCardFragment5.binding.recyclerView.setItemViewCacheSize(20);
        this.fragment.binding.recyclerView.setHasFixedSize(true);
        this.fragment.binding.recyclerView.setNestedScrollingEnabled(false);
        this.fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.fragment.getActivity()));
        this.fragment.binding.recyclerView.setAdapter(this.fragment.transactionAdapter);
        // After 1100 ms the runnable checks list rows 1 and 2 for a target, once the new adapter
        // has had time to bind them. The Handler posts to the looper of the thread that creates
        // it.
        new Handler().postDelayed(new ReapplyViewHoldersRunnable(this.fragment), 1100);
        // The filter list is built from the view model's payment info only when none exists yet,
        // so filters already in place survive later payment updates.
        if (this.fragment.filterList == null) {
            BankCardViewModel viewModel3 = this.fragment.getViewModel();
            this.fragment.filterList = BankCardViewModel.toFilterModels(this.fragment.getViewModel().paymentInfo);
        }
        new ArrayList<>();
        new ArrayList<>();
        // paymentInfos is reset to a new empty list on every update.
        this.fragment.paymentInfos = new ArrayList<>();
        // A disabled or closed account hides the footer and its divider and skips the history
        // decision entirely.
        if (BankCardStrings.isDisabledOrClosed(bankPaymentInfo.state)) {
            this.fragment.binding.footerBinding.root.setVisibility(View.GONE);
            this.fragment.binding.footerBinding.divider.setVisibility(View.GONE);
        } else if (this.fragment.getViewModel().featureFlags.featureFlags.isEnabled("featurePTP_Android")) {
            MasterCardFragment masterCardFragment6 = this.fragment;
            BankPaymentInfo bankPaymentInfo3 = masterCardFragment6.bankProfileInfo;
            // History is fetched only when isDisabledPdStatus accepts the state and it is not
            // collections with zero past due, the card is PRIMARY, and the minimum payment is at
            // least 10.0. Example: a minimum of 9.99 calls setLoading(true). Both amounts go
            // through Double.parseDouble, which throws on null or non-numeric text.
            if (("DISABLED_COLLECTIONS".equals(bankPaymentInfo3.state) && Double.parseDouble(bankPaymentInfo3.pastDueAmt) == 0.0) || !BankCardStrings.isDisabledPdStatus(masterCardFragment6.bankProfileInfo.state)) {
                this.fragment.setLoading(true);
            } else if (!this.fragment.getViewModel().selectedCard.accountRelationship.equalsIgnoreCase("PRIMARY") || !(Double.parseDouble(this.fragment.bankProfileInfo.minPaymentDueAmt) >= 10.0)) {
                this.fragment.setLoading(true);
            } else {
                BankCardViewModel viewModel4 = this.fragment.getViewModel();
                BankPaymentInfo bankPaymentInfo4 = this.fragment.bankProfileInfo;
                String paymentReference = bankPaymentInfo4.transientReference;
                // The view model's loading flag is set before the request, and the fragment's
                // setLoading(false) follows right after the call is issued.
                viewModel4.loading.setValue(Boolean.TRUE);
                viewModel4.transactionService.retrieveTransactionsByCategory(paymentReference, "AUTHORIZED", new PaymentHistoryCallback(viewModel4, bankPaymentInfo4, paymentReference));
                this.fragment.setLoading(false);
            }
        } else {
            this.fragment.setLoading(true);
        }
    }
}
