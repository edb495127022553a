/*
 * Scene2d actor drawn from three regions: unpressed, pressed, and untouchable. draw picks one from
 * touchable and pressed. touchDown hit-tests in local coordinates, takes parent focus for the
 * pressing pointer and notifies onTouchListener. touchUp releases that focus and fires
 * clickListener only if the same pointer lifts inside the bounds. The progressState and PLAY flags
 * record touch progress for outside code. Layout sizes are zero except the preferred size, which
 * is the unpressed region times scale.
 */
package com.melvinix.basket.object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Layout;

public class Button extends Actor implements Layout{

	 public boolean pressed = false;
	 protected int pointer = -1;
	 public TextureRegion unpressedRegion;
	 public TextureRegion pressedRegion;
	 public TextureRegion untouchRegion;
	 public boolean progressState = false;
	 public boolean PLAY = false ;
	 public boolean touchable = true;//if the button touchable
	 public interface ClickListener{
	           public void clicked(Button button);
	 }

	 public ClickListener clickListener;
	 
	 public interface OnTouchListener{
			/** button be touched down **/
			public void TouchedDown(Button button) ;
			/** button be touched up**/
			public void TouchedUp(Button button) ;
	 }
	 
	 public OnTouchListener onTouchListener;
	 
	 
	 /**
	  * Both regions start without a texture, so draw skips drawing until textures are set.
	  */
	 public Button(String name){
		 super(name);
		 pressedRegion = new TextureRegion ();
		 unpressedRegion = new TextureRegion();
	 }


	 /**
	  * Pressed and unpressed share one texture, so pressing shows no visual change; the origin is
	  * the texture centre.
	  */
	 public Button(String name, Texture region){
		 super(name);
		 originX = region.getWidth()/2.0f;
		 originY = region.getHeight()/2.0f;
		 width=region.getWidth();
		 height=region.getHeight();
		 this.pressedRegion=new TextureRegion(region);
		 this.unpressedRegion=new TextureRegion(region);
	 }

	 /**
	  * Only this constructor sets untouchRegion, which draw uses whenever touchable is false.
	  */
	 public Button(String name,Texture up,Texture down,Texture untouch){
		 super(name);
		 width = up.getWidth();
		 height= up.getHeight();
		 originX = width/2;
		 originY = height/2;
		 
		 this.unpressedRegion=new TextureRegion(up);
		 this.pressedRegion=new TextureRegion(down);
		 this.untouchRegion=new TextureRegion(untouch);
	}


	@Override public void draw(SpriteBatch batch, float parentAlpha){

		TextureRegion region;

		if (touchable){
			region = pressed ? pressedRegion : unpressedRegion;
		}else{
			region = untouchRegion;
		}

		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (region.getTexture() != null){
			// The plain draw call is used when there is no scale or rotation, so the origin is
			// ignored.
			if (scaleX == 1 && scaleY == 1 && rotation == 0){
				batch.draw(region, x , y, width, height);
			}else{
				
				batch.draw(region, x, y,originX,originY,width,height,scaleX,scaleY,rotation);
			}
		}
	}

	/** Returns false if the event was not touchDown ontThe button */
	 public boolean touchDown (float tx, float ty, int pointer) {
		 // When the button is untouchable, no flags change and no listener is called.
		 if (!touchable) return false;
		 progressState = true;
		 PLAY = false;
		 // A second pointer is ignored while pressed, although progressState and PLAY have already
		 // been updated.
		 if (pressed) return false;
		 // Strict inequalities make the edges miss. With width 100, tx=0 or tx=100 fails and tx=50
		 // hits.
		 pressed = tx > 0 && ty > 0 && tx < width && ty < height;
		 if (pressed) {
			 // Focus sends this pointer's later touchUp to this button even if it leaves the
			 // bounds.
			 parent.focus(this, pointer);
			 this.pointer = pointer;
		 }
		 // Called even when the touch missed the bounds.
		 if(onTouchListener!=null){
			 onTouchListener.TouchedDown(this);
		 }
		 
		 return pressed;
	 }

	 public void touchUp (float tx, float ty, int pointer) {
		 if (!touchable) return;
		 progressState = false;
		 // Only the pointer that pressed releases focus.
		 if (pointer == this.pointer) {
			 parent.focus(null, pointer);
		 }
		 pressed = false;
		 
		 // Fires only when the pointer that pressed the button lifts within its bounds.
		 if (clickListener != null && pointer == this.pointer && hit(tx, ty) != null)
			 clickListener.clicked(this);
		 
		 if(onTouchListener != null ){
			 onTouchListener.TouchedUp(this);
			 // PLAY becomes true only when an onTouchListener exists.
			 PLAY = true;
		 }
	 }

	 public void touchDragged (float x, float y, int pointer) {
	 }

	 public Actor hit (float x, float y) {
		 return x > 0 && y > 0 && x < width && y < height ? this : null;
	 }

	 public void layout () {
	 }
	 
	 public void invalidate() {
	 }

	 @Override public float getMaxWidth() {
		return 0;
	 }

	 @Override public float getMaxHeight() {
		return 0;
	 }

	 @Override public float getMinWidth() {
		return 0;
	 }

	 @Override public float getMinHeight() {
		return 0;
	 }

	 @Override public float getPrefWidth() {
		 return unpressedRegion.getRegionWidth() * scaleX;
	 }

	 @Override public float getPrefHeight() {
		 return unpressedRegion.getRegionHeight() *scaleY;
	 }

	

}
