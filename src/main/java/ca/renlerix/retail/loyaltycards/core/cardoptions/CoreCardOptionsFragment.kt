/*
 * Builds the card-options screen; concrete subclasses only choose the view model type.
 * onCreateView inflates the layout, checks that the expected child views exist, and stores the
 * root and the two option rows in binding. onViewCreated then gives each row its own click
 * listener, built with this fragment. The lifecycle order matters because onViewCreated reads the
 * lateinit binding, which only a successful onCreateView assigns.
 */
package ca.renlerix.retail.loyaltycards.core.cardoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.cardoptions.CardOptionsFirstClickListener
import app.cardoptions.CardOptionsSecondClickListener
import app.cardoptions.CoreCardOptionsViewModel
import app.screens.ScrollLinearBinding
import app.ui.base.BaseNavFragment
import androidx.viewbinding.ViewBindings
import ca.renlerix.retail.loyaltycards.core.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
abstract class CoreCardOptionsFragment<VM : CoreCardOptionsViewModel>(viewModelClass: Class<VM>) :
    BaseNavFragment<VM>(viewModelClass) {

    /**
     * Assigned only on the success path of onCreateView, so reading it before that, or after a
     * lookup has failed, throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ScrollLinearBinding

    /**
     * Declared final, so every subclass keeps screen capture allowed on this screen.
     */
    final override fun allowsScreenCapture() = true

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; container is passed only so the root gets its layout params.
        val view = inflater.inflate(R.layout.loyalty_core_screen_card_options, container, false)
        // Views are checked in a fixed order: title, first option text, first row, second row,
        // then triangle icon. The first one that is absent raises a NullPointerException naming
        // its resource ID. The title, the option text and the icon are only checked for presence
        // and are not kept in the binding.
        val text =
            ViewBindings.findChildViewById(view, R.id.cardOptionsTitle) as TextView?
        if (text != null) {
            val firstOptionsText =
                ViewBindings.findChildViewById(view, R.id.firstOptionText) as TextView?
            if (firstOptionsText != null) {
                val firstLinearLayout =
                    ViewBindings.findChildViewById(view, R.id.firstLinearLayout) as LinearLayout?
                if (firstLinearLayout != null) {
                    val secondLinearLayout =
                        ViewBindings.findChildViewById(view, R.id.secondLinearLayout) as LinearLayout?
                    if (secondLinearLayout != null) {
                        if ((ViewBindings.findChildViewById(view, R.id.triangleIcon) as ImageView?) != null) {
                            // The cast assumes the layout's root is a ScrollView; any other root
                            // type throws ClassCastException here.
                            binding = ScrollLinearBinding(
                                view as ScrollView,
                                firstLinearLayout,
                                secondLinearLayout
                            )
                            return view
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                view.resources.getResourceName(
                                    R.id.triangleIcon
                                )
                            )
                        )
                    }
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                R.id.secondLinearLayout
                            )
                        )
                    )
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            R.id.firstLinearLayout
                        )
                    )
                )
            }
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        R.id.firstOptionText
                    )
                )
            )
        }
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.cardOptionsTitle
                )
            )
        )
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row gets its own listener instance constructed with this fragment. binding is set
        // by this point because onCreateView returned normally before this callback runs.
        binding.firstLinearLayout.setOnClickListener(
            CardOptionsFirstClickListener(
                this
            )
        )
        binding.secondLinearLayout.setOnClickListener(
            CardOptionsSecondClickListener(
                this
            )
        )

    }
}
