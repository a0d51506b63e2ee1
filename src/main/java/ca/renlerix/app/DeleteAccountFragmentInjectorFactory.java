/*
 * Produces the DeleteAccountFragmentMembersInjector for a DeleteAccountFragment from the held
 * TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.account.deleteaccount.DeleteAccountFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DeleteAccountFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public DeleteAccountFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * The cast rejects any other type with ClassCastException but lets null through; the fragment
     * is otherwise unused, and every call builds a new injector.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        DeleteAccountFragment fragment = (DeleteAccountFragment)instance;
        return new DeleteAccountFragmentMembersInjector(component);
    }
    
}
