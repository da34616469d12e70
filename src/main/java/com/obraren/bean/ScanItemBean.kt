package com.obraren.bean

import android.os.Build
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

}
