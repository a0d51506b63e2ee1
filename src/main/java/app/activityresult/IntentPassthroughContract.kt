/*
 * Lets an activity-result launcher take a fully built Intent as its input and return the result
 * code and data unchanged, wrapped in an ActivityResult.
 */
package app.activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class IntentPassthroughContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(
        resultCode: Int,
        result: Intent?
    ): ActivityResult {
        return ActivityResult(resultCode, result)
    }
}
