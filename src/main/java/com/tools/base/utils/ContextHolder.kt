/*
 * One eagerly made holder. init replaces whatever attach stored, and getContext before either call
 * throws UninitializedPropertyAccessException.
 */
package com.tools.base.utils

import android.app.Application
import android.content.Context

/** Holds the app's context: the base context from attachBaseContext, then the Application. */
class ContextHolder private constructor() {

    private lateinit var context: Context

    fun attach(base: Context) {
        context = base
    }

    fun init(application: Application) {
        context = application
    }

    fun getContext(): Context = context

    companion object {
        private val instance = ContextHolder()

        @JvmStatic
        fun getInstance(): ContextHolder = instance
    }
}
