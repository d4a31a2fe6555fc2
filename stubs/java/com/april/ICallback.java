// Stand-in for the game engine's Java side: a callback without arguments.
package com.april;

public interface ICallback<R> {
    R execute();
}
