package app.imageloader.keys

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriKeyer: Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        // Resource URIs can resolve differently in night mode, so the key carries the mode.
        if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Resource keys also carry the night-mode bits of the current configuration.
            val uiMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return "$data-$uiMode"
        }
        // Other schemes are keyed by the full URI string.
        return data.toString()
    }

}
