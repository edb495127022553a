// Stand-in for libGDX's Sound. The device's speaker is not rebuilt: play() makes no sound.
package com.badlogic.gdx.audio;

public interface Sound {
	public void play();
}
