package com.tencent.ysdk.shell;

/**
 * What started a reported login.
 */
public enum ReportAction {
    Click
}
