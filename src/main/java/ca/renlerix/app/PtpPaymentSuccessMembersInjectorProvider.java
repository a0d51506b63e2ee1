/*
 * Returns a new PtpPaymentSuccessSubcomponentFactory on every get() call, built from the
 * component's nested component field rather than from the component itself.
 */
package ca.renlerix.app;

import javax.inject.Provider;

/**
 * Provides the PtpPaymentSuccessSubcomponentFactory
 */
public final class PtpPaymentSuccessMembersInjectorProvider implements Provider<Object> {

    public final TriangleAppComponent component;

    public PtpPaymentSuccessMembersInjectorProvider(TriangleAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new PtpPaymentSuccessSubcomponentFactory(component.component);
    }
}
