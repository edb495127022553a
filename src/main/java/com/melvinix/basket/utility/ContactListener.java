/*
 * Box2D contact listener that acts only when a contact begins and is touching. It raises static
 * flags that other game code reads and clears, then passes the contact on to fixture A's Item.
 */
package com.melvinix.basket.utility;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.melvinix.basket.object.Item;

public class ContactListener implements
		com.badlogic.gdx.physics.box2d.ContactListener {

	GameController gameController;
	/**
	 * These static flags are shared by all instances; only this listener sets them, and the game
	 * clears them.
	 */
	public static boolean flag = false;
	public static boolean ISSTOP = false;

	ContactListener(GameController gameController) {
		this.gameController = gameController;
	}

	@Override
	public void beginContact(Contact contact) {
		if (contact.isTouching()) {
			Fixture f1, f2;
			f1 = contact.getFixtureA();
			f2 = contact.getFixtureB();

			Item item0 = (Item) f1.getUserData();
			Item item1 = (Item) f2.getUserData();

				// ISSTOP is raised when fixture A is hwall1 and fixture B is the ball.
				if (item0.name.equals("hwall1") && item1.name.equals("ball")) {
					ISSTOP = true;
				}
				
			// flag is raised when the ball, as fixture B, touches swall1, swall2 or swall5; the
			// reverse fixture order is not checked.
			if (item1.name.equals("ball") && item0.name.equals("swall1")
				||item1.name.equals("ball") && item0.name.equals("swall2")
				||item1.name.equals("ball") && item0.name.equals("swall5")) {
					flag = true;
				}

			// Only fixture A's Item is told about the contact, with B's Item as the argument; B's
			// Item is not called.
			item0.contacted(item1);

		}

	}

	/**
	 * Ending contacts and the solver steps get no handling.
	 */
	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
