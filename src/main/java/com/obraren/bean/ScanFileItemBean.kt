/*
 * Parcelable record that holds a possibly null file alongside its type string and integer icon
 * value.
 */
package com.obraren.bean

import android.os.Parcelable
import java.io.File
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanFileItemBean(
        val file : File?,
        val fileType : String,
        val icon : Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

}
