/*
 * Callback interface reporting an operation's success, cancellation, failure or progress value.
 */
package com.ixvonia.main;

public interface ResultListener {
    void onSuccess();

    void onCancel();

    void onFailure();

    void onProgress(int progress);
}
