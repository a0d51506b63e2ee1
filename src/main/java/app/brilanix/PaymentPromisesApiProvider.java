/*
 * Supplies a new PaymentPromisesApi on each get, built around whatever ApiServiceHolder the
 * wrapped provider returns at that moment. Nothing is cached, and a value that is not an
 * ApiServiceHolder fails the cast.
 */
package app.brilanix;

import app.network.callbacks2.ApiServiceHolder;
import app.network.callbacks2.ApiServiceHolderProvider;

import javax.inject.Provider;

public final class PaymentPromisesApiProvider implements Provider {

  public final ApiServiceHolderProvider provider;

  public PaymentPromisesApiProvider(ApiServiceHolderProvider fragmentImpl) {
    this.provider = fragmentImpl;
  }

  @Override
  public final Object get() {
    ApiServiceHolder apiServiceHolder = (ApiServiceHolder) provider.get();
    return new PaymentPromisesApi(apiServiceHolder);
  }
}
