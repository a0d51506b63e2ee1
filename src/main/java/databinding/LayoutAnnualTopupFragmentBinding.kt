package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import ca.renlerix.app.R

/** The views of layout_annual_topup_fragment that AnnualTopUpFragment fills. */
class LayoutAnnualTopupFragmentBinding(
    private val rootView: View, val toolbar: Toolbar, val headerBinding: Header, val bodyBinding: Body,
    val footerBinding: Footer, val titleView: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The amount and the date under it. */
    class Header(val heading: TextView, val body: TextView)

    /** The part with the back image. */
    class Body(val root: View, val imageView: ImageView)

    /** The largest purchase: its banner icon, code, date and amounts, and the card shown when nothing is eligible. */
    class Footer(
        val primaryIcon: ImageView, val secondaryIcon: ImageView, val paymentCode: TextView, val paymentDate: TextView,
        val paymentAmount: TextView, val paymentLabel: TextView, val cardBinding: Card
    )

    /** The card shown when no eligible amount is left. */
    class Card(val root: View)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayoutAnnualTopupFragmentBinding {
            val root = inflater.inflate(R.layout.layout_annual_topup_fragment, parent, false)
            if (attachToParent && parent != null) {
                parent.addView(root)
            }
            return LayoutAnnualTopupFragmentBinding(
                root, root.findViewById(R.id.annualTopUpToolbar),
                Header(root.findViewById(R.id.annualTopUpHeading), root.findViewById(R.id.annualTopUpBody)),
                Body(root.findViewById(R.id.annualTopUpBodyLayout), root.findViewById(R.id.annualTopUpBack)),
                Footer(
                    root.findViewById(R.id.annualTopUpPrimaryIcon), root.findViewById(R.id.annualTopUpSecondaryIcon),
                    root.findViewById(R.id.annualTopUpPaymentCode), root.findViewById(R.id.annualTopUpPaymentDate),
                    root.findViewById(R.id.annualTopUpPaymentAmount), root.findViewById(R.id.annualTopUpPaymentLabel),
                    Card(root.findViewById(R.id.annualTopUpCard))
                ),
                root.findViewById(R.id.annualTopUpContinue)
            )
        }
    }
}
