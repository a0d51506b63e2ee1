/*
 * Maps the three combined menu sources onto buildMenuItems and posts the resulting rows into the
 * combined LiveData each time any source changes.
 */
package account.settings.ui;

import app.bank.repository.BankAccountRepository;

import livedata.ext.MultiSourceListener;

public final class MenuItemsCombiner implements MultiSourceListener {

    public final AccountSettingsViewModel settingsViewModel;

    public final BankAccountRepository accountManager;

    public MenuItemsCombiner(AccountSettingsViewModel settingsViewModel, BankAccountRepository accountManager) {
        this.settingsViewModel = settingsViewModel;
        this.accountManager = accountManager;
    }

    @Override
    public final void onCombined(Object[] data, androidx.lifecycle.MediatorLiveData combined) {
        // Index 0 is biometric availability, 1 the email value and 2 the fingerprint flag, in the
        // constructor's array order. The product code is recomputed from the bank account on every
        // change.
        combined.postValue(this.settingsViewModel.buildMenuItems((Boolean) data[1], BankAccountRepository.getLoginType(this.accountManager.getAccount()), ((Boolean) data[2]).booleanValue(), ((Boolean) data[0]).booleanValue()));
    }
}
