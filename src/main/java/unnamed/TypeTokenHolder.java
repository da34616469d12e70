package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeTokenHolder {
    @NotNull
    private static final kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<Object> objectTypeToken = new kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<Object>() {
    };

    @NotNull
    public static final kotlin.reflect.jvm.internal.impl.descriptors.a.a_2<Object> getObjectTypeToken() {
        return objectTypeToken;
    }
}
