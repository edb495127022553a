// Stand-in for libGDX's Gdx: the backend stand-in sets these when it makes the game's view.
package com.badlogic.gdx;

public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
}
