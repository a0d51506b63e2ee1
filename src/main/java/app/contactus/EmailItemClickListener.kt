/*
 * Passes the tag of the email row to the consumer on each click.
 */
package app.contactus

import android.view.View
import app.callbacks3.CardTag
import app.callbacks3.ResultConsumer

class EmailItemClickListener(
    val presenter: ResultConsumer<CardTag>,
    val holder: ContactUsEmailViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The tag must be a non-null CardTag when the click happens, or this cast throws.
        val tag = holder.itemView.tag as CardTag
        presenter.onResult(tag)
    }
}
