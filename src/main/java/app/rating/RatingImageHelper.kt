/*
 * Sets the smiley drawable that matches a rating from 1 to 5 on an ImageView. Any other value,
 * such as 0, a negative or 6, falls through to the default smiley.
 */
package app.rating

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat

object RatingImageHelper {

    fun setRatingImage(context: Context, imageView: ImageView, rating: Int) {
        // Each branch loads its drawable through ContextCompat.getDrawable with the caller's
        // context, so it resolves against that context's resources. For example, rating 3 shows
        // smiley_rating_three.
        when (rating) {
            1 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.smiley_rating_one
                )
            )
            2 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.smiley_rating_two
                )
            )
            3 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.smiley_rating_three
                )
            )
            4 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.smiley_rating_four
                )
            )
            5 -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.smiley_rating_five
                )
            )
            else -> imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.smiley_rating_default
                )
            )
        }
    }
}
