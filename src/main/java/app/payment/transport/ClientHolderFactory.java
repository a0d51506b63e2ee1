package app.payment.transport;

import app.auth.callbacks.ApiClient2;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ClientHolderFactory implements jk.b_2 {

    public final jk.e_2<ApiClient2> clientProvider;

    public ClientHolderFactory(jk.e_2<ApiClient2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public final Object get() {
        return new ClientHolder(this.clientProvider.get());
    }
}
