/*
 * Shows a fixed partner benefit screen whose body comes from four HTML string resources.
 * onCreateView checks that every required child of the layout exists, and it keeps four text
 * views, the button and the toolbar in the binding. onViewCreated depends on that binding: it sets
 * the toolbar title, attaches the button's listener and fills the text views with parsed HTML.
 * Unlike ExternalBenefitsDetailFragment, nothing here reads the fragment arguments.
 */
package ca.renlerix.retail.benefits.external_benefits

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.ui.base.BaseNavFragment
import app.layout.main.PetroCanadaBenefitsDetailBinding
import ca.renlerix.retail.common.widget.CttRejectButton
import ca.renlerix.retail.common.widget.MainScreenCenteredToolbar
import com.newrelic.agent.android.instrumentation.Instrumented
import app.benefits2.PetroCanadaLinkClickListener
import app.connectivity.ConnectivityViewModel
import androidx.viewbinding.ViewBindings

@Instrumented
class PetroCanadaBenefitsDetailFragment : BaseNavFragment<ConnectivityViewModel>(ConnectivityViewModel::class.java) {
    /**
     * Assigned only after all fifteen lookups in onCreateView succeed; onViewCreated uses it
     * without a check.
     */
    lateinit var binding: PetroCanadaBenefitsDetailBinding

    /**
     * Makes fifteen lookups in a fixed order through nested null checks, so the first missing view
     * ends the chain. Only six of the found views are kept; the other nine lookups are presence
     * checks.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_petro_canada_detail, container, false)
        // each lookup records its id so that a missing view can be reported
        var id = 2131363533
        if (ViewBindings.findChildViewById<ImageView>(view, 2131363533) != null) {
            id = 2131363582
            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131363582) != null) {
                id = 2131363583
                if (ViewBindings.findChildViewById<ImageView>(view, 2131363583) != null) {
                    id = 2131363584
                    if (ViewBindings.findChildViewById<ImageView>(view, 2131363584) != null) {
                        id = 2131363585
                        val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363585)
                        if (firstText != null) {
                            id = 2131363586
                            if (ViewBindings.findChildViewById<TextView>(view, 2131363586) != null) {
                                id = 2131363587
                                val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363587)
                                if (secondText != null) {
                                    id = 2131363588
                                    if (ViewBindings.findChildViewById<TextView>(view, 2131363588) != null) {
                                        id = 2131363589
                                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363589)
                                        if (thirdText != null) {
                                            id = 2131363590
                                            if (ViewBindings.findChildViewById<ImageView>(view, 2131363590) != null) {
                                                id = 2131363591
                                                val fourthText = ViewBindings.findChildViewById<TextView>(view, 2131363591)
                                                if (fourthText != null) {
                                                    id = 2131363592
                                                    if (ViewBindings.findChildViewById<NestedScrollView>(view, 2131363592) != null) {
                                                        id = 2131363593
                                                        if (ViewBindings.findChildViewById<TextView>(view, 2131363593) != null) {
                                                            id = 2131363594
                                                            val button = ViewBindings.findChildViewById<CttRejectButton>(view, 2131363594)
                                                            if (button != null) {
                                                                id = 2131364217
                                                                val toolbar = ViewBindings.findChildViewById<MainScreenCenteredToolbar>(view, 2131364217)
                                                                if (toolbar != null) {
                                                                    // The root must be a ConstraintLayout, or this cast
                                                                    // throws ClassCastException after all lookups have
                                                                    // passed.
                                                                    val root = view as ConstraintLayout
                                                                    binding = PetroCanadaBenefitsDetailBinding(
                                                                        root, firstText, secondText,
                                                                        thirdText, fourthText, button, toolbar
                                                                    )
                                                                    return root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names that view's resource rather
        // than the first one checked.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses the same title string as the general external benefit detail screen.
        binding.toolbar.setTitle(getString(R.string.external_benefit_detail_screen_title))
        // The listener is constructed with this fragment and is rebuilt each time the view is
        // created.
        binding.button.setOnClickListener(PetroCanadaLinkClickListener(this))

        // getString returns the resource text, and Html.fromHtml turns its markup into styled
        // spans; the overload with a flags argument exists from API 24, and FROM_HTML_MODE_LEGACY
        // separates block-level elements with two newlines. Each text view is set independently,
        // so the order of these four lines does not matter.
        binding.fourthText.text = Html.fromHtml(getString(R.string.petro_link_4), Html.FROM_HTML_MODE_LEGACY)
        binding.thirdText.text = Html.fromHtml(getString(R.string.petro_link_3), Html.FROM_HTML_MODE_LEGACY)
        binding.firstText.text = Html.fromHtml(getString(R.string.petro_link_1), Html.FROM_HTML_MODE_LEGACY)
        binding.secondText.text = Html.fromHtml(getString(R.string.petro_link_2), Html.FROM_HTML_MODE_LEGACY)

    }
}
