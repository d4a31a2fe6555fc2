package com.tencent.ysdk.shell;

import java.util.UUID;

/**
 * The phone verification session of this run, named by a random id.
 */
public class PhoneSession {
    private static final PhoneSession instance = new PhoneSession();
    private final String sessionId = UUID.randomUUID().toString();

    public static PhoneSession getInstance() {
        return instance;
    }

    public String getSessionId() {
        return sessionId;
    }
}
