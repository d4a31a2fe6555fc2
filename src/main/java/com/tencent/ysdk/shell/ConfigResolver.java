/*
 * Receives a JSON array of configs through its single resolve method.
 */
package com.tencent.ysdk.shell;

import org.json.JSONArray;

public interface ConfigResolver {
    void resolve(JSONArray configs);
}
