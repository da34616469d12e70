package com.obraren.bean

import android.os.Build
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanFormatBean(
        val scanTitle : String,
        val scanItemList : MutableList<ScanItemBean>
) : Parcelable {

    override fun describeContents(): Int {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")    
        }
        return 0
    }

}
