// Stand-in for libGDX's ApplicationListener: what the backend stand-in calls on the game.
package com.badlogic.gdx;

public interface ApplicationListener {
	public void create();

	public void resize(int width, int height);

	public void render();
}
