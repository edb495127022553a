package com.melvinix.basket.object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * A thing of the level, and the user data of its fixture. name is the level's tag for it; id is
 * its id in the level.
 */
public class Item {

	public String name;
	public String id;
	public Body body;
	public Texture texture;
	public Vector2 initialPosition = new Vector2();
	public float initialAngle = 0;
	public Vector2 initialLinearVelocity = new Vector2();
	public float initialAngularVelocity = 0;

	public Item(String tag) {
		this.name = tag;
	}

	/**
	 * A wall does nothing when touched.
	 */
	public void contacted(Item item) {
	}

	/**
	 * Puts the body back to its initial pose and speeds.
	 */
	public void reset() {
		body.setTransform(initialPosition, initialAngle);
		body.setLinearVelocity(initialLinearVelocity);
		body.setAngularVelocity(initialAngularVelocity);
	}
}
