/*
 * Supplies one process-wide ReportHelper, built from SensorsDataAPIHelper on the first getInstance
 * call.
 */
package com.synoro.report_factory

import com.synoro.report_shence.SensorsDataAPIHelper
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class ReportFactory {
    companion object {
        @JvmStatic
        fun getInstance(): ReportHelper = helper

        /**
         * The synchronized lazy makes concurrent first calls share a single instance.
         */
        private val helper: ReportHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            //实例化神策上报
            SensorsDataAPIHelper.getInstance()
        }

    }
}
