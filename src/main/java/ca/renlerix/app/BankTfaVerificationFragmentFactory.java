package ca.renlerix.app;

import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment;

import injection.FragmentInjector;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankTfaVerificationFragmentFactory implements FragmentInjector.SubcomponentFactory {
  public final TriangleAppComponent component;

  public BankTfaVerificationFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final FragmentInjector create(Object instance) {
    // rejects an instance of another type
    BankTfaVerificationFragment fragment = (BankTfaVerificationFragment) instance;
    // The cast above only checks the type. Each call builds a new members injector, and the
    // fragment is dropped.
    return new BankTfaVerificationMembersInjector(component);
  }
}
