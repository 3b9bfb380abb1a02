package com.belridex.tracker.presentation.notification;

import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;

/**
 * One static setter per field of NotificationActivity. Each assigns the given object directly,
 * with no null check, and each setter is named for the field it sets.
 */
public final class NotificationInjector
{
  public static void injectNavigator(NotificationActivity paramNotificationActivity, DialogNavigator navigator)
  {
    paramNotificationActivity.navigator = navigator;
  }
  
  public static void injectScheduledTrackRecorder(NotificationActivity paramNotificationActivity, ScheduledTrackRecorder paramScheduledTrackRecorder)
  {
    paramNotificationActivity.scheduledTrackRecorder = paramScheduledTrackRecorder;
  }
  
  public static void injectTrackRecorder(NotificationActivity paramNotificationActivity, ManualTrackRecorder paramManualTrackRecorder)
  {
    paramNotificationActivity.trackRecorder = paramManualTrackRecorder;
  }
}
