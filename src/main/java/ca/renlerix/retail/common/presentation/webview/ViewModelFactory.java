/*
 * Lets Dagger build a new CtcWebViewViewModel on each get call, passing it the NetworkLiveData
 * that the provider returns at that moment.
 */
package ca.renlerix.retail.common.presentation.webview;

import com.newrelic.agent.android.instrumentation.Instrumented;

import net.dralafen.NetworkLiveData;

import dagger.internal.Factory;
import javax.inject.Provider;

@Instrumented
public final class ViewModelFactory implements Factory {

    public final Provider<NetworkLiveData> repositoryProvider;

    public ViewModelFactory(Provider<NetworkLiveData> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new CtcWebViewViewModel(repositoryProvider.get());
    }
}
