/*
 * Opens web pages for the login module using WebViewActivity unchanged.
 */
package com.weldabex.login.view

import com.ms.web_bridge.view.WebViewActivity

class LoginWebActivity : WebViewActivity()
