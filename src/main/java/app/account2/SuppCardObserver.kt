/*
 * Observer whose behaviour depends on kind. Kind 0 expects SupplementalDataDto for a
 * ReportCardLostStolenFragment: when supplementary cards exist, it appends the primary card and
 * then each supplementary card to cardItems and binds their labels to the header spinner;
 * otherwise it shows the single card's details. Any other kind treats the value as an approval
 * Boolean for ManageEmailPreferencesFragment, hides loading and, if approved, navigates to the
 * manage emails destination.
 */
package app.account2

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.manage_email_preferences.ManageEmailPreferencesFragment
import ca.renlerix.bank.employment_info.report_lost_card.ReportCardLostStolenFragment
import ca.renlerix.bank.employment_info.repository.model.SupplementalDataDto
import cards.CardItem

class SuppCardObserver(
    val target: BaseNavFragment<*>,
    val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // A target of another type or a null value fails on these casts.
                val f = target as ReportCardLostStolenFragment
                val suppCardHolderInfo = (value as SupplementalDataDto)
                val suppCards = suppCardHolderInfo.suppCards

                // Branch A: multiple cards available → Build spinner
                if (!suppCards.isNullOrEmpty()) {
                    val cardholderInfo = f.mRetrieveCardHolderInfo
                    // The already-reported popup is shown before the list is built, using the
                    // primary card's last request date.
                    f.showAlreadyReportedPopup(cardholderInfo.lastCardRequestDate, "Initial SingleCard Popup")
                    f.isLoading = true
                    val binding = f.binding
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.footer.root.visibility = View.GONE

                    // a) primary first
                    f.cardItems.add(
                        CardItem(
                            name = cardholderInfo.fullName,
                            cardNumber = f.cardNumber.toString(),
                            transientrefernecid = f.transientReferenceId.toString(),
                            lastrequestdate = cardholderInfo.lastCardRequestDate.orEmpty(),
                            isPrimary = true
                        )
                    )
                    // b) supplementary cards
                    suppCards.forEach { supp ->
                        val cardNumber = supp.maskedCardNbr
                        // Keeps the last four characters of the masked number, so "****1234" gives
                        // "1234".
                        val last4 = cardNumber.substring(cardNumber.length - 4)
                        f.cardItems.add(
                            CardItem(
                                name = supp.cardholderName.toString(),
                                cardNumber = last4,
                                transientrefernecid = supp.transientReference,
                                lastrequestdate = supp.lastReqDate.orEmpty(),
                                isPrimary = false
                            )
                        )
                    }

                    // Labels follow cardItems order as "name (number)", for example "A (1234)",
                    // and the primary card keeps its full cardNumber text.
                    val labels = f.cardItems.map { "${it.name} (${it.cardNumber})" }
                    // The closed spinner uses custom_spinner_item and the open list uses
                    // custom_spinner_dropdown_item.
                    val adapter = ArrayAdapter(f.requireActivity(), R.layout.custom_spinner_item, labels).apply {
                        setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
                    }
                    binding.header.spinner.adapter = adapter
                } else {
                    // With no supplementary cards, the primary card's details are shown directly
                    // and no spinner adapter is set.
                    val ch = f.mRetrieveCardHolderInfo
                    f.showCardDetails(ch.fullName, f.cardNumber.toString(), ch.lastCardRequestDate)
                }
            }

            else -> {
                val f = target as ManageEmailPreferencesFragment
                // A null or non-Boolean value fails on this cast.
                val isApproved = value as Boolean
                // Loading is hidden for both outcomes; a false value stops here without
                // navigating.
                f.setLoadingVisible(false)
                if (isApproved) {
                    // The bundle passes the transient reference id, the step-up source key and the
                    // fixed screen name "ManagePreference" to the destination.
                    val bundle = Bundle().apply {
                        putString(
                            "transientReferenceId",
                            f.transientReferenceId.toString()
                        )
                        putString(
                            "stepUpInitiatedFrom",
                            f.getString(R.string.manageMyEmailPreferencesKey)
                        )
                        putString(
                            "navigationFromWhichScreen",
                            "ManagePreference"
                        )
                    }
                    f.navController.navigate(
                        R.id.frag_contact_manage_emails,
                        bundle
                    )
                }
            }
        }
    }
}
