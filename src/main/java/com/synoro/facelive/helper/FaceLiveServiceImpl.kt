/*
 * Exposes face verification as an ARouter service registered at IFaceLiveService.SERVICE_PATH,
 * passing each call unchanged to the FaceLiveHelper singleton.
 */
package com.synoro.facelive.helper

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanmeto.router_center.service.mine.IFaceLiveService

@Route(path = IFaceLiveService.SERVICE_PATH)
class FaceLiveServiceImpl : IFaceLiveService {
    override fun init(context: Context) {
        super.init(context)
    }

    override fun setFaceLiveCallback(callback: (Boolean, String) -> Unit) {
        // The service interface takes a non-null message, so a null message from the helper is
        // passed on as an empty string.
        FaceLiveHelper.getInstance().setFaceLiveCallback { result, msg -> callback(result, msg ?: "") }
    }

    override fun openFaceLive(
        activity: Activity, faceId: String?, agreementNo: String?, openApiAppVersion: String?,
        openApiNonce: String?, openApiUserId: String?, openApiSign: String?, callback: (() -> Unit)?
    ) {
        FaceLiveHelper.getInstance().openFaceLive(
            activity,
            faceId,
            agreementNo,
            openApiAppVersion,
            openApiNonce,
            openApiUserId,
            openApiSign,
            callback
        )
    }

    override fun executeCallback(result: Boolean, msg: String?) {
        FaceLiveHelper.getInstance().executeCallback(result, msg)
    }

}
