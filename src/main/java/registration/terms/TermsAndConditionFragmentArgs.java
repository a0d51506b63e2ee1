/*
 * Reads and holds the terms screen's navigation arguments: an origin string, a LinkCardDto and an
 * email. fromBundle checks origin, then linkCardData, then email, and throws on the first one that
 * is missing or null. An object it returns therefore holds all three values, none of them null.
 * The getters, equals, hashCode and toString all read the same map.
 */
package registration.terms;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import ca.renlerix.retail.loyaltycards.networking.models.LinkCardDto;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class TermsAndConditionFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value, filled by fromBundle. An instance made with the
     * implicit constructor starts empty, and its getters return null.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static TermsAndConditionFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TermsAndConditionFragmentArgs args = new TermsAndConditionFragmentArgs();
        if (!NavArgsHelper.hasArgument(bundle, TermsAndConditionFragmentArgs.class, "origin")) {
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
        }
        // getString gives null both for a stored null and for a value that is not a String, and
        // the next check rejects either case.
        String origin = bundle.getString("origin");
        if (origin == null) {
            throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
        }
        HashMap arguments = args.arguments;
        arguments.put("origin", origin);
        // containsKey is true even for a key mapped to null, so the null check after the read is
        // still needed.
        if (!bundle.containsKey("linkCardData")) {
            throw new IllegalArgumentException("Required argument \"linkCardData\" is missing and does not have an android:defaultValue");
        }
        // This test depends only on LinkCardDto's declared types, not on the bundle. It either
        // passes on every call or throws on every call, before the cast below runs.
        if (!Parcelable.class.isAssignableFrom(LinkCardDto.class)
                && !Serializable.class.isAssignableFrom(LinkCardDto.class)) {
            throw new UnsupportedOperationException(LinkCardDto.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns Object, so a value of another type under this key makes the cast
        // throw ClassCastException.
        LinkCardDto linkCardData = (LinkCardDto)bundle.get("linkCardData");
        if (linkCardData == null) {
            throw new IllegalArgumentException("Argument \"linkCardData\" is marked as non-null but was passed a null value.");
        }
        arguments.put("linkCardData", linkCardData);
        if (!bundle.containsKey("email")) {
            throw new IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue");
        }
        String email = bundle.getString("email");
        if (email == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        arguments.put("email", email);
        return args;
    }

    @NonNull
    public final String getEmail() {
        return (String)this.arguments.get("email");
    }

    @NonNull
    public final LinkCardDto getLinkCardData() {
        return (LinkCardDto)this.arguments.get("linkCardData");
    }

    @NonNull
    public final String getOrigin() {
        return (String)this.arguments.get("origin");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Two args are equal when each key is present on both or on neither and the values match,
        // with null equal to null. LinkCardDto is compared with its own equals.
        if (object != null && TermsAndConditionFragmentArgs.class == object.getClass()) {
            TermsAndConditionFragmentArgs obj = (TermsAndConditionFragmentArgs)object;
            if (this.arguments.containsKey("origin") != obj.arguments.containsKey("origin")) {
                return false;
            }
            if (getOrigin() != null ? !getOrigin().equals(obj.getOrigin()) : obj.getOrigin() != null) {
                return false;
            }
            if (this.arguments.containsKey("linkCardData") != obj.arguments.containsKey("linkCardData")) {
                return false;
            }
            if (getLinkCardData() != null ? !getLinkCardData().equals(obj.getLinkCardData()) : obj.getLinkCardData() != null) {
                return false;
            }
            if (this.arguments.containsKey("email") != obj.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null ? !getEmail().equals(obj.getEmail()) : obj.getEmail() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // With hashes o, c and e for origin, card data and email, the result is
        // ((o+31)*31+c)*31+e, using 0 for any null value.
        int result = ((getOrigin() != null ? getOrigin().hashCode() : 0) + 31) * 31
                + (getLinkCardData() != null ? getLinkCardData().hashCode() : 0);
        return result * 31 + (getEmail() != null ? getEmail().hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TermsAndConditionFragmentArgs");
        stringBuilder.append("{origin=");
        stringBuilder.append(getOrigin());
        stringBuilder.append(", linkCardData=");
        stringBuilder.append(getLinkCardData());
        stringBuilder.append(", email=");
        stringBuilder.append(getEmail());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
