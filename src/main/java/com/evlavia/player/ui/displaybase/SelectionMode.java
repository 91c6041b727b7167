/*
 * Choice between selecting one item at a time or several.
 */
package com.evlavia.player.ui.displaybase;

public enum SelectionMode {
    SINGLE,
    MULTI
}
