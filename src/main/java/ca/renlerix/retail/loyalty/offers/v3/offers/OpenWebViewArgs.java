/*
 * Navigation directions for one fixed action that open a web view: a required URI, an optional tag
 * and title string, and two integer resource values fixed by the constructor. All five sit in a
 * map under their bundle keys. The getters read it back, getArguments copies it into a Bundle, and
 * equals and hashCode walk the same five entries plus the action id.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import androidx.navigation.NavDirections;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

@Instrumented
public final class OpenWebViewArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Only uri is checked for null; tag and titleString may be null and are stored even when null.
     */
    public OpenWebViewArgs(Uri uri, String tag, String titleString) {
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("uri", uri);
        // The title and tool bar color are constants, not parameters, so every instance carries
        // the same two values.
        this.arguments.put("title", 2132018906);
        this.arguments.put("tag", tag);
        this.arguments.put("tool_bar_color", 2131100246);
        this.arguments.put("title_string", titleString);
    }

    @NonNull
    public Uri getUri() {
        return (Uri) this.arguments.get("uri");
    }

    public int getTitle() {
        // Unboxes the stored Integer, which relies on the constructor having put a non-null value
        // under this key.
        return ((Integer) this.arguments.get("title")).intValue();
    }

    @Nullable
    public String getTag() {
        return (String) this.arguments.get("tag");
    }

    public int getToolBarColor() {
        return ((Integer) this.arguments.get("tool_bar_color")).intValue();
    }

    @Nullable
    public String getTitleString() {
        return (String) this.arguments.get("title_string");
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Constant action id used for navigation; equals compares it and hashCode mixes it in.
        return 2131364654;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri) this.arguments.get("uri");
            // Uri is tried as Parcelable first, then as Serializable; a type that is neither makes
            // this method throw UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                __result.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                __result.putSerializable("uri", Serializable.class.cast(uri));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("title")) {
            __result.putInt("title", ((Integer) this.arguments.get("title")).intValue());
        }
        if (this.arguments.containsKey("tag")) {
            // Strings go in with putString as stored, so a null tag or title string is written as
            // a null entry rather than skipped.
            __result.putString("tag", (String) this.arguments.get("tag"));
        }
        if (this.arguments.containsKey("tool_bar_color")) {
            __result.putInt("tool_bar_color", ((Integer) this.arguments.get("tool_bar_color")).intValue());
        }
        if (this.arguments.containsKey("title_string")) {
            __result.putString("title_string", (String) this.arguments.get("title_string"));
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || OpenWebViewArgs.class != object.getClass()) {
            return false;
        }
        OpenWebViewArgs that = (OpenWebViewArgs) object;
        if (this.arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
            return false;
        }
        if (getUri() == null ? that.getUri() != null : !getUri().equals(that.getUri())) {
            return false;
        }
        // The int entries compare by value after a check of key presence; the reference entries
        // use null-safe equals.
        if (this.arguments.containsKey("title") != that.arguments.containsKey("title") || getTitle() != that.getTitle()) {
            return false;
        }
        if (this.arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
            return false;
        }
        if (getTag() == null ? that.getTag() != null : !getTag().equals(that.getTag())) {
            return false;
        }
        if (this.arguments.containsKey("tool_bar_color") != that.arguments.containsKey("tool_bar_color") || getToolBarColor() != that.getToolBarColor()) {
            return false;
        }
        if (this.arguments.containsKey("title_string") != that.arguments.containsKey("title_string")) {
            return false;
        }
        if (getTitleString() == null ? that.getTitleString() != null : !getTitleString().equals(that.getTitleString())) {
            return false;
        }
        return getActionId() == that.getActionId();
    }

    public int hashCode() {
        // Each field joins a chain that multiplies by 31: for a null uri the result is (0 + 31) *
        // 31 = 961, and the title is added to that before the next multiply by 31.
        int result = ((getUri() != null ? getUri().hashCode() : 0) + 31) * 31;
        int result2 = ((getTitle() + result) * 31 + (getTag() != null ? getTag().hashCode() : 0)) * 31;
        // The tool bar color joins the running value before the title string hash and the action
        // id go to the combiner.
        return hashing.HashCombiner.combine((getToolBarColor() + result2) * 31, getTitleString() != null ? getTitleString().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        return "OpenWebView(actionId=" + getActionId() + "){uri=" + getUri() + ", title=" + getTitle() + ", tag=" + getTag() + ", toolBarColor=" + getToolBarColor() + ", titleString=" + getTitleString() + "}";
    }
}
