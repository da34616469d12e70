/* Stand-in for the ad SDK's status: its state and description. */
package unnamed;

public class StatusInfo {
    private final String state;
    private final String desc;

    public StatusInfo(String state, String desc) {
        this.state = state;
        this.desc = desc;
    }

    public String getState() {
        return state;
    }

    public String getDesc() {
        return desc;
    }
}
