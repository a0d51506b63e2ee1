/*
 * Saves a retrieved statement as a PDF and opens it. onChanged passes the Base64 data and
 * documentKey to writeBase64AsFile. That method decodes the data into <documentKey>.pdf in the
 * activity's "/Triangle" external files directory, then opens the file with ACTION_VIEW through a
 * FileProvider URI. The fragment must be attached, because requireActivity is called throughout.
 */
package app.callbacks2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import android.util.Base64
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.Observer

import ca.renlerix.bank.estatement.networking.model.RetrieveStatementInfo
import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.InvocationTargetException

class StatementDownloadObserver(
    val fragment: ViewStatementFragment
) : Observer<RetrieveStatementInfo> {

    override fun onChanged(eStatementHistoryInfo: RetrieveStatementInfo) {
        val encodedData = eStatementHistoryInfo.data
        val statementName = eStatementHistoryInfo.documentKey

        writeBase64AsFile(statementName, encodedData)
    }

    private fun writeBase64AsFile(filePathName: String, encodedString: String?) {
        // A documentKey of "stmt01" becomes "stmt01.pdf"; the key is used as given.
        val fileName = "$filePathName.pdf"
        val path = fragment.requireActivity().getExternalFilesDir("/Triangle")
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws.
        if (!path!!.exists()) {
            path.mkdirs()
        }
        val f = File(path, fileName)
        if (f.exists()) {
            f.delete()
        }
        // A decode or write failure is printed and not rethrown, so the viewer is still launched
        // below.
        try {
            val fos = FileOutputStream(f)
            fos.write(Base64.decode(encodedString, Base64.DEFAULT))
            fos.flush()
            fos.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val path1 = fragment.requireActivity().getExternalFilesDir("/Triangle")
        val file = File(path1, fileName)

        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // Looked up by reflection so that file URIs do not crash the app
            try {
                StrictMode::class.java.getMethod("disableDeathOnFileUriExposure").invoke(null)
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            // The authority is the package name plus ".provider". It must match a FileProvider in
            // the manifest whose paths cover this directory, or getUriForFile throws
            // IllegalArgumentException.
            val uri: Uri = FileProvider.getUriForFile(
                fragment.requireActivity(), fragment.requireActivity().packageName + ".provider",
                file
            )
            intent.setDataAndType(uri, "application/pdf")
            // The viewer starts in a new task, gets read access to the content URI and leaves no
            // history entry.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            fragment.requireActivity().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                fragment.activity, "Your device doesn't have " +
                        "a application to view this file.", Toast.LENGTH_SHORT
            ).show()
        }
    }
}
