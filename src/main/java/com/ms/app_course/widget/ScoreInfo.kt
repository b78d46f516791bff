package com.ms.app_course.widget

/**
 * The learner's rating of a course video, handed to the score dialog's buttons.
 */
class ScoreInfo
