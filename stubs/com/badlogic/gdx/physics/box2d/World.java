// Stand-in for libGDX's Box2D World, handing on to jbox2d's World, which does the physics. The
// game's ContactListener and ContactFilter are called by jbox2d's contacts, with the fixtures in
// the order that jbox2d gives them.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class World {
	private final org.jbox2d.dynamics.World world;

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef body = new org.jbox2d.dynamics.BodyDef();
		body.type = def.type == BodyDef.BodyType.DynamicBody ? org.jbox2d.dynamics.BodyType.DYNAMIC
				: org.jbox2d.dynamics.BodyType.STATIC;
		body.position.set(def.position.x, def.position.y);
		body.angle = def.angle;
		body.allowSleep = def.allowSleep;
		return new Body(world.createBody(body));
	}

	public void setGravity(Vector2 gravity) {
		world.setGravity(new Vec2(gravity.x, gravity.y));
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	/**
	 * Each callback gets a new Contact wrapper here, unlike libGDX, which passes one reused
	 * Contact object, so a listener that keeps it sees no later changes.
	 */
	public void setContactListener(final ContactListener listener) {
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.beginContact(new Contact(contact));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact contact) {
				listener.endContact(new Contact(contact));
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact contact,
					org.jbox2d.collision.Manifold oldManifold) {
				listener.preSolve(new Contact(contact), new Manifold(oldManifold));
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact contact,
					org.jbox2d.callbacks.ContactImpulse impulse) {
				listener.postSolve(new Contact(contact), new ContactImpulse(impulse));
			}
		});
	}

	public void setContactFilter(final ContactFilter filter) {
		world.setContactFilter(new org.jbox2d.callbacks.ContactFilter() {
			@Override
			public boolean shouldCollide(org.jbox2d.dynamics.Fixture fixtureA,
					org.jbox2d.dynamics.Fixture fixtureB) {
				return filter.shouldCollide((Fixture) fixtureA.getUserData(),
						(Fixture) fixtureB.getUserData());
			}
		});
	}
}
