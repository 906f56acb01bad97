/*
 * Declares the two callbacks a feedback screen gets: a successful submit, or a message to show.
 */
package feedback;

public interface FeedbackView {
    void onSubmitSuccess();

    void onMessage(String message);
}
