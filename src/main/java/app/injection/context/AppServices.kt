package app.injection.context

import android.content.Context
import briverex.BriveRexApi

/*
    Provides dependencies used by the app
 */
class AppServices(
    context: Context,
    briveRexService: BriveRexApi
) {
    /**
     * Both constructor arguments are exposed unchanged as public properties.
     */
    val context = context

    // Services
    val briveRexService = briveRexService
}
