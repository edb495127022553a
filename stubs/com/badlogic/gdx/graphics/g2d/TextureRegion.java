// Stand-in for libGDX's TextureRegion: here always a whole texture.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	private Texture texture;
	private int regionWidth;
	private int regionHeight;

	public TextureRegion() {
	}

	public TextureRegion(Texture texture) {
		this.texture = texture;
		regionWidth = texture.getWidth();
		regionHeight = texture.getHeight();
	}

	public TextureRegion(TextureRegion region) {
		texture = region.texture;
		regionWidth = region.regionWidth;
		regionHeight = region.regionHeight;
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}
}
