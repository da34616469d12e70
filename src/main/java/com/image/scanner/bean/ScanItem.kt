package com.image.scanner.bean

/**
 * One entry of the scan-type chooser: type is the scanType the camera screen receives.
 */
data class ScanItem(val type: String, val title: String, val desc: String, val icon: Int)
