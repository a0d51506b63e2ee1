package phonetypes

import ca.renlerix.app.R

/** Phone-type choices of the phone numbers screen; phoneTypesStatus is the shown text's string resource. */
enum class PhoneTypes(val phoneTypesStatus: Int) {
    PLEASE_SELECT(R.string.unknown)
}
