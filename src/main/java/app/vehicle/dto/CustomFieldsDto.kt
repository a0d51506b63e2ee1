/*
 * Wraps the single "template-name" JSON value; its hyphen rules out a matching Kotlin name, so
 * @SerializedName maps it onto templateName, and equality and hashing depend on that one string
 * alone.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class CustomFieldsDto(
    @SerializedName("template-name")
    @Expose
    private var templateName: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomFieldsDto) return false
        if (templateName != other.templateName) return false
        return true
    }

    override fun hashCode(): Int {
        return templateName.hashCode()
    }

    override fun toString(): String {
        return "CustomFieldsDto(templateName=$templateName)"
    }
}
