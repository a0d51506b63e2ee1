/*
 * Reads the create-login step's single navigation argument from a Bundle into an immutable holder.
 */
package app.raldatec;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import ca.renlerix.bank.createdigitalprofile.util.NorteToBundleData;

/** The create-login step's argument: the enrolment so far, under "norteToBundleInfo" (NorteToCreateLoginAction). */
public final class CreateLoginFragmentArgs implements NavArgs {
    @Nullable
    public final NorteToBundleData bundleData;

    private CreateLoginFragmentArgs(@Nullable NorteToBundleData bundleData) {
        this.bundleData = bundleData;
    }

    @NonNull
    public static CreateLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set first so getParcelable can rebuild NorteToBundleData.
        bundle.setClassLoader(CreateLoginFragmentArgs.class.getClassLoader());
        // Only a missing key throws; a key present with a null value yields null bundleData.
        if (!bundle.containsKey("norteToBundleInfo")) {
            throw new IllegalArgumentException("Required argument \"norteToBundleInfo\" is missing and does not have an android:defaultValue");
        }
        // The cast is unchecked, so a parcelable of another type throws ClassCastException.
        return new CreateLoginFragmentArgs((NorteToBundleData) bundle.getParcelable("norteToBundleInfo"));
    }

    @Nullable
    public NorteToBundleData getBundleData() {
        return bundleData;
    }
}
