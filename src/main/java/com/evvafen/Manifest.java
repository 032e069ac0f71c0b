/*
 * Holds the permission name string as a static constant for code to reference.
 */
package com.evvafen;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE =
                "com.jiadisw.permission.JPUSH_MESSAGE";
    }
}
