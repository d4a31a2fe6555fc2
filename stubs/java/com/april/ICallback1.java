// Stand-in for the game engine's Java side: a callback with one argument.
package com.april;

public interface ICallback1<R, A> {
    R execute(A a);
}
