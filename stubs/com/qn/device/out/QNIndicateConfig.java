/* Stand-in for the body-fat scale SDK's QNIndicateConfig (com.qn.device.out), which no registry serves: QNBleApi only passes it on, so it has no members. */
package com.qn.device.out;

public class QNIndicateConfig {
}
