/*
 * Builds a debug page under a custom title that holds a single button item.
 */
package com.tools.base.debug

import android.app.Activity
import android.content.Context
import androidx.annotation.Keep
import com.xm.ark.debugtools.model.DebugModel
import com.xm.ark.debugtools.model.subitem.DebugModelItem
import com.xm.ark.debugtools.model.subitem.DebugModelItemButtonFac

/**
 * 自定义调试界面
 */
@Keep
class CustomModel {
    private fun getSwitchServer(activity: Activity): DebugModelItem {
        val miSettingButton = object : DebugModelItemButtonFac.MISettingButton("自定义") {
            override fun onClick(context: Context) {
            }
        }
        // The factory turns the button description into an item that the debug model can append.
        return DebugModelItemButtonFac().create(miSettingButton)
    }

    /**
     * Each call builds a new model, and the activity is handed to both the page factory and the
     * item builder.
     */
    fun getDebugModel(activity: Activity): DebugModel {
        return DebugModel.newDebugModel(activity, "自定义调试页面")
            .appendItem(getSwitchServer(activity))
    }

}
