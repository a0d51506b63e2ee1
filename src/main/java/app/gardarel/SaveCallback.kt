/*
 * Callback for one email update in a batch. Each success removes the finished id and starts the
 * update for the next id, so the list shrinks by one id per round.
 */
package app.gardarel

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SaveCallback(
    val id: String?,
    val email: String,
    val list: ArrayList<String>,
    val presenter: GardaRelViewModel
) :
    ResultCallback<String> {
    /**
     * Any failure ends the batch with false, however many ids have already succeeded.
     */
    override fun onFailure(throwable: Throwable) {
        presenter.emailUpdateResult.postValue(false)
    }

    override fun onSuccess(value: String) {
        // Every entry equal to id is removed, duplicates included, and a null id matches nothing.
        // Example: list [A, B, C] with id A gives [B, C], then updateEmail(B, email, [B, C]).
        val filteredList = ArrayList<String>()
        for (i in list) {
            if (i != id) {
                filteredList.add(i)
            }
        }
        if (filteredList.size > 0) {
            val remaining = filteredList.iterator()
            if (remaining.hasNext()) {
                presenter.updateEmail(remaining.next(), email, filteredList)
            }
        } else {
            presenter.emailUpdateResult.postValue(true)
        }
    }
}
