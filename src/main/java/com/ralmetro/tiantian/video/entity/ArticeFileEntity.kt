/*
 * A Parcelable media item (URL plus int type) that can travel in Intents or Bundles; the parcel
 * constructor must read fields in the order writeToParcel writes them.
 */
package com.ralmetro.tiantian.video.entity

import android.os.Parcel
import android.os.Parcelable

class ArticeFileEntity() : Parcelable {
    var mediaUrl = ""
    var mediaType = 0
    constructor(parcel: Parcel) : this() {
        // The non-null assertion throws if the parcel holds null here; writeToParcel always writes
        // a non-null string.
        mediaUrl = parcel.readString()!!
        mediaType = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mediaUrl)
        dest.writeInt(mediaType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It must be named CREATOR so the platform can find it when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<ArticeFileEntity> {

        override fun createFromParcel(parcel: Parcel): ArticeFileEntity {
            return ArticeFileEntity(parcel)
        }

        override fun newArray(size: Int): Array<ArticeFileEntity?> {
            return arrayOfNulls(size)
        }
    }
}
