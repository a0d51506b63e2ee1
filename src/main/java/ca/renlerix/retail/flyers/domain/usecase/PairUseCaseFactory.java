/*
 * Builds a new StoreDependencies on each get() call from the rewards value and the app
 * preferences. Both are fetched from their providers at call time rather than once in the
 * constructor.
 */
package ca.renlerix.retail.flyers.domain.usecase;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.mapping.RewardsProvider;
import app.mapping.StoreStateMapper;

import app.prefs.AppPreferences;

import javax.inject.Provider;

@Instrumented
public final class PairUseCaseFactory implements Provider {

    public final RewardsProvider rewardsProvider;

    public final Provider<AppPreferences> appPreferencesProvider;

    /**
     * appPreferencesProvider arrives as a raw Provider, so a wrong type shows up only as a
     * ClassCastException when get() runs.
     */
    public PairUseCaseFactory(RewardsProvider rewardsProvider, Provider appPreferencesProvider) {
        this.rewardsProvider = rewardsProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public final Object get() {
        return new StoreDependencies(this.rewardsProvider.get(), this.appPreferencesProvider.get());
    }
}
