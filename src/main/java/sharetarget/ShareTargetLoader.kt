/*
 * Loads share targets for a holder. It passes a shared divider, then one LabeledItem per resolved
 * entry, then another shared divider to g on the holder's primary channel. Each item's action is a
 * ShareTargetClick carrying the context, the entry, the flag, the text and the holder id. Nothing
 * is passed when RangeChecks.isEmpty reports the holderId, when the text is empty, or when the
 * query returns no entries.
 */
package sharetarget

import android.content.Context
import android.content.pm.PackageManager
import app.state2.ChannelHolder
import menu.Divider
import menu.ItemKey
import menu.LabeledItem
import ranges.RangeChecks

object ShareTargetLoader {

    @JvmStatic
    fun loadShareTargets(
        holder: ChannelHolder,
        context: Context,
        flag: Boolean,
        text: String,
        holderId: Long
    ) {
        if (RangeChecks.isEmpty(holderId) || text.isEmpty()) return
        val packageManager: PackageManager = context.packageManager
        val resolveInfo = Transitions.firstSpec(context)
        if (resolveInfo.isEmpty()) return
        val channel = holder.primaryChannel
        val channelHolder = holder.primaryChannel
        channel.g(Divider.Shared)
        resolveInfo.forEachIndexed { index, info ->
            val itemKey = ItemKey(index)
            val label = info.loadLabel(packageManager).toString()
            val shareTargetIntent = ShareTargetClick(context, info, flag, text, holderId)
            val item = LabeledItem(itemKey, label, 0, shareTargetIntent)
            channelHolder.g(item)
        }
        channelHolder.g(Divider.Shared)
    }
}
