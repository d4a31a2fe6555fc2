// Stand-in for the channel SDK: the token a login answers with.
package com.torlavio.sdk.verify;

public class UToken {
    private final String userID;
    private final String token;

    public UToken(String userID, String token) {
        this.userID = userID;
        this.token = token;
    }

    @Override
    public String toString() {
        return "userID=" + userID + " token=" + token;
    }
}
