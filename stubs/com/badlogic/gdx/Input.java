// Stand-in for libGDX's Input: the processor that gets the view's touches.
package com.badlogic.gdx;

public interface Input {
	public void setInputProcessor(InputProcessor processor);
}
