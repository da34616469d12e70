package com.image.scanner.bean

/**
 * One filter of FilterAdapter: its title and icon.
 */
data class FilterItemBean(val title: String, val icon: Int)
