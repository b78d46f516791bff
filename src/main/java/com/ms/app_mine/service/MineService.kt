/*
 * Implements the mine-module service that ARouter exposes under IMineService.SERVICE_PATH, so
 * other modules get the profile fragment, the face-liveness entry and the real-name check without
 * depending on this module's classes. The face-liveness flow stores the caller's callback in
 * FaceLiveManager before launching FaceLiveActivity, and the real-name check answers from
 * MineInfoCacheHelper's cache.
 */
package com.ms.app_mine.service

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route

import com.kb.common.manager.ActManager
import com.lanmeto.router_center.net.configs.AppConfigs
import com.lanmeto.router_center.service.mine.FaceLiveManager
import com.lanmeto.router_center.service.mine.IMineService
import com.ms.app_mine.helper.MineInfoCacheHelper
import com.ms.app_mine.ui.FaceLiveActivity
import com.ms.app_mine.ui.JcktMineFragment
import com.ms.app_mine.ui.MineFragment
import com.ms.app_mine.ui.MineRealNameReactionActivity
import com.ms.app_mine.ui.XxybMineFragment

@Route(path = IMineService.SERVICE_PATH)
class MineService : IMineService {

    /**
     * 个人中心
     */
    override val mineFragment: Fragment get() {
        // A new fragment is built on every read. Configs are tested in order, so JCkt wins if more
        // than one matches, and any config that matches none of them falls back to MineFragment.
        return when {
            AppConfigs.isJCkt() -> JcktMineFragment()
            AppConfigs.isXXyb() -> XxybMineFragment()
            AppConfigs.isZDD() -> MineFragment()
            else -> MineFragment()
        }
    }

    /**
     * 进入人脸识别
     */
    override fun jumpMineFaceLive(activity: Activity, name: String, idCard: String, callback: (finish: Boolean, msg: String) -> Unit) {
        // The callback is registered before the activity starts, so it is already in place when
        // FaceLiveActivity reports a result.
        FaceLiveManager.setFaceLiveCallback(callback)
        activity.startActivity(
            Intent(
                activity,
                FaceLiveActivity::class.java
            ).apply {
                putExtra("FACE_LIVE_KEY_NAME", name)
                putExtra("FACE_LIVE_KEY_IDCARD", idCard)
            })
    }

    /**
     * 是否实名认证 false：未认证  true： 已认证
     */
    override fun isRealName(haveRealName: Boolean): Boolean {
        // startActivity returns at once, so the value returned below is the cached state at call
        // time, not the outcome of the opened screen. When there is no top activity, nothing is
        // opened.
        if (haveRealName) ActManager.getTop()
            ?.let { it.startActivity(Intent(it, MineRealNameReactionActivity::class.java)) }
        return MineInfoCacheHelper.instance.isRealName()
    }

}
