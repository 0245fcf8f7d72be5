/*
 * Holds one payment option's display and account data and makes it Parcelable with a hand-written
 * creator, so instances can be passed through Android parcels. writeToParcel writes the properties
 * in constructor order, and Creator.createFromParcel reads them back in that same sequence to
 * rebuild the item. The tutorial list is stored as a count followed by each item's own parcel
 * record. Booleans are stored as ints, and the non-null strings are asserted non-null on read.
 */
package com.lansanex.yiboapp.recharge

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Every property has a default, so callers can leave out any argument. Only the three properties
 * declared as String? can be null, and that null survives a parcel round trip.
 */
data class PayChildrenItem(
    val qrCodeImg:String = "",//支付图片
    val iconCss:String = "",
    val icon:String = "",
    val bankName:String = "",
    val maxFee:Long = 0,
    val wapRemark:String = "",
    val minFee:Long = 0,
    val tutorialUrls:ArrayList<TutorialUrlItem> = arrayListOf(),
    val pcRemark:String = "",
    val frontLabel:String = "",
    val sortNo:Int = -999,
    val receiveName:String = "",
    val appRemark:String = "",
    val receiveAccount:String = "",
    val id:Int = 0,
    val payName:String = "",
    val status:Int = 0,
    val mobileIcon:String = "",
    val tutorialUrl:String = "",
    val bankCard:String = "",
    val payBankName:String = "",
    val remark:String = "",
    val bankAddress:String = "",
    val aliQrcodeStatus:Int = 0,
    val aliQrcodeLink:String = "",
    val card:String = "",
    val pendingOrder:Boolean = false,
    val payAlias:String = "",
    val isOnlyShowIcon:Int = 1,
    val isFixedAmount:Int = 0,
    val bankList:String = "",
    val fixedAmount:String = "",
    val thirdWallet:Boolean = false,
    val merchantCode:String? = null,
    val payGetway:String? = null,
    val payType:String? = "",
    val merchantKey:String? = null
):Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayChildrenItem> = Creator()
    }

    class Creator : Parcelable.Creator<PayChildrenItem> {
        /**
         * Reads values in exactly the order writeToParcel writes them. Moving, adding or removing
         * a field on one side but not the other shifts every later read, giving wrong values or an
         * exception.
         */
        override fun createFromParcel(parcel: Parcel): PayChildrenItem {
            // Each !! throws if the parcel holds null at that spot. writeToParcel fills these
            // spots only from non-null properties, so a matched write and read never trigger it.
            val qrCodeImg = parcel.readString()!!
            val iconCss = parcel.readString()!!
            val icon = parcel.readString()!!
            val bankName = parcel.readString()!!
            val maxFee = parcel.readLong()
            val wapRemark = parcel.readString()!!
            val minFee = parcel.readLong()
            // The list is length-prefixed: a count of 2 is followed by two TutorialUrlItem
            // records. They are read one after another with the creator from parcelableCreator,
            // which must match the format each item's writeToParcel produces.
            val size = parcel.readInt()
            val tutorialUrls = ArrayList<TutorialUrlItem>(size)
            repeat(size) { tutorialUrls += parcelableCreator<TutorialUrlItem>().createFromParcel(parcel) }
            val pcRemark = parcel.readString()!!
            val frontLabel = parcel.readString()!!
            val sortNo = parcel.readInt()
            val receiveName = parcel.readString()!!
            val appRemark = parcel.readString()!!
            val receiveAccount = parcel.readString()!!
            val id = parcel.readInt()
            val payName = parcel.readString()!!
            val status = parcel.readInt()
            val mobileIcon = parcel.readString()!!
            val tutorialUrl = parcel.readString()!!
            val bankCard = parcel.readString()!!
            val payBankName = parcel.readString()!!
            val remark = parcel.readString()!!
            val bankAddress = parcel.readString()!!
            val aliQrcodeStatus = parcel.readInt()
            val aliQrcodeLink = parcel.readString()!!
            val card = parcel.readString()!!
            // Booleans are stored as ints, and any non-zero value reads back as true.
            val pendingOrder = parcel.readInt() != 0
            val payAlias = parcel.readString()!!
            val isOnlyShowIcon = parcel.readInt()
            val isFixedAmount = parcel.readInt()
            val bankList = parcel.readString()!!
            val fixedAmount = parcel.readString()!!
            val thirdWallet = parcel.readInt() != 0
            // These last four strings have no !! because they may be null; readString returns null
            // where writeString wrote null.
            val merchantCode = parcel.readString()
            val payGetway = parcel.readString()
            val payType = parcel.readString()
            val merchantKey = parcel.readString()
            // The arguments are positional, so they must follow the constructor's parameter order
            // exactly.
            return PayChildrenItem(qrCodeImg, iconCss, icon, bankName, maxFee, wapRemark, minFee, tutorialUrls, pcRemark, frontLabel, sortNo,
                receiveName, appRemark, receiveAccount, id, payName, status, mobileIcon, tutorialUrl, bankCard, payBankName, remark,
                bankAddress, aliQrcodeStatus, aliQrcodeLink, card, pendingOrder, payAlias, isOnlyShowIcon, isFixedAmount, bankList,
                fixedAmount, thirdWallet, merchantCode, payGetway, payType, merchantKey)
        }

        /**
         * Returns an array of nulls of the requested length, as Parcelable.Creator requires for
         * unparceling arrays.
         */
        override fun newArray(size: Int): Array<PayChildrenItem?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Zero means no special objects, such as file descriptors, are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(qrCodeImg)
        dest.writeString(iconCss)
        dest.writeString(icon)
        dest.writeString(bankName)
        dest.writeLong(maxFee)
        dest.writeString(wapRemark)
        dest.writeLong(minFee)
        // The count is written before the items so createFromParcel knows how many records to
        // read. The flags are passed on to each item unchanged.
        dest.writeInt(tutorialUrls.size)
        tutorialUrls.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(pcRemark)
        dest.writeString(frontLabel)
        dest.writeInt(sortNo)
        dest.writeString(receiveName)
        dest.writeString(appRemark)
        dest.writeString(receiveAccount)
        dest.writeInt(id)
        dest.writeString(payName)
        dest.writeInt(status)
        dest.writeString(mobileIcon)
        dest.writeString(tutorialUrl)
        dest.writeString(bankCard)
        dest.writeString(payBankName)
        dest.writeString(remark)
        dest.writeString(bankAddress)
        dest.writeInt(aliQrcodeStatus)
        dest.writeString(aliQrcodeLink)
        dest.writeString(card)
        // Written as 1 or 0 to pair with the != 0 check on read.
        dest.writeInt(if (pendingOrder) 1 else 0)
        dest.writeString(payAlias)
        dest.writeInt(isOnlyShowIcon)
        dest.writeInt(isFixedAmount)
        dest.writeString(bankList)
        dest.writeString(fixedAmount)
        dest.writeInt(if (thirdWallet) 1 else 0)
        dest.writeString(merchantCode)
        dest.writeString(payGetway)
        dest.writeString(payType)
        dest.writeString(merchantKey)
    }
}
