/*
 * Validates both phone rows and, if they pass, sends the edited cardholder phones to the view
 * model. It checks the primary number and type, then the alternate number and type, and stops at
 * the first failure. It then strips the formatting from both inputs, maps the spinner labels to
 * type codes, and builds an update request and a delete request keyed by transientReferenceId. The
 * call shows the loading indicator, which stays up until something calls setLoadingVisible(false),
 * as the update observers in this package do.
 */
package app.contactinfo2

import analytics.events.AnalyticsEvent
import analytics.events.BankCardEvent
import android.view.View
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDto
import ca.renlerix.bank.employment_info.repository.model.CardHolderTelephoneDtoDelete
import app.cardholder.update.CardHolderTelephoneDeleteRequest
import app.cardholder.update.CardHolderTelephoneUpdateRequest

class SavePersonalInfoClickListener(private val fragment: PersonalInformationFragment) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val personalInfoValidations = fragment.personalInfoValidations
        if (personalInfoValidations.validatePhone()) {
            val binding = fragment.binding

            val phoneType1: String = fragment.binding.spinner1.getSelectedItem().toString()

            // An unset primary phone type blocks the save; the edit error goes through
            // showEmailError, and a valid type clears it with an empty message.
            if (phoneType1 == personalInfoValidations.fragment.getString(R.string.unknown)) {
                personalInfoValidations.showEmailError(
                    personalInfoValidations.fragment.getString(R.string.phone_input_edit_error),
                    false
                )

            } else {
                personalInfoValidations.showEmailError("", true)

                if (personalInfoValidations.validateAltPhone()) {
                    val altnativeValue = binding.input2.getText().toString().trim()
                    // 14 characters is a fully formatted number such as "(416) 555-1234"; only
                    // then must the alternate type be set.
                    if (altnativeValue.length == 14) {
                        val phoneType2: String = fragment.binding.spinner2.getSelectedItem().toString()
                        if (phoneType2 == personalInfoValidations.fragment.getString(R.string.unknown)) {
                            personalInfoValidations.showOptionalError(
                                personalInfoValidations.fragment.getString(R.string.phone_input_edit_error),
                                false
                            )
                            // Returns before analytics and before the loading indicator, so a
                            // blocked save leaves no spinner showing.
                            return
                        } else personalInfoValidations.showOptionalError("", true)
                    }
                    (fragment.viewModel as AlertContactsViewModel).analyticsEventBus.dispatch(BankCardEvent(AnalyticsEvent.EDIT_PERSONAL_INFORMATION_SAVE.analyticsName))
                    // Throws if transientReferenceId is null.
                    val id: String =
                        fragment.transientReferenceId!!
                    // Removes parentheses, dashes and spaces, so "(416) 555-1234" becomes
                    // "4165551234".
                    val primaryPhoneValue: String =
                        fragment.binding.input1.getText().toString().replace("(", "")
                            .replace(")", "")
                            .replace("-", "").replace(" ", "")
                    val defaultPhoneValue: String = fragment.binding.input2.getText().toString()
                        .replace("(", "")
                        .replace(")", "").replace("-", "").replace(" ", "")


                    // Landline, mobile and other map to LANDLINE, MOBILE and UNKNOWN; any other
                    // label leaves "".
                    var alt1Type: String = ""
                    if (phoneType1 == fragment.getString(R.string.landline))
                        alt1Type = "LANDLINE"
                    else if (phoneType1 == fragment.getString(R.string.mobile))
                        alt1Type = "MOBILE"
                    else if (phoneType1 == fragment.getString(R.string.other))
                        alt1Type = "UNKNOWN"


                    // Unlike the primary mapping, "other" keeps the default UNKNOWN, and any label
                    // that is none of the three becomes "".
                    var alt2Type: String = "UNKNOWN"
                    if (fragment.binding.spinner2.getSelectedItem()
                            .toString() == fragment.getString(R.string.landline)
                    )
                        alt2Type = "LANDLINE"
                    else if (fragment.binding.spinner2.getSelectedItem()
                            .toString() == fragment.getString(R.string.mobile)
                    )
                        alt2Type = "MOBILE"
                    else if (fragment.binding.spinner2.getSelectedItem()
                            .toString() != fragment.getString(R.string.other)
                    )
                        alt2Type = ""


                    val telephoneDtoList: ArrayList<CardHolderTelephoneDto> =
                        ArrayList<CardHolderTelephoneDto>()


                    val primaryTel: CardHolderTelephoneDto =
                        CardHolderTelephoneDto(primaryPhoneValue, fragment.primaryPhoneNumber, alt1Type)
                    // Gives the alternate phone the id "ALT1" when none is set; the fragment field
                    // keeps that value for later saves.
                    if(fragment.secondaryPhoneNumber.length == 0)
                        fragment.secondaryPhoneNumber = "ALT1"

                    val alternateTel: CardHolderTelephoneDto =
                        CardHolderTelephoneDto(
                            defaultPhoneValue,
                            fragment.secondaryPhoneNumber,
                            alt2Type
                        )

                    telephoneDtoList.add(primaryTel)
                    // The alternate entry is sent only when it has exactly 10 digits after
                    // stripping.
                    if (defaultPhoneValue.length == 10)
                        telephoneDtoList.add(alternateTel)


                    val updateRequest: CardHolderTelephoneUpdateRequest =
                        CardHolderTelephoneUpdateRequest(id, telephoneDtoList)

                    val deleteDtoList: ArrayList<CardHolderTelephoneDtoDelete> =
                        ArrayList<CardHolderTelephoneDtoDelete>()



                    // The delete request always names the secondary id, whether or not the
                    // alternate number is being updated.
                    deleteDtoList.add(CardHolderTelephoneDtoDelete(fragment.secondaryPhoneNumber))

                    val deleteRequest: CardHolderTelephoneDeleteRequest =
                        CardHolderTelephoneDeleteRequest(fragment.transientReferenceId!!, deleteDtoList)

                    fragment.setLoadingVisible(true)
                    // Same 10-digit test as above: when the alternate is sent, the second argument
                    // is "", otherwise it carries the secondary id.
                    if (fragment.binding.input2.getText().toString()
                            .replace("(", "")
                            .replace(")", "").replace("-", "").replace(" ", "").length == 10
                    ) {
                        fragment.viewModel.updateCardholder(
                            updateRequest,
                            "",
                            deleteRequest
                        )
                    } else
                        fragment.viewModel.updateCardholder(
                            updateRequest,
                            fragment.secondaryPhoneNumber,
                            deleteRequest
                        )


                }
            }
        }
    }
}
