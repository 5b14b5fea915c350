/* Stand-in for the body-fat scale SDK's ScanRecord (com.qingniu.qnble.scanner), which no registry serves: only the members QNBleApi calls. */
package com.qingniu.qnble.scanner;

/**
 * The raw advertisement bytes of a scanned device.
 */
public class ScanRecord {

    private final byte[] bytes;

    private ScanRecord(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        return scanRecord == null ? null : new ScanRecord(scanRecord);
    }
}
