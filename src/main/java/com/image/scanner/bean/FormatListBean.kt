package com.image.scanner.bean

import android.os.Parcelable
import java.io.File
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable record that pairs a scan type and an icon resource with a saved file and a date
 * string.
 */
@Parcelize
data class FormatListBean(val scanType: String, val icon: Int, val file: File, val date: String) : Parcelable
