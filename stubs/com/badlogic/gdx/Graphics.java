// Stand-in for libGDX's Graphics: the game view's size, the time between frames and GL.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public interface Graphics {
	public int getWidth();

	public int getHeight();

	public float getDeltaTime();

	public GL10 getGL10();
}
