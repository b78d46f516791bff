/*
 * A web page whose finish always sets RESULT_FIRST_USER, so callers using a request code always
 * get onActivityResult.
 */
package com.ms.app_mine.ui

import android.app.Activity
import com.ms.web_bridge.view.WebViewActivity

class MineWebActivity : WebViewActivity() {

    override fun finish() {
        this.setResult(Activity.RESULT_FIRST_USER)
        super.finish()
    }
}
