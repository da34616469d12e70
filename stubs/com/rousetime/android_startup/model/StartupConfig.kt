// Stand-in for android-startup's StartupConfig and LoggerLevel (com.rousetime.android_startup.model),
// which no registry serves: the settings StartupManager runs with.
package com.rousetime.android_startup.model

enum class LoggerLevel { NONE, DEBUG }

/** [awaitTimeout]: how long, in ms, start() waits at most for the tasks that asked the main thread to wait. */
class StartupConfig private constructor(val loggerLevel: LoggerLevel, val awaitTimeout: Long) {

    class Builder {
        private var loggerLevel = LoggerLevel.NONE
        private var awaitTimeout = 10_000L

        fun setLoggerLevel(level: LoggerLevel) = apply { loggerLevel = level }

        fun setAwaitTimeout(millis: Long) = apply { awaitTimeout = millis }

        fun build() = StartupConfig(loggerLevel, awaitTimeout)
    }
}
