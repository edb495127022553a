// Stand-in for libGDX's Box2D Body, handing on to a jbox2d Body.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	private final org.jbox2d.dynamics.Body body;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
	}

	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef fixture = new org.jbox2d.dynamics.FixtureDef();
		fixture.shape = def.shape.shape;
		fixture.density = def.density;
		fixture.friction = def.friction;
		fixture.restitution = def.restitution;
		fixture.isSensor = def.isSensor;
		return new Fixture(body.createFixture(fixture));
	}

	/**
	 * Each call returns a new vector here, as getWorldCenter does, unlike libGDX, which hands back
	 * one reused instance per body.
	 */
	public Vector2 getPosition() {
		Vec2 position = body.getPosition();
		return new Vector2(position.x, position.y);
	}

	public Vector2 getWorldCenter() {
		Vec2 center = body.getWorldCenter();
		return new Vector2(center.x, center.y);
	}

	public void setTransform(Vector2 position, float angle) {
		body.setTransform(new Vec2(position.x, position.y), angle);
	}

	public void setLinearVelocity(Vector2 velocity) {
		body.setLinearVelocity(new Vec2(velocity.x, velocity.y));
	}

	public void setAngularVelocity(float omega) {
		body.setAngularVelocity(omega);
	}

	public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
		body.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
	}
}
