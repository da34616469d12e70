/*
 * A title bar view that inflates its own layout into itself and makes its back arrow close the
 * Activity that hosts it.
 */
package com.obraren.tool.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.obraren.tool.databinding.CommonTitleBarBinding

/** The pages' title bar (common_title_bar); its back arrow closes the page it sits in. */
class CommonTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayout; pages reach the bar's views through this field.
     */
    val binding: CommonTitleBarBinding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // When the context is not an Activity, such as a wrapped context, the as? cast gives null
        // and the click does nothing.
        binding.ivBack.setOnClickListener { (context as? Activity)?.finish() }
    }
}
