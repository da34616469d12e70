package com.obraren.bean

import android.os.Build
import android.os.Parcel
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scanTitle)
        val scanItemListKt = scanItemList
        // The count comes before the items so the reader knows how many follow. An empty list
        // writes only 0.
        parcel.writeInt(scanItemListKt.size)
        scanItemListKt.forEach {
            // Items are written inline without a type tag, so each is read back as a ScanItemBean.
            it.writeToParcel(parcel, flags)
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")    
        }
    }
}
