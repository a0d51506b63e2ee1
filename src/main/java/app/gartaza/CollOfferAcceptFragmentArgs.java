/*
 * Holds the two navigation arguments of the offer-accept screen, collectionInfo and
 * paymentCardModel, and reads them from a Bundle into a map. For each key in turn, fromBundle
 * checks that the key is present, checks that the value's type can be stored in a Bundle, and
 * rejects null. It throws at the first failure and returns only once both values are stored. The
 * getters, equals, hashCode and toString all read from that map.
 */
package app.gartaza;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;
import ca.renlerix.bank.brilanix.networking.model.GartaZaModel;
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class CollOfferAcceptFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name and filled only by fromBundle, so an instance made with the plain
     * constructor returns null from both getters.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static CollOfferAcceptFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CollOfferAcceptFragmentArgs collOfferAcceptFragmentArgs = new CollOfferAcceptFragmentArgs();
        // collectionInfo is checked first, so a bundle missing both keys reports collectionInfo as
        // the missing one.
        if (NavArgsHelper.hasArgument(bundle, CollOfferAcceptFragmentArgs.class, "collectionInfo")) {
            // Throws UnsupportedOperationException unless the model type is Parcelable or
            // Serializable, the types a Bundle can carry.
            if (!Parcelable.class.isAssignableFrom(GartaZaModel.class) && !Serializable.class.isAssignableFrom(GartaZaModel.class)) {
                throw new UnsupportedOperationException(GartaZaModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            GartaZaModel gartaZaModel = (GartaZaModel) bundle.get("collectionInfo");
            // A key that is present but mapped to null is still rejected, with a different message
            // from the missing-key case.
            if (gartaZaModel != null) {
                collOfferAcceptFragmentArgs.arguments.put("collectionInfo", gartaZaModel);
                // Reached only after collectionInfo is stored; the method returns only from inside
                // this branch, once paymentCardModel is also stored.
                if (bundle.containsKey("paymentCardModel")) {
                    if (!Parcelable.class.isAssignableFrom(BankPaymentInfo.class) && !Serializable.class.isAssignableFrom(BankPaymentInfo.class)) {
                        throw new UnsupportedOperationException(BankPaymentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                    BankPaymentInfo accountsModel = (BankPaymentInfo) bundle.get("paymentCardModel");
                    if (accountsModel != null) {
                        collOfferAcceptFragmentArgs.arguments.put("paymentCardModel", accountsModel);
                        return collOfferAcceptFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"paymentCardModel\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"paymentCardModel\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"collectionInfo\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"collectionInfo\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final GartaZaModel getCollectionInfo() {
        return (GartaZaModel) this.arguments.get("collectionInfo");
    }

    @NonNull
    public final BankPaymentInfo getPaymentCardModel() {
        return (BankPaymentInfo) this.arguments.get("paymentCardModel");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CollOfferAcceptFragmentArgs.class != obj.getClass()) {
            return false;
        }
        CollOfferAcceptFragmentArgs collOfferAcceptFragmentArgs = (CollOfferAcceptFragmentArgs) obj;
        // Key presence is compared before values, so an instance holding a key mapped to null
        // differs from one without that key.
        if (this.arguments.containsKey("collectionInfo") != collOfferAcceptFragmentArgs.arguments.containsKey("collectionInfo")) {
            return false;
        }
        if (getCollectionInfo() != null ? !getCollectionInfo().equals(collOfferAcceptFragmentArgs.getCollectionInfo()) : collOfferAcceptFragmentArgs.getCollectionInfo() != null) {
            return false;
        }
        if (this.arguments.containsKey("paymentCardModel") != collOfferAcceptFragmentArgs.arguments.containsKey("paymentCardModel")) {
            return false;
        }
        if (getPaymentCardModel() != null) {
            return getPaymentCardModel().equals(collOfferAcceptFragmentArgs.getPaymentCardModel());
        }
        if (collOfferAcceptFragmentArgs.getPaymentCardModel() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1 and multiplies by 31. For example, with both values null the result is (0
        // + 31) * 31 + 0 = 961.
        return (((getCollectionInfo() != null ? getCollectionInfo().hashCode() : 0) + 31) * 31) + (getPaymentCardModel() != null ? getPaymentCardModel().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CollOfferAcceptFragmentArgs{collectionInfo=" + getCollectionInfo() + ", paymentCardModel=" + getPaymentCardModel() + "}";
    }
}
