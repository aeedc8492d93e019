/*
 * Parcelable login payload from a third-party sign-in. It holds profile fields, an openid, an
 * access token, a unionid and an integer login type, so it can travel between components in
 * Intents or Bundles. The class is immutable after construction, and CREATOR rebuilds it from a
 * Parcel.
 */
package com.ralmetro.tiantian.video.entity

import android.os.Parcel
import android.os.Parcelable

class LoginBody(
    val gender: String?, val openid: String?, val province: String?, val city: String?,
    val avatar: String?, val name: String?, val accesstoken: String?, val unionid: String?, val tripartiteType: Int?
) : Parcelable {
    /**
     * Reads eight strings and then one int, in exactly the order writeToParcel writes them.
     * Reordering either side shifts every later field. readInt always yields a value, so
     * tripartiteType is never null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gender)
        parcel.writeString(openid)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(avatar)
        parcel.writeString(name)
        parcel.writeString(accesstoken)
        parcel.writeString(unionid)
        // tripartiteType must be non-null when writing, because !! throws NullPointerException on
        // null.
        parcel.writeInt(tripartiteType!!)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginBody> {
        override fun createFromParcel(parcel: Parcel): LoginBody {
            return LoginBody(parcel)
        }

        override fun newArray(size: Int): Array<LoginBody?> {
            return arrayOfNulls(size)
        }
    }
}
