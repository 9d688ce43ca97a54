/*
 * Lists the two game modes, classic and scratch.
 */
package com.tornevio.framework.model;

public enum GameType {

    CLASSIC, SCRATCH;
}
