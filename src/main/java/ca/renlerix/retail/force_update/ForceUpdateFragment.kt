/*
 * Shows a blocking update screen with one action button that opens the store. onCreateView
 * inflates the layout into the binding. onViewCreated then puts an icon in the header, shows the
 * view model's title and description in French or English depending on the device language, and
 * hides the unused header texts. The lateinit binding means the view-creation steps only work
 * after onCreateView has run.
 */
package ca.renlerix.retail.force_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.base.BaseNavFragment
import app.prefs.AppPreferences
import app.view.ContentBinding
import ca.renlerix.retail.common.widget.CttButton
import forceupdate.ForceUpdateViewModel
import forceupdate.OpenStoreClickListener
import java.util.Locale

class ForceUpdateFragment : BaseNavFragment<ForceUpdateViewModel>(ForceUpdateViewModel::class.java) {
    private lateinit var binding: ContentBinding

    private lateinit var ctcErrorDialogActionButton: CttButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button is looked up on the inflated view rather than through the binding, and it
        // must be assigned here before it is styled below.
        ctcErrorDialogActionButton = view.findViewById(R.id.action_button)

        binding.header.iconImage.setBackgroundResource(ca.renlerix.retail.ui.R.drawable.forceupdate)
        // French text is chosen only when the device language equals Locale.FRENCH.language
        // ("fr"); any other language, such as "es", falls back to English.
        viewModel.messages.let { messages ->
            if (AppPreferences.getDeviceLanguage() == Locale.FRENCH.language) messages.titleFr else messages.titleEn
        }.also { binding.header.footerText.text = it }

        viewModel.messages.let { messages -> viewModel.remoteConfig.let { remoteConfig ->
            if (AppPreferences.getDeviceLanguage() == Locale.FRENCH.language) messages.descriptionFr else messages.descriptionEn
        } }.also { binding.header.subtitleText.text = it }

        // Title and body are hidden, so the header shows only the icon, footer text (the title)
        // and subtitle text (the description).
        binding.header.titleText.setVisibility(View.GONE)
        binding.header.bodyText.setVisibility(View.GONE)
        ctcErrorDialogActionButton.setEnabledStyle(true)
        ctcErrorDialogActionButton.text = getString(R.string.update)
        ctcErrorDialogActionButton.setOnClickListener(OpenStoreClickListener(this))
    }
}
