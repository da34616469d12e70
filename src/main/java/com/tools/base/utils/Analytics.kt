/*
 * Sends analytics events to the Sensors Data SDK and turns flat key/value argument lists into JSON
 * event properties. Both pair helpers pad odd-length input, put each pair into a JSONObject and
 * hand it to trackEvent, which calls track with or without properties. The nested constants supply
 * property keys and entry-source values for callers. A single mutable current-name string is held
 * with a getter and setter.
 */
package com.tools.base.utils

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

object Analytics {

    const val sceneForm = "scene_form"

    interface EntrySource {
        companion object {
            const val widget = "widget"
            const val notificationBar = "notification_bar"
            const val floatingPushFirst = "floating_push_first"
            const val activityWidget = "activity_widget"
            const val appStart = "app_start"
            const val appActivity = "app_activity"
        }
    }

    interface ActivityKeys {
        companion object {
            const val activityState: String = "activity_state"

            /** 活动名称 */
            const val activityName: String = "activity_name"

            /** 活动进度 */
            const val activityProcess: String = "activity_process"

            /**活动路径 */
            const val activityUrl: String = "activity_url"

            /**壁纸状态 */
            const val wallpaperState: String = "wallpaper_state"

            /**小组件状态 */
            const val widgetState: String = "widget_state"

            /** 推送时间 */
            const val pushTime: String = "push_time"

            /** 推送标题 */
            const val pushTitle: String = "push_title"

            /**推送状态 */
            const val pushStatus: String = "push_status"

            /**小组件页面 */
            const val widgetPage: String = "widget_page"

            /**活动类型 */
            const val activityType = "activity_type"

            /** 页面名称 */
            const val pageName: String = "page_name"

            /** 位置名称 */
            const val positionName: String = "position_name"

            /** 行为名称 */
            const val actionName: String = "action_name"

            /**内容ID */
            const val objectId: String = "object_id"

            /**内容数量 */
            const val objectNum: String = "object_num"

            /**活动进入方式 */
            const val activityEnter: String = "activity_enter"
        }
    }

    /**
     * Default returned by getCurrentName until setCurrentName replaces it; the value is shared
     * process-wide through this object.
     */
    private var currentNameValue = "首页图案"

    @JvmStatic
    fun getCurrentName(): String? = currentNameValue

    @JvmStatic
    fun setCurrentName(name: String) {
        currentNameValue = name
    }


    /**
     * 两个为一组的埋数
     */
    @JvmStatic
    fun trackWithList(event: String, list: MutableList<Any>) {
        // Padding keeps the pair loop in bounds: ["a", 1, "b"] becomes ["a", 1, "b", ""], so "b"
        // maps to an empty string. This mutates the caller's list.
        if (list.size % 2 != 0) {
            list.add("")
        }
        // Any exception from building properties or tracking is swallowed, so the event is
        // silently dropped.
        try {
            val properties = JSONObject()
            var index = 0
            while (index < list.size) {
                // Keys come from toString(); a repeated key overwrites the earlier value in the
                // JSONObject.
                properties.put(list[index].toString(), list[index + 1])
                index += 2
            }
            trackEvent(event, properties)
        } catch (e: Exception) {
        }
    }

    /**
     * 埋数
     */
    @JvmStatic
    fun trackEvent(event: String, obj: JSONObject?) {
        "$event ----> ${obj?.toString()}"
        // A null object sends the event with no properties.
        if (obj == null) {
            SensorsDataAPI.sharedInstance().track(event)
        } else {
            SensorsDataAPI.sharedInstance().track(event, obj)
        }
    }

    /**
     * 两个为一组的埋数
     */
    @JvmStatic
    fun trackWithValues(event: String, vararg keyAndValues: Any) {
        // Copying the vararg into a mutable list lets padding happen without touching the caller's
        // argument array.
        val list: MutableList<Any> = keyAndValues.toMutableList()
        if (list.size % 2 != 0) {
            list.add("")
        }
        try {
            val properties = JSONObject()
            var index = 0
            while (index < list.size) {
                properties.put(list[index].toString(), list[index + 1])
                index += 2
            }
            trackEvent(event, properties)
        } catch (e: Exception) {
        }
    }
}
