/*
 * Parcelable group of scan items under one title; @Parcelize writes the list size, then each item.
 */
package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanFormatBean(
        val scanTitle : String,
        val scanItemList : MutableList<ScanItemBean>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

}
