/*
 * Parcelable scan entry with type, title, description and free flag, plus an icon that can be
 * reassigned after creation.
 */
package com.obraren.bean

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
        return 0
    }

}
