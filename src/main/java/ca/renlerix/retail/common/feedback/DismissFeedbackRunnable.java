package ca.renlerix.retail.common.feedback;

public final class DismissFeedbackRunnable implements Runnable {

    public final FeedbackTriangleApp viewModel;

    public DismissFeedbackRunnable(FeedbackTriangleApp viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        // The flag is set first, so it is already true while the prompt check runs.
        viewModel.setFeedbackPending(true);
        viewModel.checkAndShowPrompt();
    }
}
