/*
 * Gson type token for deserializing a JSON array into ArrayList<String>.
 */
package ca.renlerix.retail.core.ecom.pdp.data.repository.config.wraper

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class StoreWithMapsTypeToken : TypeToken<ArrayList<String>>()
