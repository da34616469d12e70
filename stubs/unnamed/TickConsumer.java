package unnamed;

/** Stand-in for the ad SDK's countdown tick callback. */
public interface TickConsumer {
    void accept(int value);
}
