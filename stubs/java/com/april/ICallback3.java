// Stand-in for the game engine's Java side: a callback with three arguments.
package com.april;

public interface ICallback3<R, A, B, C> {
    R execute(A a, B b, C c);
}
