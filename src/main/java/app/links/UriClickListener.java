/*
 * Click handler bound to one URI in a photo holder's list; on each click it reports that URI's
 * position, together with the whole list, to the holder's listener.
 */
package app.links;

import android.net.Uri;
import android.view.View;

public final class UriClickListener implements View.OnClickListener {
    public final PhotoViewHolder gallery;
    public final Uri uri;

    public UriClickListener(PhotoViewHolder photoViewHolder, Uri uri) {
        this.gallery = photoViewHolder;
        this.uri = uri;
    }

    @Override
    public final void onClick(View view) {
        PhotoViewHolder photoViewHolder = this.gallery;
        // indexOf returns the first equal entry, so a URI listed twice always reports the earlier
        // position, and a URI missing from the list reports -1.
        photoViewHolder.clickListener.onReviewsLoaded(photoViewHolder.uriList.indexOf(this.uri), this.gallery.uriList);
    }
}
