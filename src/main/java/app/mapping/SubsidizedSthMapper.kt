/*
 * Turns a SubsidizedSthDto into a SubsidizedSth only when both threshold and isLoyalty are
 * present; if either one is null, the result is null.
 */
package app.mapping

import ca.renlerix.retail.ecom.data.core.model.SubsidizedSthDto
import ca.renlerix.retail.ecom.domain.core.entity.SubsidizedSth
import mapping.Transformer

class SubsidizedSthMapper : Transformer<SubsidizedSthDto, SubsidizedSth?> {
  override fun transform(item: SubsidizedSthDto): SubsidizedSth? {
    with(item) {
      return if (threshold != null && isLoyalty != null) {
        SubsidizedSth(isLoyalty = isLoyalty, threshold = threshold)
      } else {
        null
      }
    }
  }
}
