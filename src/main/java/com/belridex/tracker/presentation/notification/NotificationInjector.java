package com.belridex.tracker.presentation.notification;

import com.belridex.tracker.DialogNavigator;
import com.belridex.tracker.recorder.ScheduledTrackRecorder;
import com.belridex.tracker.recorder.ManualTrackRecorder;

/**
 * One static setter per field of NotificationActivity. Each assigns the given object directly,
 * with no null check, and the setter name need not match the field name.
 */
public final class NotificationInjector
{
  public static void injectTracker(NotificationActivity paramNotificationActivity, DialogNavigator paramHelper)
  {
    paramNotificationActivity.navigator = paramHelper;
  }
  
  public static void injectHelper(NotificationActivity paramNotificationActivity, ScheduledTrackRecorder paramScheduledTrackRecorder)
  {
    paramNotificationActivity.scheduledTrackRecorder = paramScheduledTrackRecorder;
  }
  
  public static void injectNotifier(NotificationActivity paramNotificationActivity, ManualTrackRecorder paramManualTrackRecorder)
  {
    paramNotificationActivity.trackRecorder = paramManualTrackRecorder;
  }
}
