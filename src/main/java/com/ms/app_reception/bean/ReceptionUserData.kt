/*
 * Builds a fixed list of key/value entries from the constructor's user fields, in the order
 * userId, real_name, mobile_phone, avatar, email, and turns that list into a JSON array on
 * request.
 */
package com.ms.app_reception.bean

import com.google.gson.Gson

/**
 * 用户信息，按键值项列表序列化为json
 */
class ReceptionUserData (userId: String?, name: String?, mobile: String?, avatar: String?) {
    private val data = mutableListOf<ReceptionUserItemData>()

    init {
        setUserID(userId)
        setRealName(name)
        setMobilePhone(mobile)
        setAvatar(avatar)
        setEmail()
    }

    fun getData():String{
        var json=""
        // Returns an empty string if Gson fails.
        try {
            json=Gson().toJson(data)
        }catch (e:Exception){
        }
        return json
    }
    private fun setRealName(realName:String?) {
        data.add(ReceptionUserItemData(key="real_name", value=realName))
    }

    private fun setMobilePhone(mobilePhone:String?) {
        data.add(ReceptionUserItemData(key="mobile_phone", value=mobilePhone))
    }

    private fun setAvatar(avatar:String?) {
        data.add(ReceptionUserItemData(key="avatar", value=avatar))
    }

    private fun setEmail() {
        // Email is always an empty, hidden entry; only userId gets an index.
        data.add(ReceptionUserItemData(key="email", value="",hidden=true))
    }

    private fun setUserID(userId:String?) {
        data.add(ReceptionUserItemData(index="0",key="userId", value=userId))
    }
}
