// Stand-in for libGDX's Box2D Fixture: a jbox2d Fixture carries it as its user data, and it
// carries the game's.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	private Object userData;

	Fixture(org.jbox2d.dynamics.Fixture fixture) {
		fixture.setUserData(this);
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
