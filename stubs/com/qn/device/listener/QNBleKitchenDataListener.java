/* Stand-in for the body-fat scale SDK's QNBleKitchenDataListener (com.qn.device.listener), which no registry serves: QNBleApi only passes it on and the app never implements it, so it has no members. */
package com.qn.device.listener;

public interface QNBleKitchenDataListener {
}
