package ca.renlerix.retail.loyalty.card_transactions;

import account.api.AccountApiClient;

import account.auth.AccountRepository;
import auth.ProfileUpdateCallback;

import app.callbacks.NetworkCallback;

import kotlin.Unit;

import account.dto.ProfileUpdateDto;

import functions.OneArgFunction;

/**
 * Sends a redemption-lock change to the profile service, using the Boolean it receives.
 */
public final class RewardsRefreshObserver implements OneArgFunction {
    public final /* synthetic */ CardTransactionsViewModel viewModel;

    public RewardsRefreshObserver(CardTransactionsViewModel cardTransactionsViewModel) {
        this.viewModel = cardTransactionsViewModel;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        Boolean locked = (Boolean) obj;
        // A null Boolean throws here, before isLoading is touched or any request is built.
        boolean booleanValue = locked.booleanValue();
        CardTransactionsViewModel cardTransactionsViewModel = this.viewModel;
        cardTransactionsViewModel.isLoading.i(Boolean.TRUE);
        ProfileUpdateDto profileUpdateDto = new ProfileUpdateDto(0);
        profileUpdateDto.setEctmRedemptionLock(locked);
        AccountRepository accountRepository = cardTransactionsViewModel.accountRepository;
        // The unboxed value goes to ToggleRedemptionCallback, while the boxed one goes into the
        // DTO. That callback is wrapped in turn by ProfileUpdateCallback and then NetworkCallback.
        ToggleRedemptionCallback toggleRedemptionCallback = new ToggleRedemptionCallback(cardTransactionsViewModel, booleanValue);
        AccountApiClient accountClient = accountRepository.accountClient;
        ProfileUpdateCallback profileUpdateCallback = new ProfileUpdateCallback(accountRepository, toggleRedemptionCallback);
        NetworkCallback networkCallback = new NetworkCallback<>(profileUpdateCallback);
        accountClient.service.updateProfile(profileUpdateDto).enqueue(networkCallback);
        return Unit.INSTANCE;
    }
}
