/*
 * Parses four required string navigation arguments out of a Bundle into the shared arguments map,
 * then serves them through typed getters and bases equality, hashing and text form on them.
 * fromBundle checks the keys in a fixed order (toolBarTitleStr, transientReferenceId, promocode,
 * offercode) and throws IllegalArgumentException at the first one that is absent or null. So an
 * instance it returns always holds all four keys with non-null values.
 */
package app.employment;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;

import androidx.navigation.NavArgs;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class EmploymentInfoFragmentArgs implements NavArgs {
    /**
     * Raw-typed map shared by every getter, equals and hashCode; each getter casts its entry to
     * String, so a non-String value stored under one of the four keys makes that getter throw
     * ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static EmploymentInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        EmploymentInfoFragmentArgs cashBackStatusFragmentArgs = new EmploymentInfoFragmentArgs();
        // The first key is tested through NavArgsHelper.hasArgument with this class; the three
        // later keys are tested directly with Bundle.containsKey.
        if (NavArgsHelper.hasArgument(bundle, EmploymentInfoFragmentArgs.class, "toolBarTitleStr")) {
            // Bundle.getString gives null both for a stored null and for a value of another type,
            // so either case ends in the "passed a null value" exception rather than the "missing"
            // one.
            String toolBarTitleStr = bundle.getString("toolBarTitleStr");
            if (toolBarTitleStr != null) {
                cashBackStatusFragmentArgs.arguments.put("toolBarTitleStr", toolBarTitleStr);
                if (bundle.containsKey("transientReferenceId")) {
                    String transientReferenceId = bundle.getString("transientReferenceId");
                    if (transientReferenceId != null) {
                        cashBackStatusFragmentArgs.arguments.put("transientReferenceId", transientReferenceId);
                        if (bundle.containsKey("promocode")) {
                            String promocode = bundle.getString("promocode");
                            if (promocode != null) {
                                cashBackStatusFragmentArgs.arguments.put("promocode", promocode);
                                if (bundle.containsKey("offercode")) {
                                    String offercode = bundle.getString("offercode");
                                    if (offercode != null) {
                                        cashBackStatusFragmentArgs.arguments.put("offercode", offercode);
                                        // Reached only after all four puts have succeeded; each
                                        // failing check throws before any later key is read.
                                        return cashBackStatusFragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Argument \"offercode\" is marked as non-null but was passed a null value.");
                                }
                                throw new IllegalArgumentException("Required argument \"offercode\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Argument \"promocode\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"promocode\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"transientReferenceId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"transientReferenceId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"toolBarTitleStr\" is marked as non-null but was passed a null value.");
        }
        // An empty Bundle fails here, on the first key, without transientReferenceId, promocode or
        // offercode being looked at.
        throw new IllegalArgumentException("Required argument \"toolBarTitleStr\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final String getOfferCode() {
        // Only fromBundle fills the map, so on an instance made through the implicit constructor
        // this and the other three getters return null.
        return (String) this.arguments.get("offercode");
    }

    @NonNull
    public final String getPromocode() {
        return (String) this.arguments.get("promocode");
    }

    @NonNull
    public final String getToolBarTitleStr() {
        return (String) this.arguments.get("toolBarTitleStr");
    }

    @NonNull
    public final String getTransientReferenceId() {
        return (String) this.arguments.get("transientReferenceId");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EmploymentInfoFragmentArgs.class != obj.getClass()) {
            return false;
        }
        EmploymentInfoFragmentArgs cashBackStatusFragmentArgs = (EmploymentInfoFragmentArgs) obj;
        // Key presence is compared before value because an absent key and a key mapped to null
        // both make the getter return null; without this check those two objects would compare
        // equal.
        if (this.arguments.containsKey("toolBarTitleStr") != cashBackStatusFragmentArgs.arguments.containsKey("toolBarTitleStr")) {
            return false;
        }
        // Null-safe comparison: two nulls match, and a null against a non-null value does not; the
        // same pattern repeats for each later key.
        if (getToolBarTitleStr() == null ? cashBackStatusFragmentArgs.getToolBarTitleStr() != null : !getToolBarTitleStr().equals(cashBackStatusFragmentArgs.getToolBarTitleStr())) {
            return false;
        }
        if (this.arguments.containsKey("transientReferenceId") != cashBackStatusFragmentArgs.arguments.containsKey("transientReferenceId")) {
            return false;
        }
        if (getTransientReferenceId() == null ? cashBackStatusFragmentArgs.getTransientReferenceId() != null : !getTransientReferenceId().equals(cashBackStatusFragmentArgs.getTransientReferenceId())) {
            return false;
        }
        if (this.arguments.containsKey("promocode") != cashBackStatusFragmentArgs.arguments.containsKey("promocode")) {
            return false;
        }
        if (getPromocode() == null ? cashBackStatusFragmentArgs.getPromocode() != null : !getPromocode().equals(cashBackStatusFragmentArgs.getPromocode())) {
            return false;
        }
        if (this.arguments.containsKey("offercode") != cashBackStatusFragmentArgs.arguments.containsKey("offercode")) {
            return false;
        }
        if (getOfferCode() == null ? cashBackStatusFragmentArgs.getOfferCode() != null : !getOfferCode().equals(cashBackStatusFragmentArgs.getOfferCode())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int titleHash;
        int referenceIdHash;
        int promocodeHash;
        int offerCodeHash = 0;
        if (getToolBarTitleStr() != null) {
            titleHash = getToolBarTitleStr().hashCode();
        } else {
            titleHash = 0;
        }
        // Same as (31 * 1 + titleHash) * 31, the usual seed-1, multiplier-31 scheme; int overflow
        // wraps silently, which keeps the result deterministic.
        int titleStep = (titleHash + 31) * 31;
        if (getTransientReferenceId() != null) {
            referenceIdHash = getTransientReferenceId().hashCode();
        } else {
            referenceIdHash = 0;
        }
        int referenceIdStep = (titleStep + referenceIdHash) * 31;
        if (getPromocode() != null) {
            promocodeHash = getPromocode().hashCode();
        } else {
            promocodeHash = 0;
        }
        int promocodeStep = (referenceIdStep + promocodeHash) * 31;
        if (getOfferCode() != null) {
            offerCodeHash = getOfferCode().hashCode();
        }
        // With all four values null the steps give 31, 961, 29791, 923521, so the result is
        // 923521; key presence is ignored here, which still gives equal objects equal hashes.
        return promocodeStep + offerCodeHash;
    }

    @Override
    public final String toString() {
        // An absent key appears as the text "null", because string concatenation renders a null
        // reference that way.
        return "EmploymentInfoFragmentArgs{toolBarTitleStr=" + getToolBarTitleStr() + ", transientReferenceId=" + getTransientReferenceId() + ", promocode=" + getPromocode() + ", offercode=" + getOfferCode() + "}";
    }
}
