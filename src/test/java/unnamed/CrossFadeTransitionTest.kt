/*
 * Checks that the cross-fade puts a TransitionDrawable into the holder, with the shown drawable as
 * its first layer and the new one as its second. When nothing is shown, the first layer is a
 * transparent ColorDrawable. Holder is a minimal DrawableHolder that keeps the last drawable set.
 */
package unnamed

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrossFadeTransitionTest {

    private class Holder(var shown: Drawable?) : TransitionEffect.DrawableHolder {
        override fun getCurrentDrawable() = shown
        override fun setDrawable(drawable: Drawable) { shown = drawable }
    }

    @Test
    fun fadesFromTheShownDrawableOrFromTransparentWhenNoneIsShown() {
        val old = ColorDrawable(Color.RED)
        val new = ColorDrawable(Color.BLUE)
        val transition = CrossFadeTransition(300, true)

        val holder = Holder(old)
        // The call must return true and leave the holder showing a TransitionDrawable that fades
        // from old to new.
        assertTrue(transition.transition(new, holder))
        val fade = holder.shown as TransitionDrawable
        assertSame(old, fade.getDrawable(0))
        assertSame(new, fade.getDrawable(1))

        val empty = Holder(null)
        transition.transition(new, empty)
        val fromNothing = empty.shown as TransitionDrawable
        // With nothing shown, layer 0 is a ColorDrawable of Color.TRANSPARENT, so the fade starts
        // from an empty view.
        assertEquals(Color.TRANSPARENT, (fromNothing.getDrawable(0) as ColorDrawable).color)
        assertSame(new, fromNothing.getDrawable(1))
    }
}
