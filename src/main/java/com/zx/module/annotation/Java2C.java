/*
 * Neither annotation sets a retention, so both are left out of runtime reflection.
 */
package com.zx.module.annotation;

/**
 * Marks the classes and methods whose bodies live in native code.
 */
public @interface Java2C {

    @interface Method2C {
    }
}
