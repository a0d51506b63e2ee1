/*
 * Navigation action to the merge status error dialog, carrying the error source, the status name
 * and a remember-me flag. The constructor fills an argument map. getArguments copies that map into
 * a Bundle, and equals, hashCode and toString read the map through the typed getters.
 * MergeStatusObserver builds this action with the MERGE_CARD source and the AccountCategory name.
 */
package app.dalvizo;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;

@Instrumented
public final class ShowMergeErrorDialogDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ShowMergeErrorDialogDirections(@NonNull String mergeStatusErrorSource, @NonNull String mergeStatus) {
    // Each required string is checked before it is stored, so a null source throws before anything
    // is put in the map.
    if (mergeStatusErrorSource == null) {
      throw new IllegalArgumentException("Argument \"merge_status_error_source\" is marked as non-null but was passed a null value.");
    }
    arguments.put("merge_status_error_source", mergeStatusErrorSource);
    if (mergeStatus == null) {
      throw new IllegalArgumentException("Argument \"merge_status\" is marked as non-null but was passed a null value.");
    }
    arguments.put("merge_status", mergeStatus);
    // Not a constructor parameter, so every action built through this constructor starts with
    // remember-me set to false.
    arguments.put("merge_status_is_remember_me", false);
  }

  @Override
  public int getActionId() {
    return 2131364932;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMergeStatusErrorSource() {
    return (String) arguments.get("merge_status_error_source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMergeStatus() {
    return (String) arguments.get("merge_status");
  }

  @SuppressWarnings("unchecked")
  public boolean getMergeStatusIsRememberMe() {
    // The cast unboxes the stored Boolean. The constructor always puts this key, so the value
    // exists unless the public map is changed afterwards.
    return (boolean) arguments.get("merge_status_is_remember_me");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ShowMergeErrorDialogDirections that = (ShowMergeErrorDialogDirections) object;
    // Each key is compared for presence first and then by value, so an action missing a key never
    // equals one that has it.
    if (arguments.containsKey("merge_status_error_source") != that.arguments.containsKey("merge_status_error_source")) {
      return false;
    }
    if (getMergeStatusErrorSource() != null ? !getMergeStatusErrorSource().equals(that.getMergeStatusErrorSource()) : that.getMergeStatusErrorSource() != null) {
      return false;
    }
    if (arguments.containsKey("merge_status") != that.arguments.containsKey("merge_status")) {
      return false;
    }
    if (getMergeStatus() != null ? !getMergeStatus().equals(that.getMergeStatus()) : that.getMergeStatus() != null) {
      return false;
    }
    if (arguments.containsKey("merge_status_is_remember_me") != that.arguments.containsKey("merge_status_is_remember_me")) {
      return false;
    }
    if (getMergeStatusIsRememberMe() != that.getMergeStatusIsRememberMe()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMergeStatusErrorSource() != null ? getMergeStatusErrorSource().hashCode() : 0);
    result = 31 * result + (getMergeStatus() != null ? getMergeStatus().hashCode() : 0);
    // Worked example: result starts at 1, becomes 31 + hash(source), then 31 * that +
    // hash(status), then 31 * that + 0 for false, and finally 31 * that + actionId.
    result = 31 * result + (getMergeStatusIsRememberMe() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Only keys present in the map are copied, so the bundle mirrors the map key for key.
    if (arguments.containsKey("merge_status_error_source")) {
      String mergeStatusErrorSource = (String) arguments.get("merge_status_error_source");
      __result.putString("merge_status_error_source", mergeStatusErrorSource);
    }
    if (arguments.containsKey("merge_status")) {
      String mergeStatus = (String) arguments.get("merge_status");
      __result.putString("merge_status", mergeStatus);
    }
    if (arguments.containsKey("merge_status_is_remember_me")) {
      boolean mergeStatusIsRememberMe = (boolean) arguments.get("merge_status_is_remember_me");
      __result.putBoolean("merge_status_is_remember_me", mergeStatusIsRememberMe);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ShowDalviZoErrorDialog(actionId=" + getActionId() + "){"
        + "mergeStatusErrorSource=" + getMergeStatusErrorSource()
        + ", mergeStatus=" + getMergeStatus()
        + ", mergeStatusIsRememberMe=" + getMergeStatusIsRememberMe()
        + "}";
  }
}
