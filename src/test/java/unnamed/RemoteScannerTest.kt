/*
 * Checks the remote scanner's binder interface. A stub answers each getter with its own distinct
 * value, and the interface that asInterface returns must give back each value from the matching
 * method, so no two calls are mixed up.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteScannerTest {

    @Test
    fun eachCallCrossesTheBinderToItsOwnMethod() {
        val service = object : RemoteScanner.RemoteScannerStub() {
            override fun isEnabled() = true
            override fun getTitle() = "title"
            override fun getSummary() = "summary"
            override fun getLabel() = "label"
            override fun getToken() = "token"
            // The stub is its own binder, and that binder is what asInterface receives.
            override fun asBinder() = this
        }
        val client = RemoteScanner.RemoteScannerStub.asInterface(service)

        assertTrue(client.isEnabled)
        assertEquals(
            listOf("title", "summary", "label", "token"),
            listOf(client.title, client.summary, client.label, client.token)
        )
    }
}
