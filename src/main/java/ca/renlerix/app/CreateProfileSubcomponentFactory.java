/*
 * Supplies the injector for CreateProfileFragment. create casts its argument, so any other type
 * throws ClassCastException. It then returns a new CreateProfileMembersInjector sharing the app
 * component passed at construction.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CreateProfileSubcomponentFactory implements AndroidInjector.Factory {

    public final TriangleAppComponent component;

    public CreateProfileSubcomponentFactory(TriangleAppComponent triangleAppComponent) {
        component = triangleAppComponent;
    }

    @Override
    public AndroidInjector create(Object obj) {
        CreateProfileFragment createProfileFragment = (CreateProfileFragment) obj;
        return new CreateProfileMembersInjector(component);
    }
}
