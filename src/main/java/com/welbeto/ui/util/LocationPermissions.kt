/*
 * Checks whether the app holds location permission and stores a flag in private shared preferences
 * recording whether location permission was already requested. The checks read the current grant
 * state on each call. The flag persists until setLocationPermissionRequested changes it. The
 * object at the end exposes the checks without extension syntax.
 */
package com.welbeto.ui.util

import android.Manifest
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

fun Context.hasCoarseLocationPermission(): Boolean {
    return (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED)
}

/**
 * True when either fine or coarse location is granted, so a user who allowed only approximate
 * location still passes.
 */
fun Context.hasLocationPermission(): Boolean {
    return (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED)
            || (ContextCompat.checkSelfPermission(
        this,
        Manifest.permission.ACCESS_COARSE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED)
}

private const val permissionsPrefsName = "com.welbeto.permissions"
private const val locationAskedKey = "location-permissions-already-asked"

/**
 * Returns false until the flag has been written, so a fresh install reads as never asked.
 */
fun wasLocationPermissionRequested(context: Context): Boolean {
    return context.getSharedPreferences(permissionsPrefsName, MODE_PRIVATE)
        .getBoolean(locationAskedKey, false)
}

fun setLocationPermissionRequested(context: Context, value: Boolean) {
    context.getSharedPreferences(permissionsPrefsName, MODE_PRIVATE)
        .edit()
        .putBoolean(locationAskedKey, value)
        .apply()
}

/**
 * The permission checks above in the form that screens call them: LocationPermissions.x(context).
 */
object LocationPermissions {
    fun hasLocationPermission(context: Context) = context.hasLocationPermission()

    fun hasCoarseLocationPermission(context: Context) = context.hasCoarseLocationPermission()
}
