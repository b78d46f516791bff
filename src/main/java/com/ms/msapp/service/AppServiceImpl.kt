/*
 * Exposes app-level actions through IAppService and is registered with ARouter under
 * IAppService.SERVICE_PATH, so callers look it up by that path. Bottom bar model changes go to
 * BottomBarModelChangeObservable, analytics calls go to the ReportFactory singleton, and
 * toMainActivity starts MainActivity. init is empty, so no setup order is required.
 */
package com.ms.msapp.service

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.kb.common.BaseApplication
import com.lanmeto.router_center.service.app.IAppService
import com.ms.basewidget.widget.BottomBarModelChangeObservable
import com.ms.msapp.MainActivity
import com.synoro.report_factory.ReportFactory
import org.json.JSONObject

@Route(path = IAppService.SERVICE_PATH)
class AppServiceImpl : IAppService {

    /**
     * Created on first use; only clickViewSensorsPush needs it.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    override fun init(context: Context?) {

    }

    override fun bottomBarModelChanged(model: Int) {
        BottomBarModelChangeObservable.notify(model)
    }

    override fun toMainActivity() {
        // Nothing starts if the application instance is null; NEW_TASK is required because the
        // start comes from a non-Activity context.
        BaseApplication.instance?.let {
            it.startActivity(Intent(it, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }

    override fun clickViewSensorsPush(
        view: View?,
        pageId: Int,
        positionId: Int?,
        elementId: Int?,
        tenantId: String?,
        params: Map<String, String>?,
        actionType: Int?
    ) {
        // A null view sends no event. The optional ids go in only when non-null, and actionType is
        // sent as a string. params become one JSON string, so mapOf("a" to "1") is stored as the
        // text {"a":"1"} under business_custom_map.
        view?.also {
            ReportFactory.getInstance().clickViewSensorsPush(
                it, JSONObject().apply {
                    put("page_id", pageId)
                    positionId?.let { put("position_id", it) }
                    elementId?.let { put("element_id", it) }
                    tenantId?.let { put("tenant_id", it) }
                    actionType?.let { put("action_type", it.toString()) }
                    if (!params.isNullOrEmpty()) {
                        put(
                            "business_custom_map",
                            gson.toJson(params.toMap())
                        )
                    }
                }
            )
        }
    }

    override fun getSensorsBaseData(): String {
        return ReportFactory.getInstance().sensorsBaseData
    }

    override fun activityOpen(activity: Activity) {
        ReportFactory.getInstance().activityOpen(activity)
    }

    override fun login(userID: String) {
        ReportFactory.getInstance().login(userID)
    }
}
