/*
 * Holds one coupon-status filter entry with its checked and enabled flags, and implements
 * Parcelable by hand. The status is written by its enum name and each flag as an int.
 */
package org.melvorix.dravenor_champ.history.domain.model

import android.os.Parcel
import android.os.Parcelable
import org.melvorix.dravenor.domain.model.CouponStatusModel

data class DraveNorFilterItemModel(
    val state: CouponStatusModel,
    val checked: Boolean,
    val enable: Boolean = true
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // enable is not part of equality
    override fun equals(other: Any?): Boolean {
        if (other == null || other !is DraveNorFilterItemModel)
            return false
        return state == other.state && checked == other.checked
    }

    /**
     * The hash uses only state and checked. Items that equals treats as equal (it ignores enable)
     * therefore always share a hash code.
     */
    override fun hashCode(): Int {
        return 31 * state.hashCode() + checked.hashCode()
    }

    /**
     * Write order (status name, checked, enable) must match the read order in createFromParcel, or
     * the flags come back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(state.name)
        dest.writeInt(if (checked) 1 else 0)
        dest.writeInt(if (enable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DraveNorFilterItemModel> {
            override fun createFromParcel(parcel: Parcel): DraveNorFilterItemModel {
                // valueOf throws if the stored name matches no constant, and any nonzero int reads
                // back as true.
                return DraveNorFilterItemModel(
                    CouponStatusModel.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DraveNorFilterItemModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
