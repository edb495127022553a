/*
 * Builds a small Box2D world with the game's ContactListener and ContactFilter and drops a ball
 * onto one named wall for one second. From the ball's height and the listener's static flags it
 * checks what each wall name does: let the ball through, stop it, end the throw, or count as
 * inside the basket.
 */
package com.melvinix.basket.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.melvinix.basket.object.Ball;
import com.melvinix.basket.object.Item;

import org.junit.Before;
import org.junit.Test;

/** The game's contact rules, under jbox2d: a ball dropped onto one wall. */
public class ContactRulesTest {
	@Before
	public void clear() {
		// The flags are static and the tests read them, so each test starts with them false.
		ContactListener.flag = false;
		ContactListener.ISSTOP = false;
	}

	/** Where the ball is after a second's fall onto the wall named name. */
	float drop(String name, boolean sensor) {
		World world = new World(new Vector2(0, -10), true);
		world.setContactListener(new ContactListener(null));
		world.setContactFilter(new ContactFilter(null));
		Item wall = new Item(name);
		wall.id = name;
		PolygonShape box = new PolygonShape();
		// A static box 4 wide and 0.4 high at the origin. The ball, of radius 0.3, falls from y 2,
		// so resting on the box leaves it near y 0.5; a full second's fall at -10 takes it to
		// about -3.
		box.setAsBox(2, 0.2f);
		add(world, wall, new BodyDef(), box, sensor);
		Ball ball = new Ball("ball");
		BodyDef dynamic = new BodyDef();
		dynamic.type = BodyDef.BodyType.DynamicBody;
		dynamic.position.set(0, 2);
		CircleShape circle = new CircleShape();
		circle.setRadius(0.3f);
		add(world, ball, dynamic, circle, false);
		// Sixty steps of 1/60 s make one second.
		for (int i = 0; i < 60; i++) world.step(1 / 60f, 6, 2);
		return ball.body.getPosition().y;
	}

	void add(World world, Item item, BodyDef bodyDef, com.badlogic.gdx.physics.box2d.Shape shape, boolean sensor) {
		item.body = world.createBody(bodyDef);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 1;
		fixtureDef.isSensor = sensor;
		item.body.createFixture(fixtureDef).setUserData(item);
	}

	@Test
	public void theBallPassesThroughHwall3AndNoOtherWall() {
		assertTrue(drop("hwall3", false) < -1);
		assertTrue(drop("hwall4", false) > 0);
		assertFalse(ContactListener.ISSTOP || ContactListener.flag);
	}

	@Test
	public void theFloorEndsAThrow() {
		drop("hwall1", false);
		assertTrue(ContactListener.ISSTOP);
		assertFalse(ContactListener.flag);
	}

	@Test
	public void theInsideOfTheBasketRaisesFlag() {
		for (String inside : new String[] {"swall1", "swall2", "swall5"}) {
			// flag is cleared before each name, so each name has to raise it on its own.
			clear();
			assertTrue(drop(inside, true) < -1);
			assertTrue(ContactListener.flag);
		}
		assertFalse(ContactListener.ISSTOP);
	}
}
