/*
 * Supplies OtpDependencies on demand by combining the object from a ServiceHolderProvider with a
 * GigyaClient from a second provider. Each get() call builds a new OtpDependencies from whatever
 * the two providers return at that moment.
 */
package app.di2;

import app.networking.ServiceHolderProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;

import app.gigya.GigyaClient;

import javax.inject.Provider;

@Instrumented
public final class PresenterFactory implements Provider {
    public final ServiceHolderProvider viewProvider;
    public final Provider<GigyaClient> presenterProvider;

    public PresenterFactory(ServiceHolderProvider serviceHolderProvider, Provider provider) {
        this.viewProvider = serviceHolderProvider;
        this.presenterProvider = provider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the service holder provider yields anything other
        // than an OtpServiceHolder.
        OtpServiceHolder otpServiceHolder = (OtpServiceHolder) this.viewProvider.get();
        GigyaClient gigyaClient = this.presenterProvider.get();
        return new OtpDependencies(otpServiceHolder, gigyaClient);
    }
}
