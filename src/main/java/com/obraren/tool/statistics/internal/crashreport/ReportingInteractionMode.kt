package com.obraren.tool.statistics.internal.crashreport

/** How the user learns of a crash report. */
enum class ReportingInteractionMode {
    /** A notification tells of the crash; the report is kept and sent on the next start. */
    NOTIFICATION
}
