package events;

/**
 * The sleep timer asks the player to pause.
 */
public final class PauseMusicByAlarmEvent {
}
