/*
 * Holds a static table that turns a TrackType into a small case number.
 */
package com.belridex.tracker.presentation.main.trackstab.map;

import com.belridex.tracker.model.types.TrackType;

// Ordinal lookup used when switching over track types.
public final class TrackTypeSwitchMap {
  /**
   * Indexed by ordinal and sized to every TrackType; for example TRACK.ordinal() maps to 1, and
   * any constant not set below stays 0.
   */
  public static final int[] $SwitchMap$com$belridex$tracker$model$track$TrackType = new int[TrackType.values().length];

  static {
    $SwitchMap$com$belridex$tracker$model$track$TrackType[TrackType.TRACK.ordinal()] = 1;
    $SwitchMap$com$belridex$tracker$model$track$TrackType[TrackType.SCHEDULED_TRACK.ordinal()] = 2;
    $SwitchMap$com$belridex$tracker$model$track$TrackType[TrackType.IMPORTED_TRACK.ordinal()] = 3;
  }
}
