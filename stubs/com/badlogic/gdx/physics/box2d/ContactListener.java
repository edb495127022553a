// Stand-in for libGDX's Box2D ContactListener: the World stand-in calls it from jbox2d's.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	public void beginContact(Contact contact);

	public void endContact(Contact contact);

	public void preSolve(Contact contact, Manifold oldManifold);

	public void postSolve(Contact contact, ContactImpulse impulse);
}
