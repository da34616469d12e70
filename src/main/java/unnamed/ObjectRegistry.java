/*
 * Holds a single static map from string keys to objects, shared process-wide.
 */
package unnamed;

import java.util.HashMap;

/**
 * 全局状态的存储控制类
 */
public class ObjectRegistry {

    private static final HashMap<String, Object> cache = new HashMap<>();

    public static void reset() {
    }
}
