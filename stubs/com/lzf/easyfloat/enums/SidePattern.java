/*
 * Stand-in for EasyFloat (com.lzf.easyfloat.enums.SidePattern): where a float goes after it is
 * dragged.
 */
package com.lzf.easyfloat.enums;

public enum SidePattern {
    /** Stays where it was let go. */
    DEFAULT,
    /** Moves to the nearest of the left and right edges. */
    RESULT_HORIZONTAL,
    /** Moves to the nearest edge. */
    RESULT_SIDE
}
