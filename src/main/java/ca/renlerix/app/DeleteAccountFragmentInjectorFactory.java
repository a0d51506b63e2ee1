package ca.renlerix.app;

import ca.renlerix.retail.account.deleteaccount.DeleteAccountFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import injector.FragmentInjector;

@Instrumented
public final class DeleteAccountFragmentInjectorFactory implements FragmentInjector.SubcomponentFactory {

    public final TriangleAppComponent component;

    public DeleteAccountFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Only a DeleteAccountFragment, or null, gets past this cast. The injector returned depends on
     * the component alone, never on the instance.
     */
    @Override
    public final FragmentInjector create(Object instance) {
        //noinspection unused
        DeleteAccountFragment fragment = (DeleteAccountFragment)instance;
        return new DeleteAccountFragmentMembersInjector(component);
    }
    
}
