/*
 * Reports per-step progress of a task, then its final result.
 */
package com.tencent.ysdk.shell;

/**
 *
 * 进度监听
 *
 */
public interface ProgressListener {
    void onProgress(int step, int total, int progress);

    void onComplete(CommandResult result);
}
