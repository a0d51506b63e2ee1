/*
 * Creates the members injector for a BankTfaVerificationFragment: create checks the instance type
 * by casting, then returns a new BankTfaVerificationMembersInjector over the same component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.signin.verification.BankTfaVerificationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankTfaVerificationFragmentFactory implements AndroidInjector.Factory {
  public final TriangleAppComponent component;

  public BankTfaVerificationFragmentFactory(TriangleAppComponent component) {
    this.component = component;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // rejects an instance of another type
    BankTfaVerificationFragment fragment = (BankTfaVerificationFragment) instance;
    // A new injector, and so a new view-model factory, is built on every call.
    return new BankTfaVerificationMembersInjector(component);
  }
}
