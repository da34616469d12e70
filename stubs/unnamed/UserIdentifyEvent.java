/* Stand-in for the ad SDK's event that the user identity changed. */
package unnamed;

public class UserIdentifyEvent {
    private final int what;
    private final String userId;

    public UserIdentifyEvent(int what, String userId) {
        this.what = what;
        this.userId = userId;
    }
}
