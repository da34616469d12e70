/*
 * Base for per-process startup work: subclasses receive the Application through the constructor
 * and put their setup in init().
 */
package com.quavafen.scan.application

import android.app.Application

/**
 * 应用级初始化
 */
abstract class AppInitializer(application: Application) {

    /**
     * Application
     */
    protected var application: Application

    /**
     * 应用级初始化
     */
    abstract fun init()

    init {
        this.application = application
    }
}
