// Stand-in for the game engine's Java side: the engine's running activity.
package com.april;

public class NativeInterface {
    public static Activity aprilActivity;
}
