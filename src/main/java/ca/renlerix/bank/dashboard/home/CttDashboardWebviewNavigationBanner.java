package ca.renlerix.bank.dashboard.home;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation action from the bank dashboard to a web view screen. It takes a required URI, an
 * optional title and a toolbar flag.
 */
@Instrumented
public final class CttDashboardWebviewNavigationBanner implements NavDirections {
    public final HashMap arguments;

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("uri")) {
            Uri uri = (Uri) arguments.get("uri");
            // android.net.Uri implements Parcelable, so a Uri always takes this branch and the
            // other two never run for it.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                result.putParcelable("uri", Parcelable.class.cast(uri));
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                result.putSerializable("uri", Serializable.class.cast(uri));
            } else {
                throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("title")) {
            result.putString("title", (String) arguments.get("title"));
        }
        if (arguments.containsKey("isWhiteToolbar")) {
            // Unboxing throws NullPointerException if a null Boolean was put under this key
            // through the public map.
            result.putBoolean("isWhiteToolbar", (Boolean) arguments.get("isWhiteToolbar"));
        }
        return result;
    }

    public CttDashboardWebviewNavigationBanner(Uri uri, String title) {
        arguments = new HashMap();
        // Fails at construction, not later at the destination, which declares uri as non-null.
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        }
        arguments.put("uri", uri);
        arguments.put("title", title);
        // The toolbar flag is always false from this constructor.
        arguments.put("isWhiteToolbar", Boolean.FALSE);
    }

    @Override
    public int getActionId() {
        return R.id.action_bankDashboard_to_cttDashboardWebviewNavigationBanner;
    }

    @SuppressWarnings("unchecked")
    public boolean isWhiteToolbar() {
        return (Boolean) arguments.get("isWhiteToolbar");
    }


    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Uri getUri() {
        return (Uri) arguments.get("uri");
    }


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        CttDashboardWebviewNavigationBanner that = (CttDashboardWebviewNavigationBanner) object;
        if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
            return false;
        }
        if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("isWhiteToolbar") != that.arguments.containsKey("isWhiteToolbar")) {
            return false;
        }
        // The two flags are compared as primitives after unboxing, so both entries must hold a
        // non-null Boolean.
        if (isWhiteToolbar() != that.isWhiteToolbar()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        // The flag adds 1 for true and 0 for false.
        result = 31 * result + (isWhiteToolbar() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "CttDashboardWebviewNavigationBanner(actionId=" + getActionId() + "){"
                + "uri=" + getUri()
                + ", title=" + getTitle()
                + ", isWhiteToolbar=" + isWhiteToolbar()
                + "}";
    }
}
