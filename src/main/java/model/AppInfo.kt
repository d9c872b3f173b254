package model

import android.content.pm.PackageInfo

/**
 * A selected app: its package name and the package it was listed from.
 */
class AppInfo(@JvmField val key: String, @JvmField val value: PackageInfo)
