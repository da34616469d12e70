package com.obraren.bean

import android.os.Build
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerBean(
        val scanType : String,
        val img : Int
) : Parcelable {

    override fun describeContents(): Int {
        for (i in 0 until 10) {
        }
        return 0
    }

}
