/*
 * Converts between the stored employment status, housing and job category codes and the localized
 * labels shown in dropdowns. The build functions fill option lists that start with a please-select
 * entry. Each label and value pair translates in one direction: a label function turns a stored
 * code (an enum constant's toString) into display text, and a value function turns a selected
 * label back into that code. Unmatched input falls back to EmploymentStatus.PLEASE_SELECT's
 * empStatus string, for housing and job category too. All display text comes from the passed
 * activity's string resources.
 */
package employment.options

import androidx.fragment.app.FragmentActivity
import java.util.Locale
import model.EmploymentStatus
import model.HousingStatus
import model.JobCategory

/**
 * Holds no state, and every call reads its strings from the given activity's resources, so results
 * follow that activity's current configuration.
 */
object  EmploymentOptions {

    @JvmStatic
    fun buildJobCategoryOptions(activity: FragmentActivity?): ArrayList<String> {
        // Compares only the language of the JVM default locale, so fr-CA and fr-FR both take the
        // first ordering and every other language takes the second.
        val isFrench = Locale.getDefault().language.equals(Locale.FRENCH.language, ignoreCase = true)
        return if (isFrench) {
            ArrayList<String>().apply {
                activity?.let {
                    add(it.getString(R.string.txt_please_select));
                    add(it.getString(R.string.emp_job_category_guard));
                    add(it.getString(R.string.emp_job_category_sabbatical));
                    add(it.getString(R.string.emp_job_category_driver));
                    add(it.getString(R.string.emp_job_category_parental_leave));
                    add(it.getString(R.string.emp_job_category_medical));
                    add(it.getString(R.string.emp_job_category_office));
                    add(it.getString(R.string.emp_job_category_student));
                    add(it.getString(R.string.emp_job_category_manager));
                    add(it.getString(R.string.emp_job_category_trades));
                    add(it.getString(R.string.emp_job_category_military));
                    add(it.getString(R.string.emp_job_category_labourer));
                    add(it.getString(R.string.emp_job_category_student_coop));
                    add(it.getString(R.string.emp_job_category_profession));
                    add(it.getString(R.string.emp_job_category_owner));
                    add(it.getString(R.string.emp_job_category_retail));
                    add(it.getString(R.string.emp_job_category_service));
                    add(it.getString(R.string.emp_job_category_repairer));
                    add(it.getString(R.string.emp_job_category_internship));
                    add(it.getString(R.string.emp_job_category_factory));
                    add(it.getString(R.string.emp_job_category_sales));
                    add(it.getString(R.string.emp_job_category_other))
                }
            }
        } else {
            // Holds the same 22 strings as the French branch in a different order, so a position
            // in one list does not name the same category in the other. Map a selection back by
            // its text with getJobCategoryValue.
            ArrayList<String>().apply {
                activity?.let {
                    add(it.getString(R.string.txt_please_select));
                    add(it.getString(R.string.emp_job_category_service));
                    add(it.getString(R.string.emp_job_category_driver));
                    add(it.getString(R.string.emp_job_category_factory));
                    add(it.getString(R.string.emp_job_category_guard));
                    add(it.getString(R.string.emp_job_category_internship));
                    add(it.getString(R.string.emp_job_category_labourer));
                    add(it.getString(R.string.emp_job_category_manager));
                    add(it.getString(R.string.emp_job_category_medical));
                    add(it.getString(R.string.emp_job_category_military));
                    add(it.getString(R.string.emp_job_category_office));
                    add(it.getString(R.string.emp_job_category_owner));
                    add(it.getString(R.string.emp_job_category_parental_leave));
                    add(it.getString(R.string.emp_job_category_profession));
                    add(it.getString(R.string.emp_job_category_repairer));
                    add(it.getString(R.string.emp_job_category_retail));
                    add(it.getString(R.string.emp_job_category_sabbatical));
                    add(it.getString(R.string.emp_job_category_sales));
                    add(it.getString(R.string.emp_job_category_student));
                    add(it.getString(R.string.emp_job_category_student_coop));
                    add(it.getString(R.string.emp_job_category_trades));
                    add(it.getString(R.string.emp_job_category_other))
                }
            }
        }
    }

