/*
 * Exercises Button on its own, without the app. A 90 by 60 button in a group, with a listener that
 * counts clicks, is pressed and released at chosen points. The tests check its hit result, its
 * pressed and progressState fields, the click count and PLAY.
 */
package com.melvinix.basket.object;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;

import org.junit.Before;
import org.junit.Test;

public class ButtonTest {
	Button button;
	int clicks;

	@Before
	public void make() {
		button = new Button("button");
		button.width = 90;
		button.height = 60;
		new Group("bar").addActor(button);
		button.clickListener = new Button.ClickListener() {
			public void clicked(Button b) {
				clicks++;
			}
		};
	}

	@Test
	public void aTouchInsidePressesAndItsReleaseClicks() {
		assertSame(button, button.hit(45, 30));
		assertTrue(button.touchDown(45, 30, 0));
		assertTrue(button.pressed && button.progressState);
		button.touchUp(45, 30, 0);
		assertFalse(button.pressed || button.progressState);
		assertEquals(1, clicks);
	}

	@Test
	public void aTouchOnTheEdgeMisses() {
		// A touch counts only strictly inside the button: x 0, x 90 and y 60 are its edges, and
		// all of them miss.
		assertNull(button.hit(0, 30));
		assertNull(button.hit(90, 30));
		assertFalse(button.touchDown(45, 60, 0));
		assertFalse(button.pressed);
	}

	@Test
	public void aDisabledButtonTakesNoTouch() {
		button.touchable = false;
		assertFalse(button.touchDown(45, 30, 0));
		button.touchUp(45, 30, 0);
		assertFalse(button.progressState);
		assertEquals(0, clicks);
	}

	@Test
	public void playIsSetOnReleaseOnlyWithATouchListener() {
		button.touchDown(45, 30, 0);
		button.touchUp(45, 30, 0);
		assertFalse(button.PLAY);
		button.onTouchListener = new Button.OnTouchListener() {
			public void TouchedDown(Button b) {
			}

			public void TouchedUp(Button b) {
			}
		};
		button.touchDown(45, 30, 0);
		// Without a touch listener PLAY stays false; with one, PLAY is set on release, not on
		// press.
		assertFalse(button.PLAY);
		button.touchUp(45, 30, 0);
		assertTrue(button.PLAY);
	}
}
