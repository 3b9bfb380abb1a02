/*
 * Declares the single injection entry point that fills a NotificationActivity's fields.
 */
package com.belridex.tracker.presentation.notification;

public interface NotificationComponent {
  void inject(NotificationActivity notificationActivity);
}
