/*
 * Box2D collision filter that lets every fixture pair collide except one case: when fixture B's
 * Item is named ball and fixture A's Item has the id hwall3, so the ball passes through that wall.
 */
package com.melvinix.basket.utility;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.melvinix.basket.object.Item;

class ContactFilter implements com.badlogic.gdx.physics.box2d.ContactFilter {

	GameController gameController;

	ContactFilter(GameController gameController)
	{
		this.gameController = gameController;
	}

	@Override
	public boolean shouldCollide(Fixture fixtureA, Fixture fixtureB) {
		// Both fixtures must carry an Item as user data, and only the order where A is the wall
		// and B is the ball is matched.
		Item item0 = (Item) fixtureA.getUserData();
		Item item1 = (Item) fixtureB.getUserData();

		if (item1.name.equals("ball") && item0.id.equals("hwall3"))
		{
			return false;
		}
		else
		{
			return true;
		}

	}
}
