/*
 * Serializable description of where a Sensors event happens; AppManager.clickSensorsPush unpacks
 * it.
 */
package com.lanmeto.router_center.service.app

import java.io.Serializable

data class SensorsInfo(

    /**
     * 页面ID
     */
    val pageId: Int,

    /**
     * 位置ID
     */
    val positionId: Int?,

    /**
     * 元素ID
     */
    val elementId: Int?,

    /**
     * SensorsActionType
     */
    val actionType: Int? = SensorsActionType.CLICK_ACTION
) : Serializable {
    /**
     * SensorsInfo(3, null, 7) prints "(3, null, 7, 201)", because actionType defaults to
     * CLICK_ACTION.
     */
    override fun toString(): String = "($pageId, $positionId, $elementId, $actionType)"
}
