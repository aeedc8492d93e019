/*
 * Holds the fields of a login result and lets Android pass them between components as a
 * Parcelable. writeToParcel writes the six fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.ralmetro.tiantian.video.entity

import android.os.Parcel
import android.os.Parcelable

class LoginEntity() : Parcelable {
    var isNewUser: Int = 0
    var token: String? = ""
    var userKey: String? = ""
    var avatar: String? = ""
    var nickname: String? = ""
    var openId: String? = ""



    constructor(parcel: Parcel) : this() {
        isNewUser = parcel.readInt()
        token = parcel.readString()
        userKey = parcel.readString()
        avatar = parcel.readString()
        nickname = parcel.readString()
        openId = parcel.readString()

    }

    /**
     * The Parcel constructor must read fields in exactly this order. Reordering, adding or
     * removing a field on only one side shifts every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isNewUser)
        dest.writeString(token)
        dest.writeString(userKey)
        dest.writeString(avatar)
        dest.writeString(nickname)
        dest.writeString(openId)
    }

    companion object CREATOR : Parcelable.Creator<LoginEntity> {
        override fun createFromParcel(parcel: Parcel): LoginEntity {
            return LoginEntity(parcel)
        }

        override fun newArray(size: Int): Array<LoginEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
