/*
 * Holds the C2D_MESSAGE permission name as a public static constant string.
 */
package com.syterio.ExploreHyd;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.javapapers.android.permission.C2D_MESSAGE";
    }
}
