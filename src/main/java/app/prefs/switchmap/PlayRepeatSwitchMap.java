/*
 * Builds a lookup array indexed by PreferenceStore.RepeatMode ordinal and sized to the number of
 * constants. REPEAT_NONE maps to 1, REPEAT_ALL to 2 and REPEAT_ONE to 3, and any other constant
 * keeps the array default of 0.
 */
package app.prefs.switchmap;

public final class PlayRepeatSwitchMap {

  // Case index of each repeat mode for switch statements
  public static final int[] $SwitchMap$com$evlavia$player$basemodules$sharepreference$AppPreferences$RepeatMode = new int[com.evlavia.player.basemodules.sharepreference.PreferenceStore.RepeatMode.values().length];

  static {
    // Filling the array by ordinal() keeps these case numbers tied to the constants even if their
    // declaration order changes.
    $SwitchMap$com$evlavia$player$basemodules$sharepreference$AppPreferences$RepeatMode[com.evlavia.player.basemodules.sharepreference.PreferenceStore.RepeatMode.REPEAT_NONE.ordinal()] = 1;
    $SwitchMap$com$evlavia$player$basemodules$sharepreference$AppPreferences$RepeatMode[com.evlavia.player.basemodules.sharepreference.PreferenceStore.RepeatMode.REPEAT_ALL.ordinal()] = 2;
    $SwitchMap$com$evlavia$player$basemodules$sharepreference$AppPreferences$RepeatMode[com.evlavia.player.basemodules.sharepreference.PreferenceStore.RepeatMode.REPEAT_ONE.ordinal()] = 3;
  }
}
