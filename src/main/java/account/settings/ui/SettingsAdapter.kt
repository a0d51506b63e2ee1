/*
 * Binds a diffed list of settings rows to six kinds of view holder, using each row's ItemType
 * ordinal as the view type. onCreateViewHolder inflates the holder for that ordinal, and
 * onBindViewHolder fills it. Mostly that means setting the label and then a background, divider
 * and margins that make each row look like the top, middle, bottom or single row of a card. Click
 * and toggle holders also get the fragment and view model. The view-type numbers produced in
 * getItemViewType must match the ones onCreateViewHolder compares against.
 */
package account.settings.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.settings.items.ItemType
import app.settings.items.CheckableSettingsRow
import app.settings.items.SettingsItem
import app.settings.items.SettingsRow
import app.settings.items.VersionInfoItem
import app.ui.binding3.ConstraintRowBinding
import app.ui.binding3.ConstraintTextBinding
import app.ui.binding3.LinearLabelBinding
import app.ui.binding3.SpaceBinding
import app.ui.binding3.SwitchConstraintBinding
import app.ui.binding3.TextViewBinding
import ca.renlerix.retail.account.settings.AccountSettingsFragment
import ca.renlerix.retail.common.presentation.adapter.CtcDiffAdapter
import account.settings.list.SettingsClickViewHolder
import account.settings.list.SettingsEmptyViewHolder
import account.settings.list.SettingsItemViewHolder
import account.settings.list.SettingsSimpleViewHolder
import account.settings.list.SettingsToggleViewHolder
import account.settings.list.SignOutViewHolder
import account.settings.list.ToggleDiffCallback

/**
 * fragment is handed to click and sign-out holders, while switchFragment is handed only to toggle
 * holders.
 */
