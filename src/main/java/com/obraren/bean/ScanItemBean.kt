package com.obraren.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanItemBean(
        val scanType : String,
        val title : String,
        val description : String,
        val isFree : Boolean,
        var icon : Int
) : Parcelable {

    override fun describeContents(): Int {
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken")    
        }
        return 0
    }

    /**
     * Write order matches the constructor. Reordering either one alone misaligns reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(scanType)
        parcel.writeString(title)
        parcel.writeString(description)
        // isFree is stored as an int, so true becomes 1 and false becomes 0.
        parcel.writeInt((if (isFree) 1 else 0))
        parcel.writeInt(icon)
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch")    
        }
    }
}
