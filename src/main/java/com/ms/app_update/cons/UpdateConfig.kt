/*
 * One lazily built shared instance holds a name and an icon, both null until set.
 */
package com.ms.app_update.cons

class UpdateConfig {

    companion object{
        private val config:UpdateConfig by lazy { UpdateConfig() }

        @JvmStatic
        fun getInstance(): UpdateConfig = config
    }

    var name:String?=null
    var icon:Int?=null
}
