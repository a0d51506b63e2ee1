/*
 * Holds the state of the triangle actions screen in LiveData fields for the fragment's observers.
 * It also keeps the preferences, repositories and analytics bus, which observers and callbacks
 * read directly. It declares nothing but its constructor. TriangleActionResultCallback posts
 * request results into its action lists and error flags.
 */
package ui.triangleaction;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import ca.callemex.triangle.triangle_action.network.model.TriangleActionList;
import ca.renlerix.retail.common.domain.model.Account;

import app.connectivity.BaseViewModel;
import app.prefs.AppPreferences;
import app.triangle.actions.TriangleActionHolder;
import livedata.ext.LiveDataCombiner;
import net.dralafen.NetworkLiveData;
import analytics2.AnalyticsEventBus;
import ca.renlerix.retail.account.repository.AccountRepositoryImpl;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public final class TriangleActionViewModel extends BaseViewModel {
    public final MutableLiveData<Account> accountLiveData = new MutableLiveData<>();
    /**
     * Incomplete actions mapped by TriangleActionResultCallback, or an empty list when the
     * response has none.
     */
    public final MutableLiveData<List<TriangleActionList>> primaryActions = new MutableLiveData<>();
    /**
     * Completed actions, filled the same way.
     */
    public final MutableLiveData<List<TriangleActionList>> secondaryActions = new MutableLiveData<>();
    /**
     * Set to true by the callback for failures other than authorization errors.
     */
    public final LiveDataCombiner.ChangeOnlyLiveData<Boolean> errorLiveData = new LiveDataCombiner.ChangeOnlyLiveData<>();
    /**
     * Set to true for UnauthorizedError and PartialAuthException failures.
     */
    public final MutableLiveData<Boolean> loginErrorLiveData = new MutableLiveData<>();
    @NonNull
    public final AppPreferences config;
    @NonNull
    public final AccountRepositoryImpl accountRepository;
    @NonNull
    public final TriangleActionHolder remoteRepository;
    /**
     * HelpClickListener dispatches the help-button event through this bus.
     */
    @NonNull
    public final AnalyticsEventBus analyticsTracker;

    public TriangleActionViewModel(@NonNull NetworkLiveData networkLiveData,
                                   @NonNull AppPreferences appPreferences,
                                   @NonNull AccountRepositoryImpl accountRepository,
                                   @NonNull TriangleActionHolder triangleActionHolder,
                                   @NonNull AnalyticsEventBus analyticsEventBus) {
        // The network state goes only to the base class; this class keeps no reference to it.
        super(networkLiveData);
        this.config = appPreferences;
        this.accountRepository = accountRepository;
        this.remoteRepository = triangleActionHolder;
        this.analyticsTracker = analyticsEventBus;
    }
}
