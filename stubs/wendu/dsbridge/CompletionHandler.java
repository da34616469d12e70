// Stand-in for DSBridge's CompletionHandler (wendu.dsbridge), which no registry serves: hands a
// JavaScript-bridge method's result back to the page. The app's Kotlin callers use it without a type
// argument, so it takes none.
package wendu.dsbridge;

/**
 * Unlike DSBridge's own interface, this one lacks the no-argument complete() and the
 * setProgressData(value) that sends progress updates.
 */
public interface CompletionHandler {
    void complete(Object retValue);
}
