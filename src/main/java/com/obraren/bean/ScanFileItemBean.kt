package com.obraren.bean

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import java.io.File
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ScanFileItemBean(
        val file : File?,
        val fileType : String,
        val icon : Int
) : Parcelable {

    /**
     * A File is a path, not a descriptor, so this returns 0.
     */
    override fun describeContents(): Int {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java")    
        }
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable accepts a null file. It stores the File object, a path, not the file's
        // contents.
        parcel.writeSerializable(file)
        parcel.writeString(fileType)
        parcel.writeInt(icon)
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc")    
        }
    }
}
