/*
 * Gson type token that captures the generic type Array<BadgeColorDto> for deserialization.
 */
package ca.renlerix.retail.ecom.data.badges

import loyalty.badge.BadgeColorDto
import com.google.gson.reflect.TypeToken

class BadgeColorListType : TypeToken<Array<BadgeColorDto>>()
