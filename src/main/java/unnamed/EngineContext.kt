/*
 * Wraps the application context, or the given context when that is null; the private constructor
 * leaves from as the only way in.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper

/** The application context that ScanApplication hands to the scanner engine's licence init. */
class EngineContext private constructor(base: Context) : ContextWrapper(base) {
    companion object {
        @JvmStatic
        fun from(context: Context) = EngineContext(context.applicationContext ?: context)
    }
}
