/*
 * Carries a product type id and nullable name between Android components through Parcel. The two
 * fields are written and read back in the same order: int first, then string.
 */
package com.ralmetro.tiantian.video.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * 产品类型实体类
 */
class ProductTypeEntity() : Parcelable {
    var id = 0
    var typeName: String? = ""

    /**
     * Reads the fields in the order writeToParcel writes them. Changing one order without the
     * other would mix up the values.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
        typeName = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductTypeEntity> {
        override fun createFromParcel(parcel: Parcel): ProductTypeEntity {
            return ProductTypeEntity(parcel)
        }

        override fun newArray(size: Int): Array<ProductTypeEntity?> {
            return arrayOfNulls(size)
        }
    }
}
