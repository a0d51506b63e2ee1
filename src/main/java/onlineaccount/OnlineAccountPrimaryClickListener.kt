package onlineaccount

import android.os.Bundle
import android.view.View
import ca.renlerix.retail.simplifiedregistration.R
import ca.renlerix.retail.simplifiedregistration.triangle_id_created.TriangleIdCreatedFragment

/** The ID-created screen's primary button: on to join the program or link a card (the join-or-link destination). */
class OnlineAccountPrimaryClickListener(private val fragment: TriangleIdCreatedFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val args = Bundle().apply { putString("origin", fragment.navArgs.origin) }
        fragment.navController.navigate(R.id.action_id_6d, args)
    }
}
