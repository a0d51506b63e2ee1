/*
 * Holds an ID3 URL link frame whose id is chosen by the caller, plus an optional description and a
 * url. equals compares all three fields, and writeToParcel writes all three as strings.
 */
package id3;

import android.os.Parcel;

import androidx.annotation.Nullable;
import androidx.media3.extractor.metadata.id3.Id3Frame;

import app.semantics.StringHashUtils;

import java.util.Objects;

public final class UrlLinkFrame extends Id3Frame {

    @Nullable
    public final String description;

    public final String url;

    public UrlLinkFrame(String id, @Nullable String description, String url) {
        super(id);
        this.description = description;
        this.url = url;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && UrlLinkFrame.class == obj.getClass()) {
            UrlLinkFrame urlLinkFrame = (UrlLinkFrame) obj;
            if (this.id.equals(urlLinkFrame.id) && Objects.equals(this.description, urlLinkFrame.description) && Objects.equals(this.url, urlLinkFrame.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The id enters the hash through StringHashUtils.combineHash with 527 and 31. The
        // description and url then follow the multiply-by-31 pattern, each counting as 0 when
        // null.
        int idHash = StringHashUtils.combineHash(527, 31, this.id);
        String description = this.description;
        int hash = (idHash + (description != null ? description.hashCode() : 0)) * 31;
        String url = this.url;
        return hash + (url != null ? url.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The description is not shown here, though equals still compares it.
        return this.id + ": url=" + this.url;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The id goes into the parcel first, ahead of the description and url, so a reader must
        // restore it from that position.
        dest.writeString(this.id);
        dest.writeString(this.description);
        dest.writeString(this.url);
    }
}