    /**
     * Builds eight entries for the employment status dropdown: please-select, then the seven
     * statuses in the order getEmploymentStatusLabel tests them. Unlike the job category list,
     * this order does not depend on locale. A null activity gives an empty list.
     */
    @JvmStatic
    fun buildEmploymentStatusOptions(activity: FragmentActivity?): ArrayList<String> {
        return ArrayList<String>().apply {
            activity?.let {
                add(it.getString(R.string.txt_please_select));
                add(it.getString(R.string.emp_status_full_time));
                add(it.getString(R.string.emp_status_part_time_gt_25_hours));
                add(it.getString(R.string.emp_status_part_time_lt_25_hours));
                add(it.getString(R.string.emp_staus_seasonal_contract_temporary));
                add(it.getString(R.string.emp_status_homemaker));
                add(it.getString(R.string.emp_status_retired));
                add(it.getString(R.string.emp_status_unemployed))
            }
        }
    }

    /**
     * Builds six housing entries: please-select, then own, rent, lwp, dorm and oth, in the order
     * the housing lookups test them. A null activity gives an empty list.
     */
    @JvmStatic
    fun buildHousingOptions(activity: FragmentActivity?): ArrayList<String> {
        return ArrayList<String>().apply {
            activity?.let {
                add(it.getString(R.string.txt_please_select));
                add(it.getString(R.string.housing_own));
                add(it.getString(R.string.housing_rent));
                add(it.getString(R.string.housing_lwp));
                add(it.getString(R.string.housing_dorm));
                add(it.getString(R.string.housing_oth))
            }
        }

    }


    /**
     * Translates a stored HousingStatus code into its display label by an exact, case-sensitive
     * comparison with each enum constant's toString, tested in the order OWN, RENT, LWP, DORM,
     * OTH. For example, HousingStatus.DORM.toString() returns the housing_dorm string. activity is
     * nullable but force-unwrapped in every matching branch, so it must be non-null whenever
     * empStatus names a code. An unmatched empStatus returns EmploymentStatus.PLEASE_SELECT's
     * empStatus without touching activity.
     */
    @JvmStatic
    fun getHousingStatusLabel(activity: FragmentActivity?, empStatus: String): String {
        return if (empStatus.equals(HousingStatus.OWN.toString())) {
            activity!!.getString(R.string.housing_own)
        } else if (empStatus.equals(HousingStatus.RENT.toString())) {
            activity!!.getString(R.string.housing_rent)
        } else if (empStatus.equals(HousingStatus.LWP.toString())) {
            activity!!.getString(R.string.housing_lwp)
        } else if (empStatus.equals(HousingStatus.DORM.toString())) {
            activity!!.getString(R.string.housing_dorm)
        } else if (empStatus.equals(HousingStatus.OTH.toString())) {
            activity!!.getString(R.string.housing_oth)
        } else EmploymentStatus.PLEASE_SELECT.empStatus.toString()

    }

    /**
     * Reverses getHousingStatusLabel: it compares the displayed text with each housing resource
     * string, read fresh from the activity, and returns the matching enum constant's toString. As
     * long as the five housing strings differ, a label produced by getHousingStatusLabel maps back
     * to the code it came from. The please-select text, or text from a language other than the
     * activity's current resources, matches nothing and returns EmploymentStatus.PLEASE_SELECT's
     * empStatus.
     */
    @JvmStatic
    fun getHousingStatusValue(activity: FragmentActivity, value: String): String {
        return if (value.equals(activity.getString(R.string.housing_own))) {
            HousingStatus.OWN.toString()
        } else if (value.equals(activity.getString(R.string.housing_rent))) {
            HousingStatus.RENT.toString()
        } else if (value.equals(activity.getString(R.string.housing_lwp))) {
            HousingStatus.LWP.toString()
        } else if (value.equals(activity.getString(R.string.housing_dorm))) {
            HousingStatus.DORM.toString()
        } else if (value.equals(activity.getString(R.string.housing_oth))) {
            HousingStatus.OTH.toString()
        } else EmploymentStatus.PLEASE_SELECT.empStatus.toString()
    }

