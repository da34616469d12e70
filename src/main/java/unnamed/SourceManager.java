/*
 * One eagerly built instance; source is volatile, so a value set on one thread is seen by the
 * others.
 */
package unnamed;

/** Holds where this run of the app came from: the authority of the app that opened it. */
public final class SourceManager {

  private static final SourceManager INSTANCE = new SourceManager();

  private volatile String source;

  private SourceManager() {
  }

  public static SourceManager getInstance() {
    return INSTANCE;
  }

  public void setSource(String source) {
    this.source = source;
  }
}
