package com.norrevex.android.lib.widget.bubble;

/**
 * The side of a bubble that its arrow points from.
 */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
