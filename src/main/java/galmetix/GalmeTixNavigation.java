/*
 * Navigation directions for the galmeTix action. The constructor sets uri, title and
 * isWhiteToolbar. getArguments copies the keys that are present into a Bundle and writes
 * shouldShowCTTLoader as false when that key is absent. equals, hashCode and toString all read
 * through the same getters.
 */
package galmetix;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation to the galmeTix action. Arguments live in a map so that a key's presence can be
 * checked on its own.
 */
@Instrumented
public final class GalmeTixNavigation implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The getters cast and unbox, so a wrong-typed
     * value, or a missing title or isWhiteToolbar, throws when read.
     */
    public final HashMap arguments = new HashMap();

    public GalmeTixNavigation(@NonNull Uri uri) {
        // @NonNull is not enforced at runtime, so a null uri is rejected explicitly before any key
        // is stored.
        if (uri == null) {
            throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("uri", uri);
            // Title and isWhiteToolbar get fixed values; shouldShowCTTLoader is not set here.
            this.arguments.put("title", 2132019531);
            this.arguments.put("isWhiteToolbar", true);
        }

    }


    @Override
    @NonNull
    public Bundle getArguments() {
        // Only keys present in the map go into the bundle, except shouldShowCTTLoader, which is
        // always written.
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("uri")) {
            Uri uri = (Uri)this.arguments.get("uri");
            // android.net.Uri implements Parcelable, so this check is true and the uri is stored
            // as a Parcelable. The Serializable and exception branches cover types that are not
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(Uri.class) || uri == null) {
                __outBundle.putParcelable("uri", Parcelable.class.cast(uri));
            } else {
                if (!Serializable.class.isAssignableFrom(Uri.class)) {
                    throw new UnsupportedOperationException(Uri.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __outBundle.putSerializable("uri", Serializable.class.cast(uri));
            }
        }

        if (this.arguments.containsKey("title")) {
            __outBundle.putInt("title", (Integer)this.arguments.get("title"));
        }

        if (this.arguments.containsKey("isWhiteToolbar")) {
            __outBundle.putBoolean("isWhiteToolbar", (Boolean)this.arguments.get("isWhiteToolbar"));
        }

        // Writing false when the key is absent means a receiver always finds this key.
        if (this.arguments.containsKey("shouldShowCTTLoader")) {
            __outBundle.putBoolean("shouldShowCTTLoader", (Boolean)this.arguments.get("shouldShowCTTLoader"));
        }else
            __outBundle.putBoolean("shouldShowCTTLoader", false);


        return __outBundle;
    }

    @Override
    public int getActionId() {
        return R.id.galmeTix;
    }

    @NonNull
    public Uri getUri() {
        return (Uri)this.arguments.get("uri");
    }

    public int getTitle() {
        return (Integer)this.arguments.get("title");
    }

    public boolean getIsWhiteToolbar() {
        return (Boolean)this.arguments.get("isWhiteToolbar");
    }

    /**
     * False when the key is absent, matching the default used by getArguments.
     */
    public boolean getShouldShowCTTLoader() {
        return Boolean.TRUE.equals(this.arguments.get("shouldShowCTTLoader"));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            GalmeTixNavigation that = (GalmeTixNavigation)object;
            // Each argument is compared first by whether its key is present and then by value, so
            // a map lacking a key never equals one that holds it.
            if (this.arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
                return false;
            } else {
                if (this.getUri() != null) {
                    if (!this.getUri().equals(that.getUri())) {
                        return false;
                    }
                } else if (that.getUri() != null) {
                    return false;
                }

                if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                    return false;
                } else if (this.getTitle() != that.getTitle()) {
                    return false;
                } else if (this.arguments.containsKey("isWhiteToolbar") != that.arguments.containsKey("isWhiteToolbar")) {
                    return false;
                } else if (this.getIsWhiteToolbar() != that.getIsWhiteToolbar()) {
                    return false;
                } else {
                    return this.arguments.containsKey("shouldShowCTTLoader") != that.arguments.containsKey("shouldShowCTTLoader") ? false : this.getShouldShowCTTLoader() == that.getShouldShowCTTLoader();
                }
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starting from 1, folds in the uri hash, the title, each flag as 1 or 0, and the action
        // id, multiplying by 31 each time. Example: uri hash 0, title 5, both flags false and
        // action id 7 give 31, then 966, then 29946, then 928326, then 28778113.
        byte seed = 1;
        int result = 31 * seed + (this.getUri() != null ? this.getUri().hashCode() : 0);
        result = 31 * result + this.getTitle();
        result = 31 * result + (this.getIsWhiteToolbar() ? 1 : 0);
        result = 31 * result + (this.getShouldShowCTTLoader() ? 1 : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "GalmeTixNavigation(actionId=" + this.getActionId() + "){uri=" + this.getUri() + ", title=" + this.getTitle() + ", isWhiteToolbar=" + this.getIsWhiteToolbar() + ", shouldShowCTTLoader=" + this.getShouldShowCTTLoader() + "}";
    }
}
