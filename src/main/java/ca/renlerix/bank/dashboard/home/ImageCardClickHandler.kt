package ca.renlerix.bank.dashboard.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.models.cards.ImageOnlyCard
import functions.OneArgFunction
import app.navigation.args.NavigationHelper
import logging.AppLogger

class ImageCardClickHandler(val fragment: BankDashBoardHomeFragment) :
    OneArgFunction<Any?, Any> {
    override fun invoke(data: Any?): Any {
        // data must be a non-null array with at least one element, or the cast or first() throws.
        val card = (data as Array<*>).first()
        if (card is ImageOnlyCard) {
            card.logClick()
            if (card.url?.isNotEmpty() == true) {
                when {
                    card.url?.startsWith("bankapp://") == true -> {
                        val queryPath = Uri.parse(card.url).pathSegments.firstOrNull() ?: ""
                        fragment.handleDeepLink(queryPath, card.url)
                    }
                    card.openUriInWebView -> {
                        val bundle = Bundle()
                        bundle.putParcelable("uri", Uri.parse(card.url))
                        bundle.putString("title", card.extras["title"] ?: "")
                        bundle.putBoolean("isWhiteToolbar", false)
                        NavigationHelper.findNavController(fragment).navigate(R.id.openWebView, bundle)
                    }
                    // Otherwise open the url with an ACTION_VIEW intent
                    card.url?.isEmpty() != true -> {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(card.url)
                        try {
                            fragment.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // A missing handler is only logged, so the click does nothing visible.
                            AppLogger.e("No activity found to open the banner url ${card.url}")
                        }
                    }
                }
            }
        }
        // Unit is returned on every path, including for cards of other types.
        return Unit
    }
}
