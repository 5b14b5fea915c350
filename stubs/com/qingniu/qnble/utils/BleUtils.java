/* Stand-in for the body-fat scale SDK's BleUtils (com.qingniu.qnble.utils), which no registry serves: only the members QNBleApi calls, plus the no-scale report its connection stand-ins share. */
package com.qingniu.qnble.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Bluetooth checks, asked of the system.
 */
public class BleUtils {

    public static final String EXTRA_CONNECTION_STATE = "extra_connection_state";
    public static final String EXTRA_ERROR_CODE = "extra_error_code";
    public static final int STATE_DISCONNECTED = 0;

    public static BluetoothAdapter getBluetoothAdapter(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    /**
     * True when the system has a Bluetooth adapter.
     */
    public static boolean isSupportBLE(Context context) {
        return getBluetoothAdapter(context) != null;
    }

    public static boolean isEnable(Context context) {
        BluetoothAdapter adapter = getBluetoothAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean hasBlePermission(Context context) {
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? Manifest.permission.BLUETOOTH_CONNECT : Manifest.permission.BLUETOOTH;
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isLocationOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * No scale answers here: a connection attempt ends as timed out (error code GATT_FAILURE),
     * then disconnected.
     */
    public static void reportNoScale(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        Intent timeout = new Intent("com.qingniu.ble.BROADCAST_CONNECT_OUTTIME");
        timeout.putExtra(EXTRA_ERROR_CODE, BluetoothGatt.GATT_FAILURE);
        manager.sendBroadcast(timeout);
        Intent state = new Intent("com.qingniu.ble.BROADCAST_CONNECTION_STATE");
        state.putExtra(EXTRA_CONNECTION_STATE, STATE_DISCONNECTED);
        manager.sendBroadcast(state);
    }
}
