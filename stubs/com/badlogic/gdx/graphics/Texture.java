// Stand-in for libGDX's Texture: the renderer is not rebuilt, so it keeps only the image's size,
// read from the image file, and counts the textures made and not yet disposed.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;

public class Texture {
	private static int managed;
	private boolean disposed;
	private final int width;
	private final int height;

	public Texture(FileHandle file) {
		byte[] image = file.readBytes();
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(image, 0, image.length, options);
		width = options.outWidth;
		height = options.outHeight;
		managed++;
	}

	public void dispose() {
		if (!disposed) managed--;
		disposed = true;
	}

	public static int getNumManagedTextures() {
		return managed;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
