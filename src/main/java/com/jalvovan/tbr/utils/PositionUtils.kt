package com.jalvovan.tbr.utils

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.location.LocationManager

/**
 * Location updates from the system LocationManager (network first, then GPS).
 */
object PositionUtils {

    private var locationManager: LocationManager? = null

    /**
     * Delivers the last known position at once, if any, then further updates until
     * unRegisterLocation. The caller must hold a location permission.
     */
    @SuppressLint("MissingPermission")
    fun registerLocation(context: Context, listener: LocationListener) {
        val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        locationManager = manager
        val provider = listOf(LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER)
            .firstOrNull { manager.isProviderEnabled(it) } ?: return
        manager.getLastKnownLocation(provider)?.let { listener.onLocationChanged(it) }
        manager.requestLocationUpdates(provider, 1000L, 0f, listener)
    }

    fun unRegisterLocation(listener: LocationListener) {
        locationManager?.removeUpdates(listener)
    }
}
