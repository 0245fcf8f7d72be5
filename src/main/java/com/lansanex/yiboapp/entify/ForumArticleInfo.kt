/*
 * Carries one forum article summary so Android can pass it between components as a Parcel.
 * writeToParcel flattens the nine properties in declaration order, and CREATOR rebuilds an
 * instance by reading them back in that same order, so both sides must change together.
 */
package com.lansanex.yiboapp.entify

import android.os.Parcel
import android.os.Parcelable

data class ForumArticleInfo(
    val createDatetime: Long = 0,
    val lotCode: String = "",
    val id: Long = 0,
    val parentForumArticle: Boolean = true,
    val nickName: String = "",
    val replyCounts: Int = 0,
    val title: String = "",
    val viewCount: Long = 0,
    var groupName: String = ""
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(createDatetime)
        dest.writeString(lotCode)
        dest.writeLong(id)
        // The boolean is stored as an int, with true written as 1 and false as 0; the reader
        // treats any nonzero value as true.
        dest.writeInt(if (this.parentForumArticle) 1 else 0)
        dest.writeString(nickName)
        dest.writeInt(replyCounts)
        dest.writeString(title)
        dest.writeLong(viewCount)
        dest.writeString(groupName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, and naming the companion
     * this way exposes it.
     */
    companion object CREATOR : Parcelable.Creator<ForumArticleInfo> {
        override fun createFromParcel(parcel: Parcel): ForumArticleInfo {
            return ForumArticleInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ForumArticleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
