/*
 * Builds process description values for this app by reading the running processes from
 * ActivityManager and keeping only those with the app's uid. getCurrentProcess looks up the entry
 * whose pid matches Process.myPid(). When none is found, it builds one from the platform's process
 * name API instead, with importance 0 and not flagged as the default process.
 */
package app.crashlytics

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.newrelic.agent.android.instrumentation.Instrumented
import Uh.T_2
import Uh.f0_2

@Instrumented
object ProcessInfoProvider {

    @JvmStatic
    fun getRunningProcesses(context: Context): ArrayList<f0_2.e_2.d_2.a_2.c_2> {
        // The uid filters out other apps' processes, and the application's processName marks which
        // entry is the default process.
        val packageUid = context.applicationInfo.uid
        val defaultProcessName = context.applicationInfo.processName

        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list yields an empty ArrayList rather than
        // null.
        return activityManager?.runningAppProcesses.orEmpty()
            .toMutableList()
            .filter { it.uid == packageUid }
            .map {
                val builder = T_2.a_2()
                // An entry with a null process name aborts the whole call with
                // NullPointerException.
                val name = it.processName ?: throw NullPointerException("Null processName")
                // bit flags in e track which of the fields below have been set
                builder.a = name
                builder.b = it.pid
                builder.e = (builder.e.toInt() or 1).toByte()
                builder.c = it.importance
                builder.e = (builder.e.toInt() or 2).toByte()
                // d is true only for the process whose name equals the application's default
                // process name.
                builder.d = name == defaultProcessName
                builder.e = (builder.e.toInt() or 4).toByte()
                builder.a()
            }
            .let { ArrayList(it) }
    }

    /**
     * The fallback branch runs when the running-process list is empty or lacks this pid.
     */
    fun getCurrentProcess(context: Context): f0_2.e_2.d_2.a_2.c_2 =
        Process.myPid().let { pid ->
            getRunningProcesses(context).firstOrNull { it.b() == pid } ?: run {
                // Get the current process name
                val processName = when {
                    // Only above API 33 (TIRAMISU) is Process.myProcessName used; API 28 to 33
                    // uses Application.getProcessName, and older versions get an empty name.
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ->
                        Process.myProcessName()

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                        Application.getProcessName() ?: ""

                    else -> ""
                }

                val builder = T_2.a_2()
                builder.a = processName
                builder.b = pid
                builder.e = (builder.e.toInt() or 1).toByte()
                builder.c = 0
                builder.d = false
                // Flags 2 and 4 are set together because c and d were both assigned just above.
                builder.e = (builder.e.toInt() or 2 or 4).toByte()
                builder.a()
            }
        }
}
