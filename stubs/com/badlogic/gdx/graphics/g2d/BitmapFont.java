// Stand-in for libGDX's BitmapFont: opens its two files; the renderer is not rebuilt, so it draws
// no glyphs.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

public class BitmapFont {
	public BitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip) {
		fontFile.readBytes();
		imageFile.readBytes();
	}
}
