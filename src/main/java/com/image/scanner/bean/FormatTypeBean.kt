package com.image.scanner.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable format option with a type key, a display title and an icon resource;
 * FormatScanAdapter treats an icon of -1 as no icon.
 */
@Parcelize
data class FormatTypeBean(val type: String, val title: String, val icon: Int) : Parcelable
