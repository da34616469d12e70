/*
 * Shares one Gson TypeToken for Object, built once as an anonymous subclass so that Gson can read
 * its type argument.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeTokenHolder {
    @NotNull
    private static final com.google.gson.reflect.TypeToken<Object> objectTypeToken = new com.google.gson.reflect.TypeToken<Object>() {
    };

    @NotNull
    public static final com.google.gson.reflect.TypeToken<Object> getObjectTypeToken() {
        return objectTypeToken;
    }
}
