/*
 * Creates an AndroidInjector for a BankSignInFragment: create() checks the argument's type and
 * returns a new BankSignInFragmentMembersInjector bound to the stored component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.bank.signin.BankSignInFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankSignInFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public BankSignInFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object object) {
        // The cast throws ClassCastException for any other type, so only a BankSignInFragment gets
        // through.
        BankSignInFragment fragment = (BankSignInFragment) object;
        return new BankSignInFragmentMembersInjector(component);
    }
    
}
