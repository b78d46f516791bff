package com.kb.common.utils;

/**
 * The same log helpers as the network module's LogUtils, under the common package.
 */
public class LogUtils extends com.ff.net_work.helper.LogUtils {
}
