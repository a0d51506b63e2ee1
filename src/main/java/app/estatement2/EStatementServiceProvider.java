/*
 * Creates a new EStatementService on each get call from a ClientHolder and an ItemSanitizer pulled
 * from the two stored providers.
 */
package app.estatement2;

import app.network.callback.ClientHolder;
import app.network.callback.ClientHolderProvider;

import app.response.ItemSanitizer;
import app.response.ItemSanitizerProvider;

import javax.inject.Provider;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EStatementServiceProvider implements Provider<EStatementService> {

  public final ClientHolderProvider clientHolderProvider;
  public final Provider<ItemSanitizer> requestHelperProvider;

  public EStatementServiceProvider(ClientHolderProvider clientHolderProvider, ItemSanitizerProvider apiRequestHelperProvider) {
    this.clientHolderProvider = clientHolderProvider;
    this.requestHelperProvider = apiRequestHelperProvider;
  }

  @Override
  public EStatementService get() {
    // The result of clientHolderProvider is cast to ClientHolder, so that provider must hand out
    // that type or get throws ClassCastException.
    return new EStatementService((ClientHolder) clientHolderProvider.get(), requestHelperProvider.get());
  }
}
