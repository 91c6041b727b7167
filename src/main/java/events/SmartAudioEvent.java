package events;

/**
 * Turns the player's own handling of audio focus on or off.
 */
public final class SmartAudioEvent {
    public final boolean isSmartAudio;

    public SmartAudioEvent(boolean isSmartAudio) {
        this.isSmartAudio = isSmartAudio;
    }
}
