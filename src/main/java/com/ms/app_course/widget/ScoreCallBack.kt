/*
 * Listener that a ScoreView dialog notifies, passing itself and optional score info.
 */
package com.ms.app_course.widget

interface ScoreCallBack {

    fun back(dialog: ScoreView)

    fun buttonLeft(dialog: ScoreView, scoreInfo: ScoreInfo?)

    fun buttonRight(dialog: ScoreView, scoreInfo: ScoreInfo?)
}
