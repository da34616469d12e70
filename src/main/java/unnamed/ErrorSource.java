package unnamed;

public abstract class ErrorSource {

  protected ErrorSource() {
    // Default protected constructor
  }

  /**
   * Provides the throwable of this error source.
   *
   * @return the throwable
   */
  protected abstract Throwable getThrowable();
}
