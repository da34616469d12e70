package com.member

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.image.scanner.R
import com.liquid.capabl.idleUntil
import com.liquid.capabl.server.BackendServer
import com.liquid.capabl.startApp
import com.member.actvity.UnLockFinishActivity
import com.member.actvity.UnlockResultActivity
import com.member.dialog.UnLockFinishDialog
import com.member.dialog.UnlockResultDialog
import com.web.NormalWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UnlockMemberProcessTest {

    /**
     * Field initializers run in order, so this runs before the host below is built, and the host
     * finds ARouter and the context holder ready.
     */
    private val app = startApp()
    private lateinit var server: BackendServer
    private val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * Counts how often the process reports a pass; the tests expect exactly 0 or 1.
     */
    private var unlocked = 0

    @Before
    fun setUp() {
        server = BackendServer.start()
    }

    /**
     * Only a weak reference to the host is passed; the test's own field keeps the activity
     * reachable.
     */
    private fun start() = UnlockMemberProcess.start(WeakReference(host)) { unlocked++ }

    @After
    fun tearDown() {
        BackendServer.setMember(false)
        server.stop()
    }

    private inline fun <reified T : Fragment> shown(): List<T> =
        host.supportFragmentManager.fragments.filterIsInstance<T>().filter { it.isAdded }

    /**
     * requireView throws when the dialog has no view yet, and !! fails the test when the id is not
     * in the layout.
     */
    private fun click(dialog: Fragment, id: Int) = dialog.requireView().findViewById<View>(id)!!.performClick()

    @Test
    fun memberPassesAtOnce() {
        BackendServer.setMember(true)
        start()
        idleUntil { unlocked == 1 }
        // A member never sees the offer dialog.
        assertTrue(shown<UnlockResultDialog>().isEmpty())
    }

    @Test
    fun nonMemberWatchesTheRewardedAdThenPasses() {
        start()
        idleUntil { shown<UnlockResultDialog>().isNotEmpty() }
        // The offer is showing, but nothing has passed before the user chooses.
        assertEquals(0, unlocked)
        click(shown<UnlockResultDialog>().single(), R.id.tv_video)

        // the stand-in ad loads, shows and closes; the finish dialog comes once, after 500 ms
        idleUntil { shown<UnLockFinishDialog>().isNotEmpty() }
        // One more second of looper time, past the 500 ms delay, so single() would fail if a
        // second finish dialog followed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val finish = shown<UnLockFinishDialog>().single()
        // The offer dialog is gone by the time the finish dialog shows.
        assertTrue(shown<UnlockResultDialog>().isEmpty())
        click(finish, R.id.tv_result)
        // Tapping the finish dialog's button is what reports the pass.
        assertEquals(1, unlocked)
    }

    @Test
    fun withoutAnAnswerTheOfferShowsAndLeadsToTheMemberPage() {
        // With the server down the membership check gets no answer, and the offer is still shown.
        server.stop()
        start()
        idleUntil { shown<UnlockResultDialog>().isNotEmpty() }
        click(shown<UnlockResultDialog>().single(), R.id.tv_ad)
        // The offer's ad button opens the member page as a NormalWebViewActivity start, and
        // nothing passes.
        assertEquals(NormalWebViewActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertEquals(0, unlocked)
    }

    @Test
    fun activityFormsCloseOnTheirButtons() {
        // Each activity form is paired with the button that must close it.
        for ((type, button) in listOf(UnlockResultActivity::class.java to R.id.tv_video, UnLockFinishActivity::class.java to R.id.tv_result)) {
            val screen = Robolectric.buildActivity(type).setup().get()
            screen.findViewById<View>(button)!!.performClick()
            assertTrue(type.simpleName, screen.isFinishing)
        }
    }
}
