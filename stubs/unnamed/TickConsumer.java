/* Stand-in for the ad SDK's countdown tick callback. */
package unnamed;

public interface TickConsumer {
    void accept(int value);
}
