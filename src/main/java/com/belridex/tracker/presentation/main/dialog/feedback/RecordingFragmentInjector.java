package com.belridex.tracker.presentation.main.dialog.feedback;

/**
 * injectMembers casts the object returned by generatedComponent() to this type.
 */
public interface RecordingFragmentInjector {

  void injectFragment(FeedbackDialogFragment feedbackDialogFragment);
}
