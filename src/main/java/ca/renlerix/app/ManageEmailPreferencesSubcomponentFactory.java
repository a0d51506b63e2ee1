/*
 * Factory for ManageEmailPreferencesFragment injectors. create checks the argument's type by
 * casting, then returns a new ManageEmailPreferencesFragmentInjector. Each call therefore also
 * builds its own ManageEmailPreferencesModule and ContextProvider from the held app component.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ManageEmailPreferencesSubcomponentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public ManageEmailPreferencesSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        ManageEmailPreferencesFragment manageEmailPreferencesFragment = (ManageEmailPreferencesFragment) obj;
        return new ManageEmailPreferencesFragmentInjector(component);
    }
}
