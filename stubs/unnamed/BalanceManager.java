/* Stand-in for the ad SDK's reward balance (no reward server: zero). */
package unnamed;

import java.math.BigDecimal;

public final class BalanceManager {
    private static final BalanceManager INSTANCE = new BalanceManager();

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public BigDecimal getBalance() {
        return BigDecimal.ZERO;
    }
}