class SettingsAdapter(
    diffCallback: ToggleDiffCallback,
    private val fragment: AccountSettingsFragment,
    private val switchFragment: AccountSettingsFragment,
    private val viewModel: AccountSettingsViewModel
) : CtcDiffAdapter<SettingsRow, RecyclerView.ViewHolder>(diffCallback as DiffUtil.ItemCallback<SettingsRow>) {

    /**
     * Returns the ordinal, so reordering ItemType changes the numbers. Both methods still agree
     * because each reads the same ordinals.
     */
    override fun getItemViewType(position: Int): Int {
        return itemAt(position).itemType.ordinal
    }

    /**
     * Branches on the holder's class rather than the view type, so each row must be of the type
     * its holder expects. Click rows are cast to SettingsItem, toggle rows to CheckableSettingsRow
     * and version rows to VersionInfoItem; any other type throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SettingsItemViewHolder -> {
                val header: SettingsRow = itemAt(position)
                holder.binding.textView.setText(header.text)
            }
            is SettingsClickViewHolder -> {
                val item: SettingsRow = itemAt(position)
                // The row is tagged on the view, so code holding only the view can tell which
                // setting it shows.
                holder.itemView.tag = item

                val binding = holder.binding
                binding.labelText.setText(item.text)

                // Holders are recycled, so every named branch resets margins. Without that, the 80
                // px bottom margin from DELETE_ACCOUNT would stay on any row that later reuses its
                // view.
                val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams

                // Each named row picks its card position. APPLY_MASTERCARD gets the top background
                // with a visible divider, and MASTERCARD_FAQ gets the bottom background with no
                // divider.
                when (item as SettingsItem) {
                    SettingsItem.APPLY_MASTERCARD -> {
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_top_bg)
                        binding.divider.visibility = View.VISIBLE
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    SettingsItem.MASTERCARD_FAQ -> {
                        binding.divider.visibility = View.GONE
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_bottom_bg)
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    // When the bank section is shown, change password opens a card with the top
                    // background; otherwise it stands alone with the single background. Divider
                    // and margins are the same either way.
                    SettingsItem.CHANGE_PASSWORD -> if (holder.viewModel.showBankSection) {
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_top_bg)
                        layoutParams.setMargins(0, 0, 0, 0)
                        binding.divider.visibility = View.GONE
                    } else {
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_single_bg)
                        layoutParams.setMargins(0, 0, 0, 0)
                        binding.divider.visibility = View.GONE
                    }
                    SettingsItem.DELETE_ACCOUNT -> {
                        binding.divider.visibility = View.GONE
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_single_bg)
                        // setMargins takes pixels, so this bottom gap is 80 px at any screen
                        // density.
                        layoutParams.setMargins(0, 0, 0, 80)
                    }
                    // These rows each open a card: top background with the divider showing beneath
                    // them.
                    SettingsItem.FIND_US, SettingsItem.SCAN_CARD, SettingsItem.JOIN_TRIANGLE_SELECT -> {
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_top_bg)
                        binding.divider.visibility = View.VISIBLE
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    SettingsItem.CONTACT_US, SettingsItem.FAQ, SettingsItem.PRIVACY_POLICY, SettingsItem.FEEDBACK -> {
                        // Middle rows use a colour resource as their background instead of a
                        // drawable, and they keep the divider.
                        binding.labelText.setBackgroundResource(R.color.ctc_item_middle_bg)
                        binding.divider.visibility = View.VISIBLE
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    SettingsItem.TRIANGLE_SELECT_BENEFITS -> {
                        binding.labelText.setBackgroundResource(R.color.ctc_item_middle_bg)
                        // Divider visibility is set here, as for the other middle rows.
                        binding.divider.visibility = View.VISIBLE
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    SettingsItem.TRIANGLE_SELECT_FAQ, SettingsItem.TERMS_CONDITIONS -> {
                        binding.divider.visibility = View.GONE
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_bottom_bg)
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    // This row is bound exactly like the bottom rows above.
                    SettingsItem.TRIANGLE_MERGE_CARD -> {
                        binding.divider.visibility = View.GONE
                        binding.labelText.setBackgroundResource(R.drawable.ctc_item_bottom_bg)
                        layoutParams.setMargins(0, 0, 0, 0)
                    }
                    else -> {
                        // Any other SettingsItem only shows the divider. Its background and
                        // margins stay as the recycled view last had them.
                        binding.divider.visibility = View.VISIBLE
                    }
                }
            }
            is SettingsToggleViewHolder -> {
                // Every SWITCHER row must be a CheckableSettingsRow for this cast to succeed.
                val item = itemAt(position) as CheckableSettingsRow
                val viewModel = holder.viewModel
                val binding = holder.binding
                binding.labelText.setText(item.text)
                binding.materialSwitch.let {
                    it.tag = item
                    // The listener is removed before isChecked is set, so restoring a recycled
                    // switch's stored state does not fire toggleListener as though the user had
                    // flipped it. It is attached again afterwards for real changes.
                    it.setOnCheckedChangeListener(null)
                    it.isChecked = item.isChecked
                    it.setOnCheckedChangeListener(holder.toggleListener)
                }
                when {
                    // A toggle row is recognised by finding a localized string inside its
                    // toString(). The first match wins, so order matters if one text contains
                    // another, and a row whose toString() lacks these texts falls to else.
                    item.toString().contains(holder.stringOf(R.string.settings_subscribe)) -> {
                        binding.bottomDivider.visibility = View.VISIBLE
                        binding.divider.visibility = View.GONE
                        binding.container.setBackgroundResource(R.drawable.ctc_item_bottom_bg)
                    }
                    item.toString().contains(holder.stringOf(R.string.settings_options_notifications)) -> {
                        // Notifications opens a card with the top background only when both the
                        // triangle and help sections are shown; otherwise it gets the single
                        // background.
                        if (viewModel.showTriangleSection && viewModel.showHelpSection) {
                            binding.divider.visibility = View.GONE
                            binding.bottomDivider.visibility = View.GONE
                            binding.container.setBackgroundResource(R.drawable.ctc_item_top_bg)
                        } else {
                            binding.divider.visibility = View.GONE
                            binding.bottomDivider.visibility = View.GONE
                            binding.container.setBackgroundResource(R.drawable.ctc_item_single_bg)
                        }
                    }
                    // Under the same condition, marketing closes that card with the bottom
                    // background and bottom divider; otherwise it is also a single card with no
                    // dividers.
                    item.toString().contains(holder.stringOf(R.string.settings_marketing_comms)) -> {
                        if (viewModel.showTriangleSection && viewModel.showHelpSection) {
                            binding.divider.visibility = View.GONE
                            binding.bottomDivider.visibility = View.VISIBLE
                            binding.container.setBackgroundResource(R.drawable.ctc_item_bottom_bg)
                        } else {
                            binding.divider.visibility = View.GONE
                            binding.bottomDivider.visibility = View.GONE
                            binding.container.setBackgroundResource(R.drawable.ctc_item_single_bg)
                        }
                    }
                    else -> {
                        // Unmatched toggle rows keep the background and bottom divider left by
                        // whatever row last used this view.
                        binding.divider.visibility = View.GONE
                    }
                }
            }
            is SettingsEmptyViewHolder -> {
                itemAt(position)
            }
            is SignOutViewHolder -> {
                val item: SettingsRow = itemAt(position)
                holder.itemView.tag = item
                holder.binding.labelText.setText(item.text)
            }
            is SettingsSimpleViewHolder -> {
                val item: SettingsRow = itemAt(position)
                holder.binding.labelText.run {
                    // The version row's text is used as a format, filled in by formatStringOf with
                    // the version name, build number and OS version in that order.
                    val version = item as VersionInfoItem
                    text = holder.formatStringOf(version.text, version.versionName, version.buildNumber, version.osVersion)
                }
            }
        }
    }

    /**
     * Creates the holder for a view type, and any unknown view type throws
     * IllegalArgumentException. The layouts inflated directly pass false so they are not attached
     * to parent, leaving RecyclerView to add them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.HEADER.ordinal -> SettingsItemViewHolder(TextViewBinding.inflate(inflaterFor(parent), parent))
            ItemType.CELL.ordinal -> SettingsClickViewHolder(ConstraintRowBinding.inflate(inflaterFor(parent), parent), fragment, viewModel)
            ItemType.SWITCHER.ordinal -> SettingsToggleViewHolder(SwitchConstraintBinding.bind(inflaterFor(parent).inflate(R.layout.ctc_switch_constraint, parent, false)), switchFragment, viewModel)
            ItemType.SPACE.ordinal -> SettingsEmptyViewHolder(SpaceBinding.inflate(inflaterFor(parent), parent))
            ItemType.SIGNOUT.ordinal -> SignOutViewHolder(LinearLabelBinding.bind(inflaterFor(parent).inflate(R.layout.ctc_sign_out_linear, parent, false)), fragment)
            ItemType.VERSION_INFO.ordinal -> SettingsSimpleViewHolder(ConstraintTextBinding.bind(inflaterFor(parent).inflate(R.layout.ctc_version_info_constraint, parent, false)))
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }
}
