/*
 * Takes a Boolean redemption lock and marks the view model as loading. It then sends a profile
 * update carrying that value through the account API, and the reply returns through a chain of
 * callbacks ending in ToggleRedemptionCallback.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import account.api.AccountApiClient;

import account.auth.AccountRepository;
import account.auth.CardTransactionsCallback;

import app.callbacks.NetworkCallback;

import kotlin.Unit;

import account.dto.ProfileUpdateDto;

import functions.OneArgFunction;

public final class RewardsRefreshObserver implements OneArgFunction {
    public final /* synthetic */ CardTransactionsViewModel viewModel;

    public RewardsRefreshObserver(CardTransactionsViewModel cardTransactionsViewModel) {
        this.viewModel = cardTransactionsViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        Boolean locked = (Boolean) obj;
        // The unboxing throws on null before any state changes.
        boolean booleanValue = locked.booleanValue();
        CardTransactionsViewModel cardTransactionsViewModel = this.viewModel;
        // Set before the request goes out; nothing in this method sets it back.
        cardTransactionsViewModel.isLoading.setValue(Boolean.TRUE);
        // This method sets only the redemption lock field on a new DTO.
        ProfileUpdateDto profileUpdateDto = new ProfileUpdateDto();
        profileUpdateDto.setEctmRedemptionLock(locked);
        AccountRepository accountRepository = cardTransactionsViewModel.accountRepository;
        // The unboxed value goes to ToggleRedemptionCallback, while the boxed one goes into the
        // DTO. That callback is wrapped in turn by CardTransactionsCallback and then NetworkCallback.
        ToggleRedemptionCallback toggleRedemptionCallback = new ToggleRedemptionCallback(cardTransactionsViewModel, booleanValue);
        AccountApiClient accountClient = accountRepository.getAccountNetworkClient();
        CardTransactionsCallback profileUpdateCallback = new CardTransactionsCallback(accountRepository, toggleRedemptionCallback);
        NetworkCallback networkCallback = new NetworkCallback<>(profileUpdateCallback);
        // The request is enqueued, not run inline, and invoke returns Unit right after.
        accountClient.api.updateProfile(profileUpdateDto).enqueue(networkCallback);
        return Unit.INSTANCE;
    }
}
