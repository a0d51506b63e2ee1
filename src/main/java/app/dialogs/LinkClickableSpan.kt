/*
 * A text span that, when tapped, starts an ACTION_VIEW activity for the URL in the
 * annual_interest_rates string. It keeps ClickableSpan's default link drawing and forces the
 * underline on. DialogUtils places it over the annual-rates phrase.
 */
package app.dialogs

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LinkClickableSpan(private val fragment: FragmentActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.annual_interest_rates))
            )
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
    }
}
