// Stands in for Geetest OneLogin's UserInterfaceStyle (one-click sign-in SDK, not served).
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    UNSPECIFIED, LIGHT, DARK
}
