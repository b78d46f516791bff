package com.lanmeto.router_center.net.configs

/**
 * Per-flavour settings. The flavour (Xls, JCkt, XXyb or ZDD; Xls when unset) is the build's
 * choice, read from the system property "flavour" that the build and the start command set.
 * The ids and keys are the flavour's own for each outside service.
 */
class AppConfigs {
    companion object {
        const val FLAVOUR_XLS = "Xls"
        const val FLAVOUR_JCKT = "JCkt"
        const val FLAVOUR_XXYB = "XXyb"
        const val FLAVOUR_ZDD = "ZDD"

        val flavour: String
            get() = System.getProperty("flavour")?.takeIf { it.isNotBlank() } ?: FLAVOUR_XLS

        fun isXls(): Boolean = flavour.equals(FLAVOUR_XLS, true)

        fun isJCkt(): Boolean = flavour.equals(FLAVOUR_JCKT, true)

        fun isXXyb(): Boolean = flavour.equals(FLAVOUR_XXYB, true)

        fun isZDD(): Boolean = flavour.equals(FLAVOUR_ZDD, true)

        /**
         * 租户id, sent with every request and in the web pages' user agent.
         */
        val tenantId: String
            get() = when {
                isJCkt() -> "2"
                isXXyb() -> "3"
                isZDD() -> "4"
                else -> "1"
            }

        /**
         * The domain whose certificate fingerprint the app asks the server for.
         */
        val certificateUrl: String
            get() = getBrandDomain()

        fun getBrandDomain(): String = "${flavour.lowercase()}.brand.example"

        val IMAppId: Int
            get() = 1400000000 + tenantId.toInt()

        val WXAppId: String?
            get() = "wx_${flavour.lowercase()}_app"

        val OneLoginAppId: String?
            get() = "onelogin_${flavour.lowercase()}_app"

        fun getUMAppKey(): String = "um_${flavour.lowercase()}_app_key"

        fun getLiveLicenseUrl(): String = "https://license.${getBrandDomain()}/live.licence"

        fun getLiveLicenseUrlKey(): String = "live_${flavour.lowercase()}_licence_key"

        fun getFaceAppIdTest(): String = "face_test_${flavour.lowercase()}"

        fun getFaceAppIdRelease(): String = "face_release_${flavour.lowercase()}"

        fun getFaceLicenceTest(): String = "face_test_licence_${flavour.lowercase()}"

        fun getFaceLicenceRelease(): String = "face_release_licence_${flavour.lowercase()}"
    }
}
