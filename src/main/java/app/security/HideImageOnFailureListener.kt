/*
 * Failure listener for a Play services Task that hides the given ImageView and removes it from
 * layout.
 */
package app.security

import android.view.View
import android.widget.ImageView
import com.google.android.gms.tasks.OnFailureListener

class HideImageOnFailureListener internal constructor(private val imageView: ImageView) : OnFailureListener {

    override fun onFailure(e: Exception) {
        imageView.visibility = View.GONE
    }
}
