package com.image.scanner.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A translation choice handed to the crop screen: the name shown, the source and the target
 * language codes, e.g. ("自动检测", "auto", "zh").
 */
@Parcelize
data class TranslateItemBean(val name: String, val from: String, val to: String) : Parcelable
