/*
 * Produces a PersonalInformationMembersInjector for a PersonalInformationFragment, using only the
 * stored TriangleAppComponent.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PersonalInformationFragmentInjectorFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public PersonalInformationFragmentInjectorFactory(TriangleAppComponent component) {
        this.component = component;
    }

    /**
     * Casting the argument is the only check: another type throws ClassCastException, null passes,
     * and the fragment plays no part in the new injector returned.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        //noinspection unused
        PersonalInformationFragment fragment = (PersonalInformationFragment)instance;
        return new PersonalInformationMembersInjector(component);
    }
    
}
