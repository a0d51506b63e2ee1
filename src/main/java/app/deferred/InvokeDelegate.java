/*
 * Defers reading province age restrictions: each invoke fetches them afresh from the owning
 * BirthYearValidator's repository.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class InvokeDelegate implements Function0 {
    public final BirthYearValidator owner;

    public InvokeDelegate(BirthYearValidator birthYearValidator) {
        this.owner = birthYearValidator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.owner.repository.getProvinceAgeRestrictions();
    }
}
