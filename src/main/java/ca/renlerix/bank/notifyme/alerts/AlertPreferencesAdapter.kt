/*
 * Fills a RecyclerView with one settings row per entry of an alert preference response. Each row
 * shows a title for a recognized alert type and two channel switches, and payment-due alerts also
 * get a days spinner. onCreateViewHolder inflates the row and gives its spinner a 21-entry list of
 * day counts. onBindViewHolder then reads the entry at the holder's layout position, sets the
 * title, option rows and channel visibility, restores switch states and attaches fresh listeners.
 * The mutable binding field is shared state pointing at the row most recently created or bound,
 * and hideOptionViews and setChannelVisibility act on whatever it holds, so they must run after it
 * is assigned.
 */
package ca.renlerix.bank.notifyme.alerts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.notifyme.alerts.AlertSpinnerListener
import app.notifyme.alerts.EmailCheckedListener
import app.notifyme.alerts.ProxyClickListener
import app.notifyme.alerts.SmsCheckedListener
import app.phone.format.AlertType
import ca.renlerix.bank.notifyme.network.model.retrievealertpref.RetrieveAlertPreferenceResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import app.binding7.SettingsBinding

@Instrumented
class AlertPreferencesAdapter(
    val activity: FragmentActivity,
    val response: RetrieveAlertPreferenceResponse,
    val listener: AlertChangeListener,
    private val firstChannelEnabled: Boolean?,
    private val secondChannelEnabled: Boolean?,
) :
    RecyclerView.Adapter<AlertPreferencesAdapter.AlertViewHolder>() {
    /**
     * Adapter-wide, not per row: each bind overwrites it with the text the bound row's spinner
     * shows, so it holds the value of the last bound row.
     */
    var selectedDays = ""
    @JvmField var isInitialized = false
    /**
     * Reassigned by every onCreateViewHolder, so bind lookups use the most recently built adapter;
     * positions still agree with each row's spinner because every instance holds the same 21
     * entries in the same order.
     */
    private lateinit var arrayAdapterDaysCounter: ArrayAdapter<String>
    /**
     * Points at the row most recently inflated or bound; the private helpers read it instead of
     * taking a row argument.
     */
    private lateinit var binding: SettingsBinding
    inner class AlertViewHolder(val rowBinding: SettingsBinding) :
        RecyclerView.ViewHolder(rowBinding.root)

    /**
     * Callback contract for one alert type's channel switch, carrying the alert type string and
     * the new enabled state.
     */
    @Instrumented
    interface AlertChangeListener {
        fun onChannelOneToggled(alertType: String, isEnabled: Boolean)
        fun onChannelTwoToggled(alertType: String, isEnabled: Boolean)
    }

    /**
     * Hides the label, divider and spinner that only the payment-due row uses; a recycled view may
     * still show them from a payment-due row it displayed before.
     */
    private fun hideOptionViews() {
        with(binding) {
            label2.visibility = View.GONE
            divider2.visibility = View.GONE
            optionList.visibility = View.GONE
        }
    }

    /**
     * Takes the second flag first. With both flags true all five channel views show; second only
     * shows switch1 and label3; first only shows label4 and switch2. With both false no branch
     * runs and the views keep their previous visibility.
     */
    fun setChannelVisibility(secondChannelEnabled: Boolean, firstChannelEnabled: Boolean) {
        binding.apply {
            // divider1 is visible only in this branch, when both flags are true.
            if (firstChannelEnabled && secondChannelEnabled) {
                switch1.visibility = View.VISIBLE
                label3.visibility = View.VISIBLE
                divider1.visibility = View.VISIBLE
                label4.visibility = View.VISIBLE
                switch2.visibility = View.VISIBLE
            } else if (secondChannelEnabled) {
                switch1.visibility = View.VISIBLE
                label3.visibility = View.VISIBLE
                divider1.visibility = View.GONE
                label4.visibility = View.GONE
                switch2.visibility = View.GONE
            } else if (firstChannelEnabled) {
                switch1.visibility = View.GONE
                label3.visibility = View.GONE
                divider1.visibility = View.GONE
                label4.visibility = View.VISIBLE
                switch2.visibility = View.VISIBLE
            }
        }
    }

    /**
     * One row per list entry, null entries included.
     */
    override fun getItemCount(): Int {
        return response.preferences.size
    }

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        binding = holder.rowBinding
        val firstChannelEnabled = this.firstChannelEnabled
        val secondChannelEnabled = this.secondChannelEnabled
        val context = this.activity
        val response = this.response
        // The entry is looked up by holder.layoutPosition rather than the position argument, and
        // the same value is handed to every listener below.
        val alertPref = response.preferences[holder.layoutPosition]
        // A null preference or an alert string matching no AlertType leaves label1, the option
        // rows and channel visibility as they were.
        when (alertPref?.alert) {
            AlertType.PAYMENT_DUE.toString() -> {
                binding.label1.text =
                    context.getString(R.string.ntfyme_payment_due_alert_title)
                val paymentDuePosition = holder.layoutPosition
                binding.apply {
                    label2.visibility = View.VISIBLE
                    divider2.visibility = View.VISIBLE
                    optionList.visibility = View.VISIBLE
                    // Only the first alert detail's selectedValue is used. For example, "5" builds
                    // "5 days" and finds index 5, while "1" builds "1 day" and finds index 1. A
                    // null value prints as "null" in the templates, and like any value outside 0
                    // to 20 it matches no entry, for which ArrayAdapter.getPosition returns -1.
                    val value =
                        response.preferences[paymentDuePosition]?.alertDetails?.get(0)?.selectedValue
                    // Spinner entries use the singular unit for 0 and 1, the plural otherwise
                    val selection = if (value.toString() != "0" && value.toString() != "1") {
                        arrayAdapterDaysCounter.getPosition(
                            "${
                                response.preferences[paymentDuePosition]?.alertDetails?.get(
                                    0
                                )?.selectedValue
                            } ${context.getString(R.string.ntfyme_days)}"
                        )
                    } else {
                        arrayAdapterDaysCounter.getPosition(
                            "${
                                response.preferences[paymentDuePosition]?.alertDetails?.get(
                                    0
                                )?.selectedValue
                            } ${context.getString(R.string.ntfyme_day)}"
                        )
                    }
                    spinner.setSelection(selection)
                }
                // The !! operators throw if either constructor flag is null, so both flags must be
                // non-null whenever a row with a recognized alert type is bound.
                setChannelVisibility(secondChannelEnabled!!, firstChannelEnabled!!)
            }

            // The remaining alert types share one layout: a title, no days options, and the same
            // channel visibility rules.
            AlertType.MAINTAIN_PIN.toString() -> {
                binding.label1.text =
                    context.getString(R.string.ntfyme_maintain_pin_alert_title)
                hideOptionViews()
                setChannelVisibility(secondChannelEnabled!!, firstChannelEnabled!!)
            }

            AlertType.UPDATE_PERSONAL_INFO.toString() -> {
                binding.label1.text =
                    context.getString(R.string.ntfyme_link_removed_alert_title)
                hideOptionViews()
                setChannelVisibility(secondChannelEnabled!!, firstChannelEnabled!!)
            }

            AlertType.PAYMENT_PROCESSED.toString() -> {
                binding.label1.text =
                    context.getString(R.string.ntfyme_payment_processed_alert_title)
                hideOptionViews()
                setChannelVisibility(secondChannelEnabled!!, firstChannelEnabled!!)
            }

            AlertType.ONLINE_PURCHASE.toString() -> {
                binding.label1.text =
                    context.getString(R.string.ntfyme_online_purchase_alert_title)
                hideOptionViews()
                setChannelVisibility(secondChannelEnabled!!, firstChannelEnabled!!)
            }

            AlertType.CASH_PURCHASE.toString() -> {
                binding.label1.text =
                    context.getString(R.string.ntfyme_cash_purchase_alert_title)
                hideOptionViews()
                setChannelVisibility(secondChannelEnabled!!, firstChannelEnabled!!)
            }
        }


        // The listeners of the row this view showed before are detached and the switch states are
        // set before new listeners are attached below, so these assignments reach no listener.
        binding.apply {
            binding.switch1.setOnCheckedChangeListener(null)
            binding.switch2.setOnCheckedChangeListener(null)
            // switch1 reflects the email channel and switch2 the sms channel; toBoolean is true
            // only for the text true, ignoring case.
            binding.switch1.isChecked =
                response.preferences[holder.layoutPosition]?.channels?.email.toBoolean()
            binding.switch2.isChecked =
                response.preferences[holder.layoutPosition]?.channels?.sms.toBoolean()
            // A new ProxyClickListener wrapping this row's binding is built for the icon on every
            // bind.
            icon.setOnClickListener(ProxyClickListener(binding))
            // For rows other than payment-due the spinner is not touched above, so this is
            // whatever the recycled spinner last showed.
            selectedDays = spinner.selectedItem.toString()
        }
        // Each switch listener is built with this adapter, the response and the row's layout
        // position.
        binding.switch2.setOnCheckedChangeListener(
            EmailCheckedListener(
                this@AlertPreferencesAdapter,
                response,
                holder.layoutPosition
            )
        )
        binding.switch1.setOnCheckedChangeListener(
            SmsCheckedListener(
                this@AlertPreferencesAdapter,
                response,
                holder.layoutPosition
            )
        )
        // Assigning a new spinner listener replaces the one left from the row this view showed
        // before.
        binding.spinner.onItemSelectedListener =
            AlertSpinnerListener(this@AlertPreferencesAdapter, holder.layoutPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        // The new binding also becomes the shared binding field until this holder is bound.
        binding = SettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Each new row gets its own adapter instance over a fresh list from initDaysCounter.
        arrayAdapterDaysCounter =
            ArrayAdapter(
                activity,
                R.layout.spinner_item_days_remaining,
                initDaysCounter()
            )
        arrayAdapterDaysCounter.setDropDownViewResource(R.layout.spinner_dropdown_item_days_remaining)
        binding.spinner.adapter = arrayAdapterDaysCounter
        return AlertViewHolder(binding)
    }

    /**
     * Builds 21 entries for 0 through 20, so an entry's index equals its day count, and 0 and 1
     * take the singular unit. The "<n> <unit>" text must match what onBindViewHolder builds, or
     * getPosition finds nothing.
     */
    private fun initDaysCounter(): MutableList<String> {
        val context = activity
        return ArrayList<String>().apply {
            add("0 " + context.getString(R.string.ntfyme_day))
            add("1 " + context.getString(R.string.ntfyme_day))
            add("2 " + context.getString(R.string.ntfyme_days))
            add("3 " + context.getString(R.string.ntfyme_days))
            add("4 " + context.getString(R.string.ntfyme_days))
            add("5 " + context.getString(R.string.ntfyme_days))
            add("6 " + context.getString(R.string.ntfyme_days))
            add("7 " + context.getString(R.string.ntfyme_days))
            add("8 " + context.getString(R.string.ntfyme_days))
            add("9 " + context.getString(R.string.ntfyme_days))
            add("10 " + context.getString(R.string.ntfyme_days))
            add("11 " + context.getString(R.string.ntfyme_days))
            add("12 " + context.getString(R.string.ntfyme_days))
            add("13 " + context.getString(R.string.ntfyme_days))
            add("14 " + context.getString(R.string.ntfyme_days))
            add("15 " + context.getString(R.string.ntfyme_days))
            add("16 " + context.getString(R.string.ntfyme_days))
            add("17 " + context.getString(R.string.ntfyme_days))
            add("18 " + context.getString(R.string.ntfyme_days))
            add("19 " + context.getString(R.string.ntfyme_days))
            add("20 " + context.getString(R.string.ntfyme_days))

        }
    }
}
