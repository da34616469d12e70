/*
 * hide and gone both call makeGone, so a hidden view gives up its layout space rather than staying
 * invisible.
 */
package com.obraren.tool.base.ext

import android.view.View
import com.quavafen.stepaward.base.utils.ext.makeGone
import com.quavafen.stepaward.base.utils.ext.makeVisible

/** Short names of the visibility helpers in stepaward's ViewExKt. */
fun View.show() = makeVisible()

fun View.hide() = makeGone()

fun View.gone() = makeGone()
