/*
 * Defines a vehicle made of ids, year, make and model, eight optional property translations, two
 * optional wheel-and-tire sizes and display strings, passed between Android components as a
 * Parcel. writeToParcel and CREATOR.createFromParcel walk the 25 constructor fields in the same
 * order, so the two must be changed together. Nested objects are written inline by their own
 * writeToParcel and read back by their own CREATOR, with a presence int before each nullable one.
 * TEST_VEH supplies a placeholder made of zeros, empty strings and nulls.
 */
package ca.renlerix.retail.ecom.domain.automotive.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The non-null strings make, model, yearMakeModel, bodyOption and label are read back with !!, so
 * createFromParcel throws on a parcel holding null in those slots. As a data class, equality and
 * copy cover all 25 fields, including the nested translations and sizes.
 */
data class Vehicle(
    val id: Int,
    val baseId: Int,
    val isSelected: Boolean,
    val year: Int,
    val make: String,
    val model: String,
    val body: String?,
    val option: String?,
    val subModel: String?,
    val engine: VehiclePropertyTranslation?,
    val bodyStyle: VehiclePropertyTranslation?,
    val transmission: VehiclePropertyTranslation?,
    val driveType: VehiclePropertyTranslation?,
    val brakeConfig: VehiclePropertyTranslation?,
    val steeringConfig: VehiclePropertyTranslation?,
    val springConfig: VehiclePropertyTranslation?,
    val bedConfig: VehiclePropertyTranslation?,
    val vehicleType: String?,
    val imageUrl: String?,
    val wheelsTiresSize: WheelTireSize?,
    val rearWheelsTiresSize: WheelTireSize?,
    val yearMakeModel: String,
    val bodyOption: String,
    val label: String,
    val isStaggered: Boolean
) : Parcelable {

    companion object {
        /**
         * Empty vehicle instance.
         */
        val TEST_VEH = Vehicle(
            id = 0,
            baseId = 0,
            isSelected = false,
            year = 0,
            make = "",
            model = "",
            body = null,
            option = null,
            subModel = null,
            engine = null,
            bodyStyle = null,
            transmission = null,
            driveType = null,
            brakeConfig = null,
            steeringConfig = null,
            springConfig = null,
            bedConfig = null,
            vehicleType = null,
            imageUrl = null,
            wheelsTiresSize = null,
            rearWheelsTiresSize = null,
            yearMakeModel = "",
            bodyOption = "",
            label = "",
            isStaggered = false
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<Vehicle> {
            override fun createFromParcel(parcel: Parcel): Vehicle {
                // Read order is four ints (id, baseId, isSelected, year), five strings, eight
                // translation slots, two strings, two size slots, three strings and a final int.
                return Vehicle(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        VehiclePropertyTranslation.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let {
                        // Size slots follow the same presence pattern, front first and then rear.
                        WheelTireSize.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt().takeIf { it != 0 }?.let {
                        WheelTireSize.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Vehicle?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) =
        with(dest) {
            writeInt(id)
            writeInt(baseId)
            writeInt(if (isSelected) 1 else 0)
            writeInt(year)
            writeString(make)
            writeString(model)
            writeString(body)
            writeString(option)
            writeString(subModel)
            // For each nullable nested object, write 0 when it is absent, or 1 followed by the
            // object's own fields. Because the properties are vals, smart casts allow the non-null
            // call in the else branch.
            if (engine == null) {
                writeInt(0)
            } else {
                writeInt(1)
                engine.writeToParcel(dest, flags)
            }
            if (bodyStyle == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bodyStyle.writeToParcel(dest, flags)
            }
            if (transmission == null) {
                writeInt(0)
            } else {
                writeInt(1)
                transmission.writeToParcel(dest, flags)
            }
            if (driveType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                driveType.writeToParcel(dest, flags)
            }
            if (brakeConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                brakeConfig.writeToParcel(dest, flags)
            }
            if (steeringConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                steeringConfig.writeToParcel(dest, flags)
            }
            if (springConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                springConfig.writeToParcel(dest, flags)
            }
            if (bedConfig == null) {
                writeInt(0)
            } else {
                writeInt(1)
                bedConfig.writeToParcel(dest, flags)
            }
            writeString(vehicleType)
            writeString(imageUrl)
            // Front size is written before rear, in the order createFromParcel reads them.
            if (wheelsTiresSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                wheelsTiresSize.writeToParcel(dest, flags)
            }
            if (rearWheelsTiresSize == null) {
                writeInt(0)
            } else {
                writeInt(1)
                rearWheelsTiresSize.writeToParcel(dest, flags)
            }
            writeString(yearMakeModel)
            writeString(bodyOption)
            writeString(label)
            writeInt(if (isStaggered) 1 else 0)
        }
}
