/*
 * Rebuilds a Sensors Data track event into a different JSON payload. toJSONObject first hands the
 * event properties to SensorsDataAPIHelper, then takes the SDK's own JSON and reshapes it. The top
 * level gets group, type, rid, ip and time, plus a "json" object holding up to four sub-objects
 * that the private helpers build from the event properties. An event yields null when its action
 * type is unknown or it has no page_id. Each helper copies only non-empty strings, so a missing
 * property is left out rather than sent as "".
 */
package com.synoro.report_shence

import com.sensorsdata.analytics.android.sdk.core.event.TrackEvent
import org.json.JSONObject

/**
 * 自定义 TrackEvent
 */
internal class WeldaBexTrackEvent : TrackEvent() {

    /**
     * Values of $network_type for which the carrier is also copied. The match is exact and
     * case-sensitive.
     */
    companion object {
        // 移动网络类型
        private val MOVE_NETWORK_LIST = arrayOf("5G", "4G", "3G", "2G")
    }

    /**
     * The helper receives the properties before any filtering, so it sees them even for events
     * that end up returning null here.
     */
    override fun toJSONObject(): JSONObject? {
        SensorsDataAPIHelper.getInstance().setTrackEvent(getProperties())
        return getNewJSONObject(super.toJSONObject())
    }

    /**
     * Returns null in three cases: the SDK JSON is null, the action type is UNKNOWN_ACTION, or
     * page_id is missing. For example, $AppClick with page_id "home" gives type CLICK_ACTION and
     * continues to the body.
     */
    private fun getNewJSONObject(oldJSONObject: JSONObject?): JSONObject? {
        if (oldJSONObject == null) {
            return null
        }
        val actionType = getActionType()
        if (actionType == ActionType.UNKNOWN_ACTION) {
            return null
        }
        // optString returns "" for an absent key, so a missing page_id and an empty one both drop
        // the event.
        val pageId = getProperties().optString("page_id")
        return if (pageId.isEmpty()) {
            null
        } else JSONObject().apply {
            put("group", 1)
            put("type", actionType)
            var tmp = oldJSONObject.optString("anonymous_id")
            if (tmp.isNotEmpty()) {
                put("rid", tmp)
            }
            tmp = oldJSONObject.optString("ip")
            if (tmp.isNotEmpty()) {
                put("ip", tmp)
            }
            tmp = oldJSONObject.optString("time")
            if (tmp.isNotEmpty()) {
                put("time", tmp)
            }
            // Each sub-object is added only when it has at least one key, but "json" itself is
            // always put, even when it is empty.
            val jsonMap = JSONObject()
            getJsonParams(oldJSONObject.optString("login_id")).let {
                if (it != null && it.length() != 0) {
                    jsonMap.put("business_common_params", it)
                }
            }
            getJsonDeviceInfo().let {
                if (it != null && it.length() != 0) {
                    jsonMap.put("device_info", it)
                }
            }
            getJsonSystemInfo().let {
                if (it != null && it.length() != 0) {
                    jsonMap.put("system_info", it)
                }
            }
            getJsonExtMap(oldJSONObject).let {
                if (it != null && it.length() != 0) {
                    jsonMap.put("business_custom_map", it)
                }
            }
            put("json", jsonMap)
        }
    }

    /**
     * userId comes from the SDK's login_id. The result is never null, only possibly empty, in
     * which case the caller omits it.
     */
    private fun getJsonParams(userId: String?): JSONObject? {
        return JSONObject().apply {
            getProperties().optString("page_id").let {
                if (it.isNotEmpty()) {
                    put("page_id", it)
                }
            }
            getProperties().optString("position_id").let {
                if (it.isNotEmpty()) {
                    put("position_id", it)
                }
            }
            getProperties().optString("element_id").let {
                if (it.isNotEmpty()) {
                    put("element_id", it)
                }
            }
            getProperties().optString("tenant_id").let {
                if (it.isNotEmpty()) {
                    put("tenant_id", it)
                }
            }
            if (!userId.isNullOrEmpty()) {
                put("user_id", userId)
            }
        }
    }

