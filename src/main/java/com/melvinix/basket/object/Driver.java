/*
 * Item that pushes balls: each contact with a Ball applies the stored impulse at the ball's
 * centre. reset parks the body at (0, -10) with its initial angle and velocities, and drive puts
 * it back at its initial position.
 */
package com.melvinix.basket.object;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Driver extends Item{

	public Vector2 impulse = new Vector2();

	public Driver(String tag){
		super(tag);
	}

	@Override
	public void contacted(Item item) {
		if(item instanceof Ball) {
			Body ball = item.body;
			ball.applyLinearImpulse(impulse,ball.getWorldCenter());
		}
	}
	
	@Override
	public void reset(){
		body.setTransform(new Vector2(0,-10), initialAngle); //让driver移到下方显示静止状态
		body.setLinearVelocity(initialLinearVelocity);
		body.setAngularVelocity(initialAngularVelocity);
	}

	/**
	 * 游戏开始后恢复物体状态
	 */
	public void drive(){
		body.setTransform(initialPosition, initialAngle);
		body.setLinearVelocity(initialLinearVelocity);
		body.setAngularVelocity(initialAngularVelocity);
	}
	
	

}
