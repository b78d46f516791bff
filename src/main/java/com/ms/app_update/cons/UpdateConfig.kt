package com.ms.app_update.cons

class UpdateConfig {

    companion object{
        @JvmStatic
        val instance:UpdateConfig by lazy { UpdateConfig() }
    }

    var name:String?=null
    var icon:Int?=null
}
