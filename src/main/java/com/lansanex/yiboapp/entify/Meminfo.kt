/*
 * Holds a member's account, profile and balance fields and carries them through an Android Parcel:
 * writeToParcel writes the eight fields in constructor order, and Creator, exposed as CREATOR,
 * reads them back in that same order.
 */
package com.lansanex.yiboapp.entify

import android.os.Parcel
import android.os.Parcelable

data class Meminfo(var account: String = "",
                   var nickName: String = "",
                   var balance: String = "",
                   var isLogin: Boolean = false,
                   var level: String = "",
                   var level_icon: String = "",
                   var score: Long = 0,
                   var mobileMemberImg:String = ""):Parcelable{
    class Creator : Parcelable.Creator<Meminfo> {
        override fun createFromParcel(parcel: Parcel): Meminfo {
            // Reads must match writeToParcel's order and types exactly, since a mismatch shifts
            // every later field.
            return Meminfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Meminfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(nickName)
        parcel.writeString(balance)
        // Stored as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isLogin) 1 else 0)
        parcel.writeString(level)
        parcel.writeString(level_icon)
        parcel.writeLong(score)
        parcel.writeString(mobileMemberImg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meminfo> = Creator()
    }
}
