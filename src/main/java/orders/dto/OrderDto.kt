/*
 * Gson model that maps the JSON key "order" onto an OrderDetailsDto.
 */
package orders.dto

import ca.renlerix.retail.ecom.data.orders.details.data_sources.model.OrderDetailsDto
import com.google.gson.annotations.SerializedName

data class OrderDto(@SerializedName("order") val order: OrderDetailsDto)
