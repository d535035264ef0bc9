/*
 * A bare result holder with no constructor of its own, so any field left unset stays null, zero or
 * false.
 */
package com.dalvebex.cube.cubecore.layout;

/** A text cut to fit: the part kept, its line count, and whether text was cut off. */
public class CKPartedText {
    public CharSequence partedString;
    public int lineCnt;
    public boolean overflowFlag;
}
