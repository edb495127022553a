// Stand-in for libGDX's GL10: the renderer is not rebuilt, so an implementation paints nothing.
package com.badlogic.gdx.graphics;

public interface GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClearColor(float red, float green, float blue, float alpha);

	public void glClear(int mask);

	public void glViewport(int x, int y, int width, int height);
}
