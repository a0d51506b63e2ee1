/*
 * Reports whether s equals the string resource of the given employment status; a null s never
 * matches.
 */
package app.employment

import androidx.fragment.app.FragmentActivity
import model.EmploymentStatus

object EmpStatusMatcher {
    fun matchesEmpStatus(status: EmploymentStatus, activity: FragmentActivity, s: String?): Boolean {
        return s == activity.getString(status.empStatus)
    }
}
