/*
 * One entry of user data; index and hidden default to null and false.
 */
package com.ms.app_reception.bean

data class ReceptionUserItemData(var index:String?=null, var key:String, var value:String?, var hidden:Boolean=false) {
}
