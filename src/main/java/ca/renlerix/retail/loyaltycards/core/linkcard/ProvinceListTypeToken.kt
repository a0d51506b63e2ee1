/*
 * Captures the generic type ArrayList<ProvinceDto> so Gson can deserialize a JSON array into a
 * province list.
 */
package ca.renlerix.retail.loyaltycards.core.linkcard

import app.province.ProvinceDto
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.ArrayList

@Instrumented
class ProvinceListTypeToken : TypeToken<ArrayList<ProvinceDto>>()
