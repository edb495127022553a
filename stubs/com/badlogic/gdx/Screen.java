// Stand-in for libGDX's Screen: one screen of a Game.
package com.badlogic.gdx;

public interface Screen {
	public void show();

	public void render(float delta);

	public void resize(int width, int height);

	public void hide();
}
