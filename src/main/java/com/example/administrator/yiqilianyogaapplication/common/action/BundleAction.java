/*
 * Lets any class that supplies a Bundle read typed values from it. Each getter calls getBundle and
 * returns the given default for numbers, or null for objects, when the bundle is null; a missing
 * key inside a present bundle goes through the Bundle getter of the same type.
 */
package com.example.administrator.yiqilianyogaapplication.common.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public interface BundleAction {

    /**
     * 获取 Bundle 对象
     */
    Bundle getBundle();

    default int getInt(String key) {
        return getInt(key, 0);
    }

    default int getInt(String key, int defaultValue) {
        // getBundle is called twice, so it should return the same Bundle on both calls.
        return getBundle() != null ? getBundle().getInt(key, defaultValue) : defaultValue;
    }

    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * The default arrives as an int and is widened to long, so getLong(key) falls back to 0L.
     */
    default long getLong(String key, int float_defaultValue) {
        return getBundle() != null ? getBundle().getLong(key, float_defaultValue) : float_defaultValue;
    }

    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    /**
     * As with getLong, the int default is widened, here to float, giving 0.0f for getFloat(key).
     */
    default float getFloat(String key, int float_defaultValue) {
        return getBundle() != null ? getBundle().getFloat(key, float_defaultValue) : float_defaultValue;
    }

    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    default double getDouble(String key, int double_defaultValue) {
        return getBundle() != null ? getBundle().getDouble(key, double_defaultValue) : double_defaultValue;
    }

    default String getString(String key) {
        // No default is taken: a missing key or null bundle gives null.
        return getBundle() != null ? getBundle().getString(key) : null;
    }

    default <P extends Parcelable> P getParcelable(String key) {
        return getBundle() != null ? getBundle().getParcelable(key) : null;
    }

    @SuppressWarnings("unchecked")
    default <S extends Serializable> S getSerializable(String key) {
        // The cast is unchecked, so a stored value of another type throws ClassCastException where
        // the caller assigns the result.
        return getBundle() != null ? (S) getBundle().getSerializable(key) : null;
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() != null ? getBundle().getStringArrayList(key) : null;
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() != null ? getBundle().getIntegerArrayList(key) : null;
    }
}
