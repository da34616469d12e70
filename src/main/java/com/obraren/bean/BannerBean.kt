/*
 * Parcelable pairing of a scan type string with an integer image value.
 */
package com.obraren.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BannerBean(
        val scanType : String,
        val img : Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

}
