/*
 * Declares a reception web screen that inherits all behavior from WebViewActivity unchanged.
 */
package com.ms.app_reception.view

import com.ms.web_bridge.view.WebViewActivity

class ReceptionWebActivity : WebViewActivity() {

}
