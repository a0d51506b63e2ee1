/*
 * Pairs a list of products with a list of ids that were not found, both read from JSON; the
 * companion builds a fixed one-product instance.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductsFamilyDto constructor(
  @SerializedName("products")
  val products: List<ProductDto>,
  @SerializedName("notFoundIds")
  val notFoundIds: List<String?>
):Parcelable
{
  companion object {
    fun getPactProductsFamilyDto(): ProductsFamilyDto {
      val products = listOf(ProductDto.getPactProductDto())
      val notFoundList = listOf("")
      return ProductsFamilyDto(
          products = products, notFoundIds = notFoundList
      )
    }
  }
}
