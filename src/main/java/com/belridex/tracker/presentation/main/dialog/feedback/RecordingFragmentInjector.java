package com.belridex.tracker.presentation.main.dialog.feedback;

/**
 * injectMembers casts the object returned by j() to this type.
 */
public interface RecordingFragmentInjector {

  void injectFragment(FeedbackDialogFragment feedbackDialogFragment);
}
