/*
 * Receives a result as one key and value string pair.
 */
package com.tencent.ysdk.shell;

public interface ResultCallback {
  void onResult(String key, String value);
}
