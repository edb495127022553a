// Stand-in for libGDX's InputProcessor: touches in view pixels, y down. True when taken.
package com.badlogic.gdx;

public interface InputProcessor {
	public boolean touchDown(int x, int y, int pointer, int button);

	public boolean touchUp(int x, int y, int pointer, int button);

	public boolean touchDragged(int x, int y, int pointer);
}
