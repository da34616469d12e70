/*
 * Deletes one file or empty directory by path, and gives false for a null path.
 */
package com.obraren.tool.utils

import java.io.File

object FileUtils {

    /** Deletes the file at [path]; true only when it was there and is gone. */
    @JvmStatic
    fun deleteFile(path: String?): Boolean = path != null && File(path).delete()
}
