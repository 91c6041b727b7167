/*
 * Checked exception that carries only a message.
 */
package com.evlavia.player.basemodules.adssetting;

public final class UnknownException extends Exception {
    public UnknownException(String message) {
        super(message);
    }
}
