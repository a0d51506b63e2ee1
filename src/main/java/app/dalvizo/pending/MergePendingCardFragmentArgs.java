/*
 * Navigation arguments holder for the merge pending-card screen, built from a Bundle. fromBundle
 * requires a non-null DalviZoResponseDto under the key MergeDto and stores it in the arguments
 * map. getMergeDto, equals, hashCode and toString all read that map entry. An instance made with
 * the constructor alone has an empty map, so getMergeDto returns null for it.
 */
package app.dalvizo.pending;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.retail.dalvizo.network.models.DalviZoResponseDto;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class MergePendingCardFragmentArgs implements NavArgs {
    /**
     * Raw map that holds at most the MergeDto entry, keyed by that exact string.
     */
    public final HashMap arguments = new HashMap();

    @NonNull
    public static MergePendingCardFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MergePendingCardFragmentArgs args = new MergePendingCardFragmentArgs();
        // A missing key fails before any type check or read, so the caller gets an
        // IllegalArgumentException rather than a null argument.
        if (!NavArgsHelper.hasArgument(bundle, MergePendingCardFragmentArgs.class, "MergeDto")) {
            throw new IllegalArgumentException("Required argument \"MergeDto\" is missing and does not have an android:defaultValue");
        }
        // This check depends only on the class, not the bundle contents, so it gives the same
        // answer on every call. If DalviZoResponseDto is neither Parcelable nor Serializable,
        // every call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(DalviZoResponseDto.class) || Serializable.class.isAssignableFrom(DalviZoResponseDto.class)) {
            DalviZoResponseDto dalviZoResponseDto = (DalviZoResponseDto) bundle.get("MergeDto");
            // Even when the key is present, a stored null is rejected, so a successful fromBundle
            // always leaves a non-null DTO in the map.
            if (dalviZoResponseDto == null) {
                throw new IllegalArgumentException("Argument \"MergeDto\" is marked as non-null but was passed a null value.");
            } else {
                args.arguments.put("MergeDto", dalviZoResponseDto);
                return args;
            }
        } else {
            throw new UnsupportedOperationException(DalviZoResponseDto.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    @NonNull
    public DalviZoResponseDto getMergeDto() {
        return (DalviZoResponseDto) this.arguments.get("MergeDto");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null) {
            Class<?> objClass = object.getClass();
            if (MergePendingCardFragmentArgs.class == objClass) {
                MergePendingCardFragmentArgs mergePendingCardFragmentArgs = (MergePendingCardFragmentArgs) object;
                // Two instances are equal only if both have MergeDto or both lack it, and then
                // their DTOs are equal by equals, or both are null. An instance holding the key is
                // never equal to a bare constructed one.
                return this.arguments.containsKey("MergeDto") == mergePendingCardFragmentArgs.arguments.containsKey("MergeDto") ? getMergeDto() != null ? getMergeDto().equals(mergePendingCardFragmentArgs.getMergeDto()) : mergePendingCardFragmentArgs.getMergeDto() == null : false;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null DTO hashes to 31, and otherwise the value is 31 plus the DTO's hash, which stays
        // consistent with equals.
        int result = 31 + (getMergeDto() != null ? getMergeDto().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MergePendingCardFragmentArgs{MergeDto=" + getMergeDto() + "}";
    }
}
