/*
 * A CreateIdViewModel that adds no behaviour of its own. It forwards all six dependencies to the
 * superclass constructor and keeps the analytics bus, statement view and locale helper in its own
 * public fields.
 */
package galmetix;

import account.auth.AccountRepository;

import analytics2.AnalyticsEventBus;

import androidx.annotation.NonNull;

import app.biometric.EncryptedFileStore;
import app.createid.ui.CreateIdViewModel;
import app.estatement.view.LocaleHelper;
import app.estatement.view.StatementView;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

@Instrumented
public final class GalmeTixViewModel extends CreateIdViewModel {

    @NonNull
    public final AnalyticsEventBus cttRepository;
    public final StatementView configProvider;

    public final LocaleHelper localeSettings;

    public GalmeTixViewModel(
            AccountRepository accountRepository,
            @NonNull AnalyticsEventBus cttRepository,
            @NonNull NetworkLiveData networkLiveData,
            @NonNull EncryptedFileStore encryptedFileStore,
            @NonNull LocaleHelper vendorPreferenceManager,
            @NonNull StatementView configProvider
    ) {
        super(accountRepository, cttRepository, networkLiveData, encryptedFileStore, vendorPreferenceManager, configProvider);
        this.cttRepository = cttRepository;
        this.configProvider = configProvider;
        // The locale helper arrives as the vendorPreferenceManager parameter and is stored as
        // localeSettings.
        this.localeSettings = vendorPreferenceManager;
    }
}
