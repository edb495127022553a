// Stand-in for libGDX's Camera: where a Stage's view is centred.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Vector3;

public class Camera {
	public final Vector3 position = new Vector3();
}
