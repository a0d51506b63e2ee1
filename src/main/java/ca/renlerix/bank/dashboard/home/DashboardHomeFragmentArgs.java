/*
 * Reads the bank dashboard home screen's navigation arguments out of a Bundle into a key-to-value
 * map and exposes them through typed getters. fromBundle walks sixteen keys in a fixed order. It
 * copies each key that is present and otherwise stores a default: null for the three strings and
 * false for the thirteen flags. equals, hashCode and toString then read every key through the
 * getters, so they rely on fromBundle having left an entry for each key.
 */
package ca.renlerix.bank.dashboard.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;


import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class DashboardHomeFragmentArgs implements NavArgs {

  /**
   * Maps each argument key to its value. fromBundle puts an entry for all sixteen keys, and the
   * getters cast whatever is stored there.
   */
  public final HashMap values = new HashMap();

  /**
   * Builds a fresh instance on each call. The Bundle is not kept; only its values are copied into
   * the map.
   */
  @NonNull
  public static DashboardHomeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DashboardHomeFragmentArgs __result = new DashboardHomeFragmentArgs();
    // The class loader is set before any read, so values the Bundle unparcels lazily are resolved
    // with this class's loader.
    bundle.setClassLoader(DashboardHomeFragmentArgs.class.getClassLoader());
    // A missing string key still gets an entry, with value null, so every instance built here has
    // the same key set when equals checks presence.
    if (bundle.containsKey("notifyMeEnrolmentState")) {
      __result.values.put("notifyMeEnrolmentState", bundle.getString("notifyMeEnrolmentState"));
    } else {
      __result.values.put("notifyMeEnrolmentState", null);
    }
    if (bundle.containsKey("isOpenFlyers")) {
      // A present flag is handed to BundleBooleanCopier, which reads from the Bundle and writes to
      // the map under the same key.
      BundleBooleanCopier.copyBoolean(bundle, "isOpenFlyers", __result.values, "isOpenFlyers");
    } else {
      // An absent flag defaults to false. Every flag below follows the same pattern: copy the flag
      // when present, store false when absent.
      __result.values.put("isOpenFlyers", false);
    }
    if (bundle.containsKey("isOpenNotifyMeTab")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenNotifyMeTab", __result.values, "isOpenNotifyMeTab");
    } else {
      __result.values.put("isOpenNotifyMeTab", false);
    }
    if (bundle.containsKey("isOpenContactInfoTab")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenContactInfoTab", __result.values, "isOpenContactInfoTab");
    } else {
      __result.values.put("isOpenContactInfoTab", false);
    }
    if (bundle.containsKey("isOpenRewardsCard")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenRewardsCard", __result.values, "isOpenRewardsCard");
    } else {
      __result.values.put("isOpenRewardsCard", false);
    }
    if (bundle.containsKey("isOpenOfferCard")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenOfferCard", __result.values, "isOpenOfferCard");
    } else {
      __result.values.put("isOpenOfferCard", false);
    }
    if (bundle.containsKey("isOpenSwapOfferCard")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenSwapOfferCard", __result.values, "isOpenSwapOfferCard");
    } else {
      __result.values.put("isOpenSwapOfferCard", false);
    }
    if (bundle.containsKey("isOpenMasterCard")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenMasterCard", __result.values, "isOpenMasterCard");
    } else {
      __result.values.put("isOpenMasterCard", false);
    }
    if (bundle.containsKey("isOpenBenefitsTab")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenBenefitsTab", __result.values, "isOpenBenefitsTab");
    } else {
      __result.values.put("isOpenBenefitsTab", false);
    }
    if (bundle.containsKey("isOpenAccountTab")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenAccountTab", __result.values, "isOpenAccountTab");
    } else {
      __result.values.put("isOpenAccountTab", false);
    }
    if (bundle.containsKey("isOpenMessageTab")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenMessageTab", __result.values, "isOpenMessageTab");
    } else {
      __result.values.put("isOpenMessageTab", false);
    }
    if (bundle.containsKey("isOpenGoogleWallet")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenGoogleWallet", __result.values, "isOpenGoogleWallet");
    } else {
      __result.values.put("isOpenGoogleWallet", false);
    }
    // deepLinkUri is the one string in the middle of the run of flags. Like the other strings, it
    // defaults to null when absent.
    if (bundle.containsKey("deepLinkUri")) {
      __result.values.put("deepLinkUri", bundle.getString("deepLinkUri"));
    } else {
      __result.values.put("deepLinkUri", null);
    }
    if (bundle.containsKey("isOpenTalraTroTab")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenTalraTroTab", __result.values, "isOpenTalraTroTab");
    } else {
      __result.values.put("isOpenTalraTroTab", false);
    }
    if (bundle.containsKey("isOpenScanCard")) {
      BundleBooleanCopier.copyBoolean(bundle, "isOpenScanCard", __result.values, "isOpenScanCard");
    } else {
      __result.values.put("isOpenScanCard", false);
    }
    // The last key returns from both branches, so any key added later must be handled before this
    // check or it would never be read.
    if (bundle.containsKey("NotifyMePageType")) {
      __result.values.put("NotifyMePageType", bundle.getString("NotifyMePageType"));
      return __result;
    }
    __result.values.put("NotifyMePageType", null);
    return __result;
  }

  @Nullable
  public String getNotifyMeEnrolmentState() {
    // Returns null either when the key was missing or when the Bundle held null for it.
    return (String) this.values.get("notifyMeEnrolmentState");
  }

  public boolean isOpenFlyers() {
    // The cast unboxes the stored Boolean. On an instance whose map lacks the key, such as one
    // made with new instead of fromBundle, it throws NullPointerException, and the other flag
    // getters behave the same way.
    return (boolean) this.values.get("isOpenFlyers");
  }

  public boolean isOpenNotifyMeTab() {
    return (boolean) this.values.get("isOpenNotifyMeTab");
  }

  public boolean isOpenContactInfoTab() {
    return (boolean) this.values.get("isOpenContactInfoTab");
  }

  public boolean isOpenRewardsCard() {
    return (boolean) this.values.get("isOpenRewardsCard");
  }

  public boolean isOpenOfferCard() {
    return (boolean) this.values.get("isOpenOfferCard");
  }

  public boolean isOpenSwapOfferCard() {
    return (boolean) this.values.get("isOpenSwapOfferCard");
  }

  public boolean isOpenMasterCard() {
    return (boolean) this.values.get("isOpenMasterCard");
  }

  public boolean isOpenBenefitsTab() {
    return (boolean) this.values.get("isOpenBenefitsTab");
  }

  public boolean isOpenAccountTab() {
    return (boolean) this.values.get("isOpenAccountTab");
  }

  public boolean isOpenMessageTab() {
    return (boolean) this.values.get("isOpenMessageTab");
  }

  public boolean isOpenGoogleWallet() {
    return (boolean) this.values.get("isOpenGoogleWallet");
  }

  @Nullable
  public String getDeepLinkUri() {
    // Returns the deep link as a plain string; no URI parsing happens here.
    return (String) this.values.get("deepLinkUri");
  }

  public boolean isOpenTalraTroTab() {
    return (boolean) this.values.get("isOpenTalraTroTab");
  }

  public boolean isOpenScanCard() {
    return (boolean) this.values.get("isOpenScanCard");
  }

  @Nullable
  public String getNotifyMePageType() {
    // This key starts with a capital N, unlike the other keys, and the Bundle key must match it
    // exactly.
    return (String) this.values.get("NotifyMePageType");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // Only another DashboardHomeFragmentArgs can be equal; null or any other class falls through
    // to the final false.
    if (object != null && getClass() == object.getClass()) {
      DashboardHomeFragmentArgs that = (DashboardHomeFragmentArgs) object;
      // For every key, presence in both maps is compared before the value. So a missing key and a
      // key mapped to null are not equal, even though both getters return null.
      if (this.values.containsKey("notifyMeEnrolmentState") != that.values.containsKey("notifyMeEnrolmentState")) {
        return false;
      }
      // When this side is null, the other side is tested for null instead of calling equals on it;
      // two nulls count as equal.
      if (getNotifyMeEnrolmentState() != null ? !getNotifyMeEnrolmentState().equals(that.getNotifyMeEnrolmentState()) : that.getNotifyMeEnrolmentState() != null) {
        return false;
      }
      if (this.values.containsKey("isOpenFlyers") != that.values.containsKey("isOpenFlyers")) {
        return false;
      }
      // If both maps lack a flag, the presence check passes and unboxing here throws
      // NullPointerException. Instances from fromBundle always hold every flag key.
      if (isOpenFlyers() != that.isOpenFlyers()) {
        return false;
      }
      if (this.values.containsKey("isOpenNotifyMeTab") != that.values.containsKey("isOpenNotifyMeTab")) {
        return false;
      }
      if (isOpenNotifyMeTab() != that.isOpenNotifyMeTab()) {
        return false;
      }
      if (this.values.containsKey("isOpenContactInfoTab") != that.values.containsKey("isOpenContactInfoTab")) {
        return false;
      }
      if (isOpenContactInfoTab() != that.isOpenContactInfoTab()) {
        return false;
      }
      if (this.values.containsKey("isOpenRewardsCard") != that.values.containsKey("isOpenRewardsCard")) {
        return false;
      }
      if (isOpenRewardsCard() != that.isOpenRewardsCard()) {
        return false;
      }
      if (this.values.containsKey("isOpenOfferCard") != that.values.containsKey("isOpenOfferCard")) {
        return false;
      }
      if (isOpenOfferCard() != that.isOpenOfferCard()) {
        return false;
      }
      if (this.values.containsKey("isOpenSwapOfferCard") != that.values.containsKey("isOpenSwapOfferCard")) {
        return false;
      }
      if (isOpenSwapOfferCard() != that.isOpenSwapOfferCard()) {
        return false;
      }
      if (this.values.containsKey("isOpenMasterCard") != that.values.containsKey("isOpenMasterCard")) {
        return false;
      }
      if (isOpenMasterCard() != that.isOpenMasterCard()) {
        return false;
      }
      if (this.values.containsKey("isOpenBenefitsTab") != that.values.containsKey("isOpenBenefitsTab")) {
        return false;
      }
      if (isOpenBenefitsTab() != that.isOpenBenefitsTab()) {
        return false;
      }
      if (this.values.containsKey("isOpenAccountTab") != that.values.containsKey("isOpenAccountTab")) {
        return false;
      }
      if (isOpenAccountTab() != that.isOpenAccountTab()) {
        return false;
      }
      if (this.values.containsKey("isOpenMessageTab") != that.values.containsKey("isOpenMessageTab")) {
        return false;
      }
      if (isOpenMessageTab() != that.isOpenMessageTab()) {
        return false;
      }
      if (this.values.containsKey("isOpenGoogleWallet") != that.values.containsKey("isOpenGoogleWallet")) {
        return false;
      }
      if (isOpenGoogleWallet() != that.isOpenGoogleWallet()) {
        return false;
      }
      if (this.values.containsKey("deepLinkUri") != that.values.containsKey("deepLinkUri")) {
        return false;
      }
      if (getDeepLinkUri() != null ? !getDeepLinkUri().equals(that.getDeepLinkUri()) : that.getDeepLinkUri() != null) {
        return false;
      }
      if (this.values.containsKey("isOpenTalraTroTab") != that.values.containsKey("isOpenTalraTroTab")) {
        return false;
      }
      if (isOpenTalraTroTab() != that.isOpenTalraTroTab()) {
        return false;
      }
      if (this.values.containsKey("isOpenScanCard") != that.values.containsKey("isOpenScanCard")) {
        return false;
      }
      if (isOpenScanCard() != that.isOpenScanCard()) {
        return false;
      }
      if (this.values.containsKey("NotifyMePageType") != that.values.containsKey("NotifyMePageType")) {
        return false;
      }
      if (getNotifyMePageType() != null ? !getNotifyMePageType().equals(that.getNotifyMePageType()) : that.getNotifyMePageType() != null) {
        return false;
      }
      // Reached only when all sixteen keys match in both presence and value.
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the sixteen values in key order with multiplier 31: a null string or a false flag adds
    // 0, and true adds 1. Key presence is not hashed, only values. Example: starting from all
    // defaults, setting only isOpenScanCard raises the result by exactly 31 in int arithmetic. One
    // more multiplication by 31 follows its step, and NotifyMePageType then adds 0.
    int result = 1;
    result = 31 * result + (getNotifyMeEnrolmentState() != null ? getNotifyMeEnrolmentState().hashCode() : 0);
    result = 31 * result + (isOpenFlyers() ? 1 : 0);
    result = 31 * result + (isOpenNotifyMeTab() ? 1 : 0);
    result = 31 * result + (isOpenContactInfoTab() ? 1 : 0);
    result = 31 * result + (isOpenRewardsCard() ? 1 : 0);
    result = 31 * result + (isOpenOfferCard() ? 1 : 0);
    result = 31 * result + (isOpenSwapOfferCard() ? 1 : 0);
    result = 31 * result + (isOpenMasterCard() ? 1 : 0);
    result = 31 * result + (isOpenBenefitsTab() ? 1 : 0);
    result = 31 * result + (isOpenAccountTab() ? 1 : 0);
    result = 31 * result + (isOpenMessageTab() ? 1 : 0);
    result = 31 * result + (isOpenGoogleWallet() ? 1 : 0);
    result = 31 * result + (getDeepLinkUri() != null ? getDeepLinkUri().hashCode() : 0);
    result = 31 * result + (isOpenTalraTroTab() ? 1 : 0);
    result = 31 * result + (isOpenScanCard() ? 1 : 0);
    result = 31 * result + (getNotifyMePageType() != null ? getNotifyMePageType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists all sixteen values in key order through the getters, so it also throws if a flag key
    // is absent.
    return "BankDashBoardHomeFragmentArgs{" +
        "notifyMeEnrolmentState=" + getNotifyMeEnrolmentState() +
        ", " + "isOpenFlyers=" + isOpenFlyers() +
        ", " + "isOpenNotifyMeTab=" + isOpenNotifyMeTab() +
        ", " + "isOpenContactInfoTab=" + isOpenContactInfoTab() +
        ", " + "isOpenRewardsCard=" + isOpenRewardsCard() +
        ", " + "isOpenOfferCard=" + isOpenOfferCard() +
        ", " + "isOpenSwapOfferCard=" + isOpenSwapOfferCard() +
        ", " + "isOpenMasterCard=" + isOpenMasterCard() +
        ", " + "isOpenBenefitsTab=" + isOpenBenefitsTab() +
        ", " + "isOpenAccountTab=" + isOpenAccountTab() +
        ", " + "isOpenMessageTab=" + isOpenMessageTab() +
        ", " + "isOpenGoogleWallet=" + isOpenGoogleWallet() +
        ", " + "deepLinkUri=" + getDeepLinkUri() +
        ", " + "isOpenTalraTroTab=" + isOpenTalraTroTab() +
        ", " + "isOpenScanCard=" + isOpenScanCard() +
        ", " + "NotifyMePageType=" + getNotifyMePageType() +
        "}";
  }
}
