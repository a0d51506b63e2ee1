package model

import ca.renlerix.app.R

/**
 * The cardholder's employment status; each label is a string resource, and its toString() is the
 * code stored on the cardholder record.
 */
enum class EmploymentStatus(val empStatus: Int) {
    PLEASE_SELECT(R.string.txt_please_select),
    FULL_TIME(R.string.emp_status_full_time),
    PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS(R.string.emp_status_part_time_gt_25_hours),
    PART_TIME_LESS_THAN_25_HRS(R.string.emp_status_part_time_lt_25_hours),
    SEASONAL_CONTRACT_TEMPORARY(R.string.emp_staus_seasonal_contract_temporary),
    UNEMPLOYED(R.string.emp_status_unemployed),
    RETIRED(R.string.emp_status_retired),
    HOMEMAKER(R.string.emp_status_homemaker),
    OWN(R.string.emp_status_own),
    OTHER(R.string.other),
}
