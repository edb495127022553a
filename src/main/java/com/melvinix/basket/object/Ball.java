/*
 * Item whose contact handling passes straight to the other item.
 */
package com.melvinix.basket.object;

public class Ball extends Item{

	public Ball(String tag) {
		super(tag);
	}

	@Override
	public void contacted(Item item) {
		item.contacted(this);
	}

}
