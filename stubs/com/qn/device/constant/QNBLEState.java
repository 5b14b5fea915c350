/* Stand-in for the body-fat scale SDK's QNBLEState (com.qn.device.constant), which no registry serves: only the members QNBleApi calls. */
package com.qn.device.constant;

/**
 * The phone's Bluetooth state; QNBleApi.getCurSystemBleState reports the ordinal.
 */
public enum QNBLEState {
    Unknown,
    Unsupported,
    Unauthiorized,
    PoweredOff,
    PoweredOn
}