    /**
     * Copies the SDK's $-prefixed device properties under unprefixed names. user_agent is taken
     * from the helper and is not checked for emptiness.
     */
    private fun getJsonDeviceInfo(): JSONObject? {
        val helper = SensorsDataAPIHelper.getInstance()
        return JSONObject().apply {
            getProperties()?.optString("\$device_id")?.let {
                if (it.isNotEmpty()) {
                    put("device_id", it)
                }
            }
            getProperties()?.optString("\$os")?.let {
                if (it.isNotEmpty()) {
                    put("os", it)
                }
            }
            getProperties()?.optString("\$os_version")?.let {
                if (it.isNotEmpty()) {
                    put("os_version", it)
                }
            }
            getProperties()?.optString("\$brand")?.let {
                if (it.isNotEmpty()) {
                    put("brand", it)
                }
            }
            getProperties()?.optString("\$model")?.let {
                if (it.isNotEmpty()) {
                    put("model", it)
                }
            }
            // For example, "4G" adds network_type and, if present, carrier, while "WIFI" adds only
            // network_type.
            getProperties()?.optString("\$network_type")?.let {
                if (it.isNotEmpty()) {
                    put("network_type", it)
                    // 仅移动网络下上报运营商
                    if (MOVE_NETWORK_LIST.contains(it)) {
                        getProperties()?.optString("\$carrier")?.let {
                            if (it.isNotEmpty()) {
                                put("carrier", it)
                            }
                        }
                    }
                }
            }
            // optString turns a numeric width such as 1080 into the string "1080", so screen sizes
            // are sent as strings.
            getProperties()?.optString("\$screen_width")?.let {
                if (it.isNotEmpty()) {
                    put("screen_width", it)
                }
            }
            getProperties()?.optString("\$screen_height")?.let {
                if (it.isNotEmpty()) {
                    put("screen_height", it)
                }
            }
            put("user_agent", helper.userAgent)
        }
    }

    private fun getJsonSystemInfo(): JSONObject? {
        return JSONObject().apply {
            getProperties()?.optString("\$app_name")?.let {
                if (it.isNotEmpty()) {
                    put("app_name", it)
                }
            }
            getProperties()?.optString("\$app_id")?.let {
                if (it.isNotEmpty()) {
                    put("app_id", it)
                }
            }
            getProperties()?.optString("\$app_version")?.let {
                if (it.isNotEmpty()) {
                    put("app_version", it)
                }
            }
            // getAppEnv never returns an empty string, so app_env is always present.
            getAppEnv().let {
                if (it.isNotEmpty()) {
                    put("app_env", it)
                }
            }
        }
    }

    /**
     * Maps "pre" to "pre" and "release" to "prod". Any other value, including a missing one,
     * becomes "test".
     */
    private fun getAppEnv(): String {
        return when (getProperties()?.optString("app_env")) {
            "pre" -> "pre"
            "release" -> "prod"
            else -> "test"
        }
    }

    /**
     * Only click and delay actions carry a custom map. It is parsed from a string property, and a
     * malformed string makes the JSONObject constructor throw JSONException out of toJSONObject.
     */
    private fun getJsonExtMap(oldJSONObject: JSONObject?): JSONObject? {
        val actionType = getActionType()
        var ext = JSONObject()
        when (actionType) {
            ActionType.CLICK_ACTION, ActionType.DELAY_ACTION -> {
                getProperties().optString("business_custom_map").let {
                    if (it.isNotEmpty()) {
                        ext = JSONObject(it)
                    }
                }
            }
        }
        return ext
    }

    /**
     * An explicit action_type property wins and is parsed with toInt, which throws
     * NumberFormatException on non-numeric text. Otherwise the type is inferred from the event
     * name. Both $AppStart and $AppViewScreen map to START_PAGE_ACTION, and $BindID counts as a
     * click.
     */
    private fun getActionType(): Int {
        val action = getProperties().optString("action_type")
        if (action.isNotEmpty()) {
            return action.toInt()
        }
        // 未指定 action_type 时按事件名推断
        return when (eventName) {
            "\$AppStart" -> {
                ActionType.START_PAGE_ACTION
            }
            "\$AppEnd" -> {
                ActionType.STOP_PAGE_ACTION
            }
            "\$AppClick" -> {
                ActionType.CLICK_ACTION
            }
            "\$AppViewScreen" -> {
                ActionType.START_PAGE_ACTION
            }
            "\$AppPageLeave" -> {
                ActionType.EXPOSURE_PAGE_ACTION
            }
            "\$BindID" -> {
                ActionType.CLICK_ACTION
            }
            else -> {
                ActionType.UNKNOWN_ACTION
            }
        }
    }
}
