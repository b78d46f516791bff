package com.synoro.choose.provider

import androidx.core.content.FileProvider

/**
 *
 * description: 图片选择
 */
class ChooseProvider : FileProvider()
