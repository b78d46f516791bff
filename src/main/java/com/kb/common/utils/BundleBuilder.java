/*
 * Collects a screen's extras into a single Bundle through chained put calls, each of which returns
 * the builder; build hands back that same Bundle.
 */
package com.kb.common.utils;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Chained builder of the extras handed to a started screen.
 */
public class BundleBuilder {
    /**
     * The builder creates this Bundle once and build returns this instance, so puts made after
     * build still show in the returned Bundle. A repeated key keeps its last value.
     */
    private final Bundle bundle = new Bundle();

    public BundleBuilder putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleBuilder putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleBuilder putBoolean(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public BundleBuilder putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    public BundleBuilder putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
