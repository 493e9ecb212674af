package com.galnetra.saomdas;

/**
 * Empty holder class; the nested permission names live in Manifest$permission.
 */
public final class Manifest {
    
}
