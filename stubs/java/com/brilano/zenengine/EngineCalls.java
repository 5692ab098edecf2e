// Stand-in for the game's native engine, its Java side: hands over and forgets the callbacks that
// stubs/native/zenengine.c recorded, one "call@thread name" a line.
package com.brilano.zenengine;

public class EngineCalls {
	public static native String takeCalls();
}
