/*
 * Shows a short Snackbar whose visible content is a caller-supplied layout, with the message
 * placed in its text view.
 */
package app.util2

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

   @SuppressLint("RestrictedApi")
   fun showCustomSnackbar(
      layoutInflater: LayoutInflater,
      rootView: View,
      message: String,
      @LayoutRes layoutId: Int,
      anchorId: View?,
   ) {
      // The built-in text stays empty because the inflated layout carries the message. A null
      // anchor leaves the default position.
      val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_SHORT)
      snackbar.anchorView = anchorId
      val snackbarLayout = layoutInflater.inflate(layoutId, null)
      // The layout must contain this text view id, or the non-null assertion throws.
      snackbarLayout.findViewById<TextView>(R.id.startVerificationResponseErrorMessageTextView)!!.text = message
      // Getting the snack bar view
      val snackBarView = snackbar.view as Snackbar.SnackbarLayout
      // The transparent background lets only the custom layout's own background show.
      snackBarView.setBackgroundColor(Color.TRANSPARENT)
      // Add the custom layout to the snack bar
      snackBarView.addView(snackbarLayout)
      // Show the snack bar
      snackbar.show()
   }
}
