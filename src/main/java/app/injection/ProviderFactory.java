package app.injection;

import app.inject.BankMasClientHolder;
import app.inject.PaymentScreenProvider;

import javax.inject.Provider;

public final class ProviderFactory implements Provider {

  public final PaymentScreenProvider provider;

  public ProviderFactory(PaymentScreenProvider fragmentImpl) {
    this.provider = fragmentImpl;
  }

  /**
   * Each call asks the wrapped provider again and builds a new client, so nothing is cached.
   */
  @Override
  public final Object get() {
    final BankMasClientHolder masClientHolder = (BankMasClientHolder) provider.get();

    return new EmploymentInfoClient(masClientHolder);
  }
}
