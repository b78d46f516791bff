package com.lanmeto.router_center.base

import com.alibaba.android.arouter.core.LogisticsCenter
import com.ff.router.base.RouterInit
import com.kb.common.BaseApplication
import com.kb.common.manager.ActManager

/**
 * Base application of the app and of each module's demo application: keeps the instance, starts
 * the router before any service is looked up, tracks the activities, then runs initBackGround.
 */
open class MSBaseApplication : BaseApplication() {

    companion object {
        lateinit var instance: MSBaseApplication

        /**
         * The route tables arouter-compiler writes for this build (module name "app"), and those
         * arouter-api brings for its own services (the autowired injection every RouterActivity
         * asks for).
         */
        private val ROUTE_TABLES = arrayOf(
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$app",
            "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi"
        )
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerRoutes()
        RouterInit.init(this)
        ActManager.register(this)
        initBackGround()
    }

    /**
     * ARouter finds its tables by scanning the APK's dex files; where there are none (a JVM host),
     * they are handed in as ARouter's build plugin would, through LogisticsCenter.register, before
     * ARouter.init looks up its own interceptor service.
     */
    private fun registerRoutes() {
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        ROUTE_TABLES.forEach { register.invoke(null, it) }
    }

    open fun initBackGround() {
    }
}
