/* Stand-in for the ad SDK's status event posted on EventBus. */
package unnamed;

public class StatusEvent {
    private final int what;
    private final StatusInfo data;

    public StatusEvent(int what, StatusInfo data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public StatusInfo getData() {
        return data;
    }
}
