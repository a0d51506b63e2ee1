package ca.renlerix.retail.loyalty.offers.v3.offers;

import com.braze.managers.t0_2;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 yields the Initial credential type; any other value falls through to the default branch.
 */
public final class OffersProviderFunction implements Function0 {
    public final int type;

    public OffersProviderFunction(int n) {
        this.type = n;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            default: {
                return t0_2.f();
            }
            case 0: {
                return BankCredentialType.Initial.INSTANCE;
            }
        }
    }
}
