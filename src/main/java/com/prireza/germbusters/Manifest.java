/*
 * Exposes the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.prireza.germbusters;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.prireza.germbusters.permission.C2D_MESSAGE";
    }
}