    /**
     * Applies the same scheme to the seven EmploymentStatus codes, tested in the order
     * buildEmploymentStatusOptions lists them. It uses an exact toString comparison, returns a
     * label from the activity on a match, and returns PLEASE_SELECT's empStatus otherwise.
     * activity is force-unwrapped only in matching branches, so a null activity throws
     * NullPointerException for a known code but not for an unknown one.
     */
    @JvmStatic
    fun getEmploymentStatusLabel(activity: FragmentActivity?, empStatus: String): String {
        return if (empStatus.equals(EmploymentStatus.FULL_TIME.toString())) {
            activity!!.getString(R.string.emp_status_full_time)
        } else if (empStatus.equals(EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS.toString())) {
            activity!!.getString(R.string.emp_status_part_time_gt_25_hours)
        } else if (empStatus.equals(EmploymentStatus.PART_TIME_LESS_THAN_25_HRS.toString())) {
            activity!!.getString(R.string.emp_status_part_time_lt_25_hours)
        } else if (empStatus.equals(EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY.toString())) {
            activity!!.getString(R.string.emp_staus_seasonal_contract_temporary)
        } else if (empStatus.equals(EmploymentStatus.HOMEMAKER.toString())) {
            activity!!.getString(R.string.emp_status_homemaker)
        } else if (empStatus.equals(EmploymentStatus.RETIRED.toString())) {
            activity!!.getString(R.string.emp_status_retired)
        } else if (empStatus.equals(EmploymentStatus.UNEMPLOYED.toString())) {
            activity!!.getString(R.string.emp_status_unemployed)
        } else EmploymentStatus.PLEASE_SELECT.empStatus.toString()

    }

    /**
     * Reverse of getEmploymentStatusLabel, with a non-null activity. Branches run top to bottom
     * and the first resource string equal to value wins, so if two statuses ever shared a
     * translation, the earlier one is returned.
     */
    @JvmStatic
    fun getEmploymentStatusValue(activity: FragmentActivity, value: String): String {
        return if (value.equals(activity.getString(R.string.emp_status_full_time))) {
            EmploymentStatus.FULL_TIME.toString()
        } else if (value.equals(activity.getString(R.string.emp_status_part_time_gt_25_hours))) {
            EmploymentStatus.PART_TIME_GREATER_THAN_EQUAL_TO_25_HRS.toString()
        } else if (value.equals(activity.getString(R.string.emp_status_part_time_lt_25_hours))) {
            EmploymentStatus.PART_TIME_LESS_THAN_25_HRS.toString()
        } else if (value.equals(activity.getString(R.string.emp_staus_seasonal_contract_temporary))) {
            EmploymentStatus.SEASONAL_CONTRACT_TEMPORARY.toString()
        } else if (value.equals(activity.getString(R.string.emp_status_homemaker))) {
            EmploymentStatus.HOMEMAKER.toString()
        } else if (value.equals(activity.getString(R.string.emp_status_retired))) {
            EmploymentStatus.RETIRED.toString()
        } else if (value.equals(activity.getString(R.string.emp_status_unemployed))) {
            EmploymentStatus.UNEMPLOYED.toString()
        } else {
            EmploymentStatus.PLEASE_SELECT.empStatus.toString()
        }
    }

