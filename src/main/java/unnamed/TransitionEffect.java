/*
 * Typed by the data it shows, an effect gets that data and a DrawableHolder, may read the old
 * drawable through getCurrentDrawable, and puts the new one in through setDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An animated change from the drawable a holder shows to a new one.
 */
public interface TransitionEffect<T> {

  /** Where the drawable is shown: a view, or whatever holds one. */
  interface DrawableHolder {
    Drawable getCurrentDrawable();

    void setDrawable(Drawable drawable);
  }

  /** Shows {@code data} in {@code holder}; true when the effect set it, false to leave that to the caller. */
  boolean transition(T data, DrawableHolder holder);
}
