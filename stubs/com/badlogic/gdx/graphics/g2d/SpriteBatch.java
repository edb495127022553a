// Stand-in for libGDX's SpriteBatch: the renderer is not rebuilt, so its draws paint nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

/**
 * Nothing checks the order of begin, draw and end here, unlike libGDX, which throws
 * IllegalStateException when these are called out of order.
 */
public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void setColor(Color tint) {
	}

	public void setColor(float r, float g, float b, float a) {
	}

	public void disableBlending() {
	}

	public void enableBlending() {
	}

	public void draw(Texture texture, float x, float y) {
	}

	public void draw(Texture texture, float x, float y, float width, float height) {
	}

	public void draw(Texture texture, float x, float y, float width, float height, int srcX,
			int srcY, int srcWidth, int srcHeight, boolean flipX, boolean flipY) {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY,
			float width, float height, float scaleX, float scaleY, float rotation) {
	}
}
