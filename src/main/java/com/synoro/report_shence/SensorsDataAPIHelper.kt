/*
 * Sends app analytics to the Sensors Data SDK through the ReportHelper interface, using one shared
 * instance that is created lazily. init must run first. It starts the SDK, stores the environment
 * tag and logs in a non-empty user ID. Later calls reach the SDK through
 * SensorsDataAPI.sharedInstance(). clickViewSensorsPush turns selected non-empty JSON fields, plus
 * the stored environment, into click properties. setTrackEvent fills baseData once from device
 * fields; while baseData is empty, activityOpen records page views and sensorsBaseData returns
 * "{}".
 */
package com.synoro.report_shence

import android.app.Activity
import android.content.Context
import android.view.View
import com.synoro.report_factory.ReportHelper
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

class SensorsDataAPIHelper : ReportHelper {

    private var baseData = JSONObject()
    private var appEnv: String = ""
    /**
     * Falls back to "android" when the http.agent system property is null or reading it throws.
     */
    val userAgent: String by lazy {
        var agent = "android"
        try {
            System.getProperty("http.agent")?.let {
                agent = it
            }
        } catch (e: Exception) {

        }

        agent
    }

    companion object {
        @JvmStatic
        fun getInstance(): SensorsDataAPIHelper = helper

        /**
         * The SYNCHRONIZED lazy builds the helper only once, even when several threads call
         * getInstance at the same moment.
         */
        private val helper: SensorsDataAPIHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SensorsDataAPIHelper() }
    }

    override fun init(
        context: Context,
        serverUrl: String,
        isDebug: Boolean,
        userID: String?,
        appEnv: String
    ) {
        val sa = SAConfigOptions(serverUrl)
        sa.setAutoTrackEventType(4)
        sa.enableTrackPageLeave(false, false)
        sa.enableLog(isDebug)
        SensorsDataAPI.startWithConfigOptions(context, sa)
        WeldaBexAssembleDataImpl.install()
        setOther(appEnv)
        // A null or empty ID makes no login call, so the SDK never receives a blank user ID.
        userID?.let {
            if (userID.isNotEmpty())
                login(userID)
        }
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()
    }

    override fun login(userID: String) {
        SensorsDataAPI.sharedInstance().login(userID)
    }

    private fun setOther(appEnv: String) {
        this.appEnv = appEnv
    }

    override fun logout() {
        SensorsDataAPI.sharedInstance().logout()
    }

    override fun clickViewSensorsPush(view: View, json: JSONObject?) {
        val otherMap = mutableMapOf<String, String>()
        // optString returns "" for absent keys, so these emptiness checks skip both missing and
        // blank fields; when json is null, only app_env goes out, and only if it was set.
        json?.optString("page_id")?.let {
            if (it.isNotEmpty())
                otherMap.put("page_id", it)
        }
        json?.optString("position_id")?.let {
            if (it.isNotEmpty())
                otherMap.put("position_id", it)
        }

        json?.optString("element_id")?.let {
            if (it.isNotEmpty())
                otherMap.put("element_id", it)
        }
        if (appEnv.isNotEmpty()) {
            otherMap.put("app_env", appEnv)
        }

        json?.optString("tenant_id")?.let {
            if (it.isNotEmpty())
                otherMap.put("tenant_id", it)
        }

        json?.optString("business_custom_map")?.let {
            if (it.isNotEmpty())
                otherMap.put("business_custom_map", it)
        }

        json?.optString("action_type")?.let {
            if (it.isNotEmpty())
                otherMap.put("action_type", it)
        }
        SensorsDataAPI.sharedInstance().trackViewAppClick(view, JSONObject(otherMap.toMap()))
    }

    override fun activityOpen(activity: Activity) {
        // Page views are sent only while baseData is empty, which means until setTrackEvent has
        // stored at least one field.
        if (baseData.length() == 0)
            SensorsDataAPI.sharedInstance().trackViewScreen(activity)
    }

    override val sensorsBaseData: String
        get() = baseData.toString()

    fun setTrackEvent(data: JSONObject?) {
        // Fills baseData only once. If none of the fields are found, it stays empty and a later
        // call tries again. For example, data {"$model":"X1","appEnv":"test"} stores
        // {"appEnv":"test","model":"X1"}.
        if (baseData.length() == 0) {
            put(baseData, data, "appEnv", "")
            put(baseData, data, "manufacturer")
            put(baseData, data, "os")
            put(baseData, data, "network_type")
            put(baseData, data, "os_version")
            put(baseData, data, "model")
            put(baseData, data, "brand")
            put(baseData, data, "carrier")
        }
    }

    /**
     * Reads "$" + name by default, e.g. "$model" is stored as "model". appEnv passes an empty
     * prefix. Missing or empty values are skipped, so the target never gets blank entries.
     */
    private fun put(target: JSONObject, old: JSONObject?, optName: String, optNamePrefix: String = "$") {
        if (old != null) {
            val str = old.optString("${optNamePrefix}${optName}")
            if (!str.isNullOrEmpty()) {
                target.put(optName, str)
            }
        }
    }
}
