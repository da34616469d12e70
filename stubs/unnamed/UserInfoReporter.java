/* Stand-in for the ad SDK's user info report (no ad server: nothing is sent). */
package unnamed;

public final class UserInfoReporter {
    private UserInfoReporter() {
    }

    public static void report(String aliUserId, String userNick, String phone, String mustangUserNum) {
    }
}
