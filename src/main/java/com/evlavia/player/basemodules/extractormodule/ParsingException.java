/*
 * Checked exception for parsing failures that carries a message, an underlying cause, or both, so
 * callers must catch or declare it.
 */
package com.evlavia.player.basemodules.extractormodule;

public final class ParsingException extends Exception {
    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(Throwable cause) {
        super(cause);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
