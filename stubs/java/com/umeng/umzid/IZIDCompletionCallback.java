package com.umeng.umzid;

/**
 * Stands in for the callback type of Umeng's device-id runtime (umeng-asms, a native library not
 * served by Maven Central). The common SDK looks it up by name and passes null.
 */
public interface IZIDCompletionCallback {
}
