package com.galnetra.saomdas;

/**
 * Holder class for the nested permission names.
 */
public final class Manifest {

    public static final class permission {
        /**
         * Permission name string for receiving cloud-to-device push messages, scoped by the app
         * package prefix.
         */
        public static final String C2D_MESSAGE = "com.galnetra.saomdas.permission.C2D_MESSAGE";
    }
}
