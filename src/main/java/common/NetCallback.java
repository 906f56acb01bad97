/*
 * Two hooks a view implements to show and hide progress around a request.
 */
package common;

/**
 * Begin and finish of a request, for views that show progress.
 */
public interface NetCallback {
    void onBegin();

    void onFinish();
}
