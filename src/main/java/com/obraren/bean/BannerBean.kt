package com.obraren.bean

import android.os.Build
import android.os.Parcel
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

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scanType)
        parcel.writeInt(img)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")    
        }
    }
}
