/*
 * Maps an EmailConsentFragment to a new EmailConsentInjector built from the stored component. The
 * cast in create throws ClassCastException for any other type, and the fragment is not handed to
 * the injector.
 */
package ca.renlerix.app;


import dagger.android.AndroidInjector;
import ca.renlerix.retail.authorization.registration.email_consent.EmailConsentFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class EmailConsentFragmentFactory implements AndroidInjector.Factory {
    public final TriangleAppComponent component;

    public EmailConsentFragmentFactory(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public final AndroidInjector create(Object instance) {
        EmailConsentFragment fragment = (EmailConsentFragment) instance;
        return new EmailConsentInjector(component);
    }
}
