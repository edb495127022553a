// Stand-in for libGDX's scene2d Layout: an actor that can report its sizes.
package com.badlogic.gdx.scenes.scene2d;

public interface Layout {
	public void layout();

	public void invalidate();

	public float getMinWidth();

	public float getMinHeight();

	public float getPrefWidth();

	public float getPrefHeight();

	public float getMaxWidth();

	public float getMaxHeight();
}
