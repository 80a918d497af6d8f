// Stand-in for the GMS ObjectWrapper: wraps an object and gives it back.
package com.google.android.gms.dynamic;

import wrappers.WrappedObject;

public final class ObjectWrapper implements WrappedObject {
    private final Object wrapped;

    private ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static WrappedObject wrap(Object o) {
        return new ObjectWrapper(o);
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(WrappedObject w) {
        return w == null ? null : (T) ((ObjectWrapper) w).wrapped;
    }
}
