/*
 * Declares the reporting contract that ReportFactory returns: setup, page opens, login and logout,
 * view clicks with optional push JSON, and base data as a string.
 */
package com.synoro.report_factory

import android.app.Activity
import android.content.Context
import android.view.View
import org.json.JSONObject

/*
*上报接口帮助类
*
* */
public interface ReportHelper {
    fun init(
        context: Context,
        serverUrl: String,
        isDebug: Boolean,
        userID: String? = null,
        appEnv: String
    )

    fun activityOpen(activity: Activity)

    fun login(userID: String)

    fun clickViewSensorsPush(v: View, push: JSONObject?)

    val sensorsBaseData: String

    fun logout()
}
