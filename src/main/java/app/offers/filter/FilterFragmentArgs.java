/*
 * Navigation argument holder for the offers filter screen. fromBundle reads two required, non-null
 * values into a map: an OffersFilterSet under offer_arguments and a ScreenType under origin. The
 * typed getters read them back. equals, hashCode and toString depend only on those two entries, so
 * two instances built from bundles with equal values compare equal.
 */
package app.offers.filter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.cardactivation.NavArgsHelper;
import androidx.navigation.NavArgs;

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet;
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class FilterFragmentArgs implements NavArgs {
   /**
    * Keyed by the argument names; an instance made with the implicit no-argument constructor
    * starts empty, so both getters return null for it.
    */
   public final HashMap arguments = new HashMap();

   @NonNull
   public static FilterFragmentArgs fromBundle(@NonNull Bundle bundle) {
      FilterFragmentArgs __result = new FilterFragmentArgs();
      // offer_arguments is checked before origin, so a bundle missing both reports offer_arguments
      // as missing; each failed check throws IllegalArgumentException rather than returning a
      // partial result.
      if (NavArgsHelper.hasArgument(bundle, FilterFragmentArgs.class, "offer_arguments")) {
         // Throws UnsupportedOperationException if OffersFilterSet is neither Parcelable nor
         // Serializable; the check is on the class, not on the stored value.
         if (!Parcelable.class.isAssignableFrom(OffersFilterSet.class) && !Serializable.class.isAssignableFrom(OffersFilterSet.class)) {
            throw new UnsupportedOperationException(OffersFilterSet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         OffersFilterSet offerArguments = (OffersFilterSet)bundle.get("offer_arguments");
         if (offerArguments == null) {
            throw new IllegalArgumentException("Argument \"offer_arguments\" is marked as non-null but was passed a null value.");
         }

         __result.arguments.put("offer_arguments", offerArguments);
         // Unlike the first key, the presence of origin is tested with the bundle's own
         // containsKey; a present key holding null is still rejected below.
         if (bundle.containsKey("origin")) {
            if (!Parcelable.class.isAssignableFrom(ScreenType.class) && !Serializable.class.isAssignableFrom(ScreenType.class)) {
               throw new UnsupportedOperationException(ScreenType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            ScreenType origin = (ScreenType)bundle.get("origin");
            if (origin == null) {
               throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("origin", origin);
            return __result;
         } else {
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"offer_arguments\" is missing and does not have an android:defaultValue");
      }
   }

   @NonNull
   public final OffersFilterSet getOfferArguments() {
      return (OffersFilterSet)this.arguments.get("offer_arguments");
   }

   @NonNull
   public final ScreenType getOrigin() {
      return (ScreenType)this.arguments.get("origin");
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o != null && FilterFragmentArgs.class == o.getClass()) {
            FilterFragmentArgs object = (FilterFragmentArgs)o;
            // An entry present on one side only makes the objects unequal; when both sides hold
            // it, the values are compared with equals, and two nulls count as equal.
            if (this.arguments.containsKey("offer_arguments") != object.arguments.containsKey("offer_arguments")) {
               return false;
            } else if (this.getOfferArguments() != null) {
               if (!this.getOfferArguments().equals(object.getOfferArguments())) {
                  return false;
               }
            } else if (object.getOfferArguments() != null) {
               return false;
            }
            if (this.arguments.containsKey("origin") != object.arguments.containsKey("origin")) {
               return false;
            } else if (this.getOrigin() != null) {
               if (!this.getOrigin().equals(object.getOrigin())) {
                  return false;
               }
            } else if (object.getOrigin() != null) {
               return false;
            }
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Missing or null values hash as 0; e.g. an offer hash of 1 and an origin hash of 2 give 31
      // * (31 + 1) + 2 = 994, and an empty instance gives 961.
      int __result = this.getOfferArguments() == null ? 0 : this.getOfferArguments().hashCode();
      return 31 * (31 + __result) + (this.getOrigin() == null ? 0 : this.getOrigin().hashCode());
   }

   @Override
   public final String toString() {
      // Output has the form FilterFragmentArgs{offerArguments=..., origin=...}, using each value's
      // own toString.
      StringBuilder __result = new StringBuilder("FilterFragmentArgs{");
      __result.append("offerArguments=").append(this.getOfferArguments()).append(", ");
      __result.append("origin=").append(this.getOrigin()).append("}");
      return __result.toString();
   }
}
