/*
 * Marker event with no data, posted when a puzzle is solved.
 */
package com.tornevio.framework.event;

public class PuzzleSolvedEvent {
}
