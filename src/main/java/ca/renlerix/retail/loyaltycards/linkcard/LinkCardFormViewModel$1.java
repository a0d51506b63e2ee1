/*
 * TypeToken subclass that captures the full generic type ArrayList<ProvinceDto>, so Gson can
 * deserialize a JSON array into that list type despite erasure.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.Instrumented;

import app.province.ProvinceDto;

import java.util.ArrayList;

@Instrumented
class LinkCardFormViewModel$1 extends TypeToken<ArrayList<ProvinceDto>> {
    public LinkCardFormViewModel$1() {
    }
}
