/*
 * Models shortcuts as Parcelable values. The base class writes resourceKey as a string, then
 * enabled as an int, and its CREATOR reads them back in that order. Each nested data class wraps
 * one ShortcutType and passes its name as resourceKey. It parcels only that name and rebuilds
 * itself through ShortcutType.valueOf.
 */
package ca.renlerix.retail.shortcuts.data

import android.os.Parcel
import android.os.Parcelable
import app.shortcuts.provider.ShortcutType

/**
 * Shortcut item, written to and read from a [Parcel].
 *
 * @property      resourceKey     stores the name key for the shortcuts.
 * @property      enabled         whether the shortcut is enabled
 *
 */
open class ShortcutsBase(open val resourceKey: String = "", open var enabled: Boolean = false) : Parcelable {
    /**
     * Zero means the parcelled data holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the reads in CREATOR: the key first, then enabled as 1 or 0.
     * For example, key "A" with enabled true writes "A" then 1.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceKey)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ShortcutsBase> {
            // A null key in the parcel throws at the !! check, and any nonzero int reads back as
            // enabled true.
            override fun createFromParcel(parcel: Parcel) = ShortcutsBase(
                parcel.readString()!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<ShortcutsBase?>(size)
        }
    }

    /**
     * Equality and hashing of this data class rest on shortcuts alone, and enabled starts as
     * false.
     */
    data class CreditTab(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the enum name is written, so enabled is dropped. An unparcelled CreditTab always
         * has enabled false, whatever value it held before.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        /**
         * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that
         * Parcelable reading requires.
         */
        companion object CREATOR : Parcelable.Creator<CreditTab> {
            /**
             * ShortcutType.valueOf throws IllegalArgumentException if the name matches no
             * constant, and the !! throws on a null string.
             */
            override fun createFromParcel(parcel: Parcel) = CreditTab(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<CreditTab?>(size)
        }
    }

    /**
     * MakePayment and the classes below follow the CreditTab pattern: one ShortcutType in, its
     * name out to the parcel, and enabled reset to false on reading.
     */
    data class MakePayment(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        companion object CREATOR : Parcelable.Creator<MakePayment> {
            /**
             * The bytes written by writeToParcel carry no marker of which wrapper wrote them, so
             * the same subclass's CREATOR must do the reading.
             */
            override fun createFromParcel(parcel: Parcel) = MakePayment(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<MakePayment?>(size)
        }
    }

    data class PaymentPlans(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        companion object CREATOR : Parcelable.Creator<PaymentPlans> {
            override fun createFromParcel(parcel: Parcel) = PaymentPlans(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<PaymentPlans?>(size)
        }
    }

    data class Rewards(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        companion object CREATOR : Parcelable.Creator<Rewards> {
            override fun createFromParcel(parcel: Parcel) = Rewards(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<Rewards?>(size)
        }
    }

    data class ScanCard(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        companion object CREATOR : Parcelable.Creator<ScanCard> {
            override fun createFromParcel(parcel: Parcel) = ScanCard(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ScanCard?>(size)
        }
    }

    data class SwapOffer(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        companion object CREATOR : Parcelable.Creator<SwapOffer> {
            override fun createFromParcel(parcel: Parcel) = SwapOffer(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<SwapOffer?>(size)
        }
    }

    data class TalraTro(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        companion object CREATOR : Parcelable.Creator<TalraTro> {
            override fun createFromParcel(parcel: Parcel) = TalraTro(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<TalraTro?>(size)
        }
    }

    /**
     * Like the others, ViewEStatement accepts any ShortcutType value, since the wrapper never
     * checks it against its own class.
     */
    data class ViewEStatement(val shortcuts: ShortcutType) : ShortcutsBase(shortcuts.name, false) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(shortcuts.name)
        }

        companion object CREATOR : Parcelable.Creator<ViewEStatement> {
            override fun createFromParcel(parcel: Parcel) = ViewEStatement(ShortcutType.valueOf(parcel.readString()!!))

            override fun newArray(size: Int) = arrayOfNulls<ViewEStatement?>(size)
        }
    }

}
