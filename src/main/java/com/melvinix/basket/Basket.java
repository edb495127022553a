/*
 * Starts the game by showing a GameScreen built from "1.xml".
 */
package com.melvinix.basket;

import com.badlogic.gdx.Game;
import com.melvinix.basket.screen.GameScreen;

public class Basket extends Game {
	@Override
	public void create() {
		setScreen(new GameScreen(this,"1.xml"));
	}
}
