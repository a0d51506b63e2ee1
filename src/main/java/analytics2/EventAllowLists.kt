/*
 * Fixed event-name arrays: NewRelicCustomEventHandler drops events named in pdpEvents and strips
 * fb_content_id from events named in productEvents.
 */
package analytics2

internal object EventAllowLists {
    /**
     * Each lambda is invoked at once, so every property holds the array itself, built when the
     * object is first used.
     */
    val networkAndCommerceEvents: Array<String> = {
        arrayOf(
            "MobileCustomNetworkEvent",
            "commerce.productListAdds",
            "commerce.purchases",
            "commerce.productViews",
            "poe_pdp_activate_offers",
        )
    }.invoke()

    val productEvents: Array<String> = {
        arrayOf("product_tap",
            "add_to_cart",
            "ecommerce_purchase",)
    }.invoke()

    val pdpEvents: Array<String> = {
        arrayOf(
            "pdp_fbt_addtocart",
            "pdp_fbt_expand",
        )
    }.invoke()
}
