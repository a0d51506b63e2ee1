package ca.renlerix.retail.loyalty.offers.v3.offers;

import kotlin.jvm.functions.Function0;

/**
 * Type 0 yields the event of the unauthorized dialog's OK (sign in again); any other value falls through to the default branch.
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
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                return OffersEvent.OnUnauthorizedDialogClicked.INSTANCE;
            }
        }
    }
}
