/*
 * A subclass of SuspensionDecoration that adds no behaviour. It only forwards the context and data
 * list to the parent constructor.
 */
package com.ms.app_im.widget

import android.content.Context
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.ISuspensionInterface
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.suspension.SuspensionDecoration

class ProxySuspensionDecoration(context: Context, data: MutableList<out ISuspensionInterface>) : SuspensionDecoration(context, data)
