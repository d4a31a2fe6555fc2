package com.tencent.ysdk.shell;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A server answer: the JSON object of its body.
 */
public class HttpResponse extends JSONObject {
    public HttpResponse(String body) throws JSONException {
        super(body);
    }
}
