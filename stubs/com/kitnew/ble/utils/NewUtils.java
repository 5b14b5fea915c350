/* Stand-in for the body-fat scale SDK's NewUtils (com.kitnew.ble.utils), which no registry serves: only the members QNBleApi calls. */
package com.kitnew.ble.utils;

/**
 * The vendor's decoding of config files, server replies and signed data. This stand-in decodes
 * nothing: every input comes back as unreadable (null), which QNBleApi reports as a file or data
 * it cannot use.
 */
public class NewUtils {

    public static String jiem(String encoded) {
        return null;
    }
}