    /**
     * Maps each of the 21 JobCategory codes to its label, testing in the same order as the
     * non-French dropdown list. activity is non-null, and unmatched codes return
     * EmploymentStatus.PLEASE_SELECT's empStatus. For example, JobCategory.STUDNTCOOP.toString()
     * returns the emp_job_category_student_coop string.
     */
    @JvmStatic
    fun getJobCategoryLabel(activity: FragmentActivity, empJobCategory: String): String {
        return if (empJobCategory.equals(JobCategory.SERVICE.toString())) {
            activity.getString(R.string.emp_job_category_service)
        } else if (empJobCategory.equals(JobCategory.DRIVER.toString())) {
            activity.getString(R.string.emp_job_category_driver)
        } else if (empJobCategory.equals(JobCategory.FACTORY.toString())) {
            activity.getString(R.string.emp_job_category_factory)
        } else if (empJobCategory.equals(JobCategory.GUARD.toString())) {
            activity.getString(R.string.emp_job_category_guard)
        } else if (empJobCategory.equals(JobCategory.INTERNSHIP.toString())) {
            activity.getString(R.string.emp_job_category_internship)
        } else if (empJobCategory.equals(JobCategory.LABOURER.toString())) {
            activity.getString(R.string.emp_job_category_labourer)
        } else if (empJobCategory.equals(JobCategory.MANAGER.toString())) {
            activity.getString(R.string.emp_job_category_manager)
        } else if (empJobCategory.equals(JobCategory.MEDICAL.toString())) {
            activity.getString(R.string.emp_job_category_medical)
        } else if (empJobCategory.equals(JobCategory.MILITARY.toString())) {
            activity.getString(R.string.emp_job_category_military)
        } else if (empJobCategory.equals(JobCategory.OFFICE.toString())) {
            activity.getString(R.string.emp_job_category_office)
        } else if (empJobCategory.equals(JobCategory.OWNER.toString())) {
            activity.getString(R.string.emp_job_category_owner)
        } else if (empJobCategory.equals(JobCategory.PARENTLEAV.toString())) {
            activity.getString(R.string.emp_job_category_parental_leave)
        } else if (empJobCategory.equals(JobCategory.PROFESSION.toString())) {
            activity.getString(R.string.emp_job_category_profession)
        } else if (empJobCategory.equals(JobCategory.REPAIRER.toString())) {
            activity.getString(R.string.emp_job_category_repairer)
        } else if (empJobCategory.equals(JobCategory.RETAIL.toString())) {
            activity.getString(R.string.emp_job_category_retail)
        } else if (empJobCategory.equals(JobCategory.SABBATICAL.toString())) {
            activity.getString(R.string.emp_job_category_sabbatical)
        } else if (empJobCategory.equals(JobCategory.SALES.toString())) {
            activity.getString(R.string.emp_job_category_sales)
        } else if (empJobCategory.equals(JobCategory.STUDENT.toString())) {
            activity.getString(R.string.emp_job_category_student)
        } else if (empJobCategory.equals(JobCategory.STUDNTCOOP.toString())) {
            activity.getString(R.string.emp_job_category_student_coop)
        } else if (empJobCategory.equals(JobCategory.TRADES.toString())) {
            activity.getString(R.string.emp_job_category_trades)
        } else if (empJobCategory.equals(JobCategory.OTHER.toString())) {
            // OTHER's label comes from job_category_other, not from the emp_job_category_other
            // string that buildJobCategoryOptions adds. getJobCategoryValue accepts both, so
            // either text maps back to OTHER.
            activity.getString(R.string.job_category_other)
        } else EmploymentStatus.PLEASE_SELECT.empStatus.toString()

    }

    /**
     * Reverses getJobCategoryLabel: it compares the selected text with each job category resource
     * string in the same order and returns the first match's JobCategory toString. Both texts used
     * for the other category are accepted, so a selection from either dropdown ordering, or a
     * label from getJobCategoryLabel, maps back to its code as long as the category strings are
     * distinct.
     */
    @JvmStatic
    fun getJobCategoryValue(activity: FragmentActivity, value: String): String {
        return if (value.equals(activity.getString(R.string.emp_job_category_service))) {
            JobCategory.SERVICE.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_driver))) {
            JobCategory.DRIVER.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_factory))) {
            JobCategory.FACTORY.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_guard))) {
            JobCategory.GUARD.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_internship))) {
            JobCategory.INTERNSHIP.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_labourer))) {
            JobCategory.LABOURER.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_manager))) {
            JobCategory.MANAGER.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_medical))) {
            JobCategory.MEDICAL.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_military))) {
            JobCategory.MILITARY.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_office))) {
            JobCategory.OFFICE.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_owner))) {
            JobCategory.OWNER.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_parental_leave))) {
            JobCategory.PARENTLEAV.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_profession))) {
            JobCategory.PROFESSION.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_repairer))) {
            JobCategory.REPAIRER.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_retail))) {
            JobCategory.RETAIL.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_sabbatical))) {
            JobCategory.SABBATICAL.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_sales))) {
            JobCategory.SALES.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_student))) {
            JobCategory.STUDENT.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_student_coop))) {
            JobCategory.STUDNTCOOP.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_trades))) {
            JobCategory.TRADES.toString()
        } else if (value.equals(activity.getString(R.string.emp_job_category_other)) ||
            value.equals(activity.getString(R.string.job_category_other))) {
            JobCategory.OTHER.toString()
        } else {
            // Reached by the dropdowns' please-select entry and by any text that matches no
            // category string.
            EmploymentStatus.PLEASE_SELECT.empStatus.toString()
        }
    }

}
