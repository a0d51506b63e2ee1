/*
 * Holds the one required navigation argument, a non-null Account stored under the "customer" key,
 * and rebuilds it from a Bundle.
 */
package widget;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.common.domain.model.Account;

/**
 * Arguments of MyTriangleCardFragment: the customer whose loyalty card is shown.
 */
public final class MyTriangleCardFragmentArgs {
    @NonNull
    private final Account customer;

    public MyTriangleCardFragmentArgs(@NonNull Account customer) {
        this.customer = customer;
    }

    @NonNull
    public static MyTriangleCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before reading so the Parcelable Account can be unmarshalled
        // from the bundle.
        bundle.setClassLoader(MyTriangleCardFragmentArgs.class.getClassLoader());
        Parcelable customer = bundle.getParcelable("customer");
        // A missing or null value throws IllegalArgumentException rather than yielding args with a
        // null customer.
        if (customer == null) {
            throw new IllegalArgumentException("Required argument \"customer\" is missing and does not have an android:defaultValue");
        }
        return new MyTriangleCardFragmentArgs((Account) customer);
    }

    @NonNull
    public Account getCustomer() {
        return customer;
    }

}
