package unnamed;

import java.math.BigDecimal;

/** Stand-in for the ad SDK's reward balance (no reward server: zero). */
public final class BalanceManager {
    private static final BalanceManager INSTANCE = new BalanceManager();

    public static BalanceManager getInstance() {
        return INSTANCE;
    }

    public BigDecimal getBalance() {
        return BigDecimal.ZERO;
    }
}
