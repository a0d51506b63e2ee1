/*
 * Holds the navigation arguments of the web view screen in a map keyed by argument name.
 * fromBundle is the only code that fills that map from a Bundle: it rejects a missing uri or title
 * and sets defaults for the other four keys. The getters read the map, and equals, hashCode and
 * toString all go through those getters. An instance made with new has an empty map, so getTitle
 * and getToolBarColor throw NullPointerException on unboxing until fromBundle has filled it.
 */
package ca.renlerix.retail.common.presentation.webview;

import androidx.navigation.NavArgs;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cardactivation.NavArgsHelper;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class CtcWebViewFragmentArgs implements NavArgs {
  /**
   * Public and mutable, so outside code can add or replace values; the getters cast whatever is
   * stored, and a value of the wrong type fails there.
   */
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static CtcWebViewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CtcWebViewFragmentArgs __result = new CtcWebViewFragmentArgs();
    // The uri must be present and non-null; either failure throws IllegalArgumentException before
    // any other key is read.
    if (NavArgsHelper.hasArgument(bundle, CtcWebViewFragmentArgs.class, "uri") == true) {
      // Guards the later cast by requiring Uri to be Parcelable or Serializable; android.net.Uri
      // is Parcelable, so this branch runs.
      if (Parcelable.class.isAssignableFrom(Uri.class) || Serializable.class.isAssignableFrom(Uri.class)) {
        Uri uri = (Uri) bundle.get("uri");
        if (uri == null) {
          throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("uri", uri);
      } else {
        throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"uri\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      // The title is an int, such as a resource id; Bundle.getInt returns 0 if the key holds a
      // value of another type.
      __result.arguments.put("title", bundle.getInt("title"));
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("analytics_screen_name")) {
      __result.arguments.put("analytics_screen_name", bundle.getString("analytics_screen_name"));
    } else {
      // Absent optional strings are stored as null keys rather than left out, so containsKey is
      // true for all six keys after fromBundle.
      __result.arguments.put("analytics_screen_name", null);
    }
    if (bundle.containsKey("tag")) {
      __result.arguments.put("tag", bundle.getString("tag"));
    } else {
      __result.arguments.put("tag", null);
    }
    if (bundle.containsKey("tool_bar_color")) {
      __result.arguments.put("tool_bar_color", bundle.getInt("tool_bar_color"));
    } else {
      // A missing color defaults to -1. Example: a bundle with only uri and title yields
      // toolBarColor -1 and a null analytics name, tag and title string.
      __result.arguments.put("tool_bar_color", -1);
    }
    if (bundle.containsKey("title_string")) {
      __result.arguments.put("title_string", bundle.getString("title_string"));
    } else {
      __result.arguments.put("title_string", null);
    }
    return __result;
  }

  @NonNull
  public Uri getUri() {
    return (Uri) arguments.get("uri");
  }

  @SuppressWarnings("unchecked")
  public int getTitle() {
    // Unboxes the stored Integer, so a missing title throws NullPointerException instead of
    // returning 0.
    return (int) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getAnalyticsScreenName() {
    return (String) arguments.get("analytics_screen_name");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTag() {
    return (String) arguments.get("tag");
  }

  @SuppressWarnings("unchecked")
  public int getToolBarColor() {
    // Unboxes like getTitle; after fromBundle it is never null, because a missing value is stored
    // as -1.
    return (int) arguments.get("tool_bar_color");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getTitleString() {
    return (String) arguments.get("title_string");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CtcWebViewFragmentArgs that = (CtcWebViewFragmentArgs) object;
    // Each key's presence is compared before its value, so a null stored under a key differs from
    // the key being absent.
    if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
      return false;
    }
    if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    // Unboxes both titles, so comparing with an instance whose map lacks a title throws
    // NullPointerException.
    if (getTitle() != that.getTitle()) {
      return false;
    }
    if (arguments.containsKey("analytics_screen_name") != that.arguments.containsKey("analytics_screen_name")) {
      return false;
    }
    if (getAnalyticsScreenName() != null ? !getAnalyticsScreenName().equals(that.getAnalyticsScreenName()) : that.getAnalyticsScreenName() != null) {
      return false;
    }
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    if (arguments.containsKey("tool_bar_color") != that.arguments.containsKey("tool_bar_color")) {
      return false;
    }
    if (getToolBarColor() != that.getToolBarColor()) {
      return false;
    }
    if (arguments.containsKey("title_string") != that.arguments.containsKey("title_string")) {
      return false;
    }
    if (getTitleString() != null ? !getTitleString().equals(that.getTitleString()) : that.getTitleString() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null fields add 0, and the same getters feed equals, so equal argument sets give equal
    // hashes. Example: with only the uri and title different from defaults, the terms after the
    // title add 0, -1, 0 and 0.
    result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
    result = 31 * result + getTitle();
    result = 31 * result + (getAnalyticsScreenName() != null ? getAnalyticsScreenName().hashCode() : 0);
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    result = 31 * result + getToolBarColor();
    result = 31 * result + (getTitleString() != null ? getTitleString().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Absent strings print as "null", and toolBarColor prints -1 when fromBundle found no color.
    return "CtcWebViewFragmentArgs{"
        + "uri=" + getUri()
        + ", title=" + getTitle()
        + ", analyticsScreenName=" + getAnalyticsScreenName()
        + ", tag=" + getTag()
        + ", toolBarColor=" + getToolBarColor()
        + ", titleString=" + getTitleString()
        + "}";
  }
}
