/*
 * Typed holder for the dashboard home fragment's navigation arguments, built from a Bundle by
 * fromBundle. Each of the twelve boolean flags and the deepLinkUri string is copied into one map
 * when the bundle has it, or else set to FALSE or null, so a fromBundle result has every key. The
 * getters cast the map values back, and equals, hashCode and toString use all thirteen entries in
 * the same fixed order.
 */
package ca.renlerix.retail.dashboard.dashboard.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import ca.renlerix.bank.dashboard.home.BundleBooleanCopier;

import com.newrelic.agent.android.instrumentation.Instrumented;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@Instrumented
public final class TriangleDashBoardHomeFragmentArgs implements NavArgs {

    /**
     * Keyed by argument name. fromBundle fills all thirteen keys, but an instance made with the
     * no-arg constructor starts empty, and its boolean getters then throw NullPointerException
     * when unboxing a missing value.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Visits the keys in a fixed order and always returns a new instance. Every key ends up in the
     * map, so an empty bundle yields all flags false and a null deepLinkUri.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static TriangleDashBoardHomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TriangleDashBoardHomeFragmentArgs __result = new TriangleDashBoardHomeFragmentArgs();
        // Only this first flag is tested through NavArgsHelper.hasArgument, which is also given
        // this class; the remaining keys are tested with Bundle.containsKey.
        if (NavArgsHelper.hasArgument(bundle, TriangleDashBoardHomeFragmentArgs.class, "isOpenRewardsCard")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenRewardsCard", __result.arguments, "isOpenRewardsCard");
        } else {
            // An absent flag is stored as Boolean.FALSE rather than left out, so the unboxing
            // getter still returns false for it.
            __result.arguments.put("isOpenRewardsCard", Boolean.FALSE);
        }
        // The remaining boolean flags follow the same present-or-FALSE pattern.
        if (bundle.containsKey("isOpenFlyers")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenFlyers", __result.arguments, "isOpenFlyers");
        } else {
            __result.arguments.put("isOpenFlyers", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenOfferCard")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenOfferCard", __result.arguments, "isOpenOfferCard");
        } else {
            __result.arguments.put("isOpenOfferCard", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenSwapOfferCard")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenSwapOfferCard", __result.arguments, "isOpenSwapOfferCard");
        } else {
            __result.arguments.put("isOpenSwapOfferCard", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenMasterCard")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenMasterCard", __result.arguments, "isOpenMasterCard");
        } else {
            __result.arguments.put("isOpenMasterCard", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenBenefitsTab")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenBenefitsTab", __result.arguments, "isOpenBenefitsTab");
        } else {
            __result.arguments.put("isOpenBenefitsTab", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenTalraTroTab")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenTalraTroTab", __result.arguments, "isOpenTalraTroTab");
        } else {
            __result.arguments.put("isOpenTalraTroTab", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenAccountTab")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenAccountTab", __result.arguments, "isOpenAccountTab");
        } else {
            __result.arguments.put("isOpenAccountTab", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenMessageTab")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenMessageTab", __result.arguments, "isOpenMessageTab");
        } else {
            __result.arguments.put("isOpenMessageTab", Boolean.FALSE);
        }
        // The link is read with Bundle.getString, which yields null when the key holds a value of
        // another type. A missing key stores an explicit null, so the map still contains the key
        // and getDeepLinkUri returns null.
        if (bundle.containsKey("deepLinkUri")) {
            __result.arguments.put("deepLinkUri", bundle.getString("deepLinkUri"));
        } else {
            __result.arguments.put("deepLinkUri", null);
        }
        if (bundle.containsKey("isOpenGoogleWallet")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenGoogleWallet", __result.arguments, "isOpenGoogleWallet");
        } else {
            __result.arguments.put("isOpenGoogleWallet", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenScanCard")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenScanCard", __result.arguments, "isOpenScanCard");
        } else {
            __result.arguments.put("isOpenScanCard", Boolean.FALSE);
        }
        if (bundle.containsKey("isOpenNotifyMeTab")) {
            BundleBooleanCopier.copyBoolean(bundle, "isOpenNotifyMeTab", __result.arguments, "isOpenNotifyMeTab");
        } else {
            __result.arguments.put("isOpenNotifyMeTab", Boolean.FALSE);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public final String getDeepLinkUri() {
        // Returns null both when no link was passed and when the map lacks the key.
        return (String) arguments.get("deepLinkUri");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenAccountTab() {
        // Unboxes the stored Boolean and throws NullPointerException if the key is absent or maps
        // to null. The FALSE defaults in fromBundle prevent this for keys missing from the bundle.
        return (boolean) arguments.get("isOpenAccountTab");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenBenefitsTab() {
        return (boolean) arguments.get("isOpenBenefitsTab");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenFlyers() {
        return (boolean) arguments.get("isOpenFlyers");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenGoogleWallet() {
        return (boolean) arguments.get("isOpenGoogleWallet");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenMasterCard() {
        return (boolean) arguments.get("isOpenMasterCard");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenMessageTab() {
        return (boolean) arguments.get("isOpenMessageTab");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenNotifyMeTab() {
        // Like every boolean getter here, it returns the stored value as is, with no default
        // applied at read time.
        return (boolean) arguments.get("isOpenNotifyMeTab");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenOfferCard() {
        return (boolean) arguments.get("isOpenOfferCard");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenRewardsCard() {
        return (boolean) arguments.get("isOpenRewardsCard");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenScanCard() {
        return (boolean) arguments.get("isOpenScanCard");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenSwapOfferCard() {
        return (boolean) arguments.get("isOpenSwapOfferCard");
    }

    @SuppressWarnings("unchecked")
    public final boolean isOpenTalraTroTab() {
        return (boolean) arguments.get("isOpenTalraTroTab");
    }

    @Override
    public final boolean equals(Object object) {
        // The same instance is equal without any key being read.
        if (this == object) {
            return true;
        }
        // Requires exactly the same runtime class, so a null or any other type gives false.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TriangleDashBoardHomeFragmentArgs that = (TriangleDashBoardHomeFragmentArgs) object;
        // Each argument is checked in two steps: first whether both maps contain the key, then the
        // value itself. The value getters unbox, so when both maps lack a boolean key this throws
        // NullPointerException instead of returning false.
        if (arguments.containsKey("isOpenRewardsCard") != that.arguments.containsKey("isOpenRewardsCard")) {
            return false;
        }
        if (isOpenRewardsCard() != that.isOpenRewardsCard()) {
            return false;
        }
        if (arguments.containsKey("isOpenFlyers") != that.arguments.containsKey("isOpenFlyers")) {
            return false;
        }
        if (isOpenFlyers() != that.isOpenFlyers()) {
            return false;
        }
        if (arguments.containsKey("isOpenOfferCard") != that.arguments.containsKey("isOpenOfferCard")) {
            return false;
        }
        if (isOpenOfferCard() != that.isOpenOfferCard()) {
            return false;
        }
        if (arguments.containsKey("isOpenSwapOfferCard") != that.arguments.containsKey("isOpenSwapOfferCard")) {
            return false;
        }
        if (isOpenSwapOfferCard() != that.isOpenSwapOfferCard()) {
            return false;
        }
        if (arguments.containsKey("isOpenMasterCard") != that.arguments.containsKey("isOpenMasterCard")) {
            return false;
        }
        if (isOpenMasterCard() != that.isOpenMasterCard()) {
            return false;
        }
        if (arguments.containsKey("isOpenBenefitsTab") != that.arguments.containsKey("isOpenBenefitsTab")) {
            return false;
        }
        if (isOpenBenefitsTab() != that.isOpenBenefitsTab()) {
            return false;
        }
        if (arguments.containsKey("isOpenTalraTroTab") != that.arguments.containsKey("isOpenTalraTroTab")) {
            return false;
        }
        if (isOpenTalraTroTab() != that.isOpenTalraTroTab()) {
            return false;
        }
        if (arguments.containsKey("isOpenAccountTab") != that.arguments.containsKey("isOpenAccountTab")) {
            return false;
        }
        if (isOpenAccountTab() != that.isOpenAccountTab()) {
            return false;
        }
        if (arguments.containsKey("isOpenMessageTab") != that.arguments.containsKey("isOpenMessageTab")) {
            return false;
        }
        if (isOpenMessageTab() != that.isOpenMessageTab()) {
            return false;
        }
        // For the link, presence counts on its own: a map holding deepLinkUri mapped to null is
        // not equal to one lacking the key, though both getters return null.
        if (arguments.containsKey("deepLinkUri") != that.arguments.containsKey("deepLinkUri")) {
            return false;
        }
        // Compares the link null-safely: two nulls match, null against a string does not, and
        // otherwise String.equals decides.
        if (getDeepLinkUri() != null ? !getDeepLinkUri().equals(that.getDeepLinkUri()) : that.getDeepLinkUri() != null) {
            return false;
        }
        if (arguments.containsKey("isOpenGoogleWallet") != that.arguments.containsKey("isOpenGoogleWallet")) {
            return false;
        }
        if (isOpenGoogleWallet() != that.isOpenGoogleWallet()) {
            return false;
        }
        if (arguments.containsKey("isOpenScanCard") != that.arguments.containsKey("isOpenScanCard")) {
            return false;
        }
        if (isOpenScanCard() != that.isOpenScanCard()) {
            return false;
        }
        if (arguments.containsKey("isOpenNotifyMeTab") != that.arguments.containsKey("isOpenNotifyMeTab")) {
            return false;
        }
        if (isOpenNotifyMeTab() != that.isOpenNotifyMeTab()) {
            return false;
        }
        // Reached only when all thirteen keys agree on both presence and value.
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the thirteen values in the same order as equals with the usual 31 multiplier,
        // counting booleans as 1 or 0 and a null link as 0. For example, all flags false and no
        // link give 31 to the thirteenth power, wrapped to int. Key presence is not hashed, which
        // keeps equal instances at equal hashes.
        int result = 1;
        result = 31 * result + (isOpenRewardsCard() ? 1 : 0);
        result = 31 * result + (isOpenFlyers() ? 1 : 0);
        result = 31 * result + (isOpenOfferCard() ? 1 : 0);
        result = 31 * result + (isOpenSwapOfferCard() ? 1 : 0);
        result = 31 * result + (isOpenMasterCard() ? 1 : 0);
        result = 31 * result + (isOpenBenefitsTab() ? 1 : 0);
        result = 31 * result + (isOpenTalraTroTab() ? 1 : 0);
        result = 31 * result + (isOpenAccountTab() ? 1 : 0);
        result = 31 * result + (isOpenMessageTab() ? 1 : 0);
        result = 31 * result + (getDeepLinkUri() != null ? getDeepLinkUri().hashCode() : 0);
        result = 31 * result + (isOpenGoogleWallet() ? 1 : 0);
        result = 31 * result + (isOpenScanCard() ? 1 : 0);
        result = 31 * result + (isOpenNotifyMeTab() ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // Prints every argument through its getter, so it throws in the same missing-key cases as
        // the getters. A null link prints as the text null through string concatenation.
        return "TriangleDashBoardHomeFragmentArgs{"
                + "isOpenRewardsCard=" + isOpenRewardsCard()
                + ", isOpenFlyers=" + isOpenFlyers()
                + ", isOpenOfferCard=" + isOpenOfferCard()
                + ", isOpenSwapOfferCard=" + isOpenSwapOfferCard()
                + ", isOpenMasterCard=" + isOpenMasterCard()
                + ", isOpenBenefitsTab=" + isOpenBenefitsTab()
                + ", isOpenTalraTroTab=" + isOpenTalraTroTab()
                + ", isOpenAccountTab=" + isOpenAccountTab()
                + ", isOpenMessageTab=" + isOpenMessageTab()
                + ", deepLinkUri=" + getDeepLinkUri()
                + ", isOpenGoogleWallet=" + isOpenGoogleWallet()
                + ", isOpenScanCard=" + isOpenScanCard()
                + ", isOpenNotifyMeTab=" + isOpenNotifyMeTab()
                + "}";
    }
}
