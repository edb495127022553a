// Stand-in for libGDX's Box2D ContactFilter: the World stand-in asks it from jbox2d's.
package com.badlogic.gdx.physics.box2d;

public interface ContactFilter {
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB);
}
