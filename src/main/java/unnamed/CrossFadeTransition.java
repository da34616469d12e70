/*
 * Replaces a holder's drawable with a TransitionDrawable that animates from the current image to
 * the new one over the given duration in milliseconds.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

public class CrossFadeTransition implements TransitionEffect<Drawable> {

  private final int duration;
  private final boolean crossFadeEnabled;

  public CrossFadeTransition(int duration, boolean crossFadeEnabled) {
    this.duration = duration;
    this.crossFadeEnabled = crossFadeEnabled;
  }

  @Override
  public boolean transition(Drawable data, TransitionEffect.DrawableHolder holder) {
    Drawable previous = holder.getCurrentDrawable();
    // With no current drawable, a transparent layer takes its place, so the new image fades in
    // from nothing.
    if (previous == null) {
      previous = new ColorDrawable(Color.TRANSPARENT);
    }

    TransitionDrawable drawable = new TransitionDrawable(
        new Drawable[] { previous, data });
    drawable.setCrossFadeEnabled(crossFadeEnabled);
    drawable.startTransition(duration);
    holder.setDrawable(drawable);
    return true;
  }
}
