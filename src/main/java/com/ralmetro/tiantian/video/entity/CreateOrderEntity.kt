/*
 * Parcelable order record holding a pay serial, an amount and a last pay time, so it can be passed
 * through Intents or Bundles. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them. CREATOR rebuilds instances from that stream.
 */
package com.ralmetro.tiantian.video.entity

import android.os.Parcel
import android.os.Parcelable

class CreateOrderEntity() : Parcelable {

    var paySn: String? = ""
    var orderAmount: String? = ""
    var lastPayTime: Long? = 0

    constructor(parcel: Parcel) : this() {
        paySn = parcel.readString()
        orderAmount = parcel.readString()
        lastPayTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paySn)
        parcel.writeString(orderAmount)
        // lastPayTime must be non-null at this point, because !! throws NullPointerException on
        // null. After unparcelling it always holds the value read by readLong.
        parcel.writeLong(lastPayTime!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateOrderEntity> {
        override fun createFromParcel(parcel: Parcel): CreateOrderEntity {
            return CreateOrderEntity(parcel)
        }

        override fun newArray(size: Int): Array<CreateOrderEntity?> {
            return arrayOfNulls(size)
        }
    }

}
