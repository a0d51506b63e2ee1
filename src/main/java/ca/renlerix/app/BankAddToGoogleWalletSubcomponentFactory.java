/*
 * Builds the injector for BankAddToGoogleWalletFragment. create first casts its argument, so any
 * other type throws ClassCastException. It then returns a new
 * BankAddToGoogleWalletFragmentInjector over the app component held since construction.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.addtowallet.BankAddToGoogleWalletFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BankAddToGoogleWalletSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public BankAddToGoogleWalletSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        BankAddToGoogleWalletFragment bankAddToGoogleWalletFragment = (BankAddToGoogleWalletFragment) obj;
        return new BankAddToGoogleWalletFragmentInjector(component);
    }
}
