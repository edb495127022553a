/*
 * Scene2d actor that draws one region as a bar. Its drawn width comes from drax and its height is
 * fixed at 40, so outside code lengthens the bar by changing drax. Touch handling hit-tests the
 * constructor's width and height, takes parent focus for the pressing pointer and clears pressed
 * on release, but no listener is called here.
 */
package com.melvinix.basket.object;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Layout;

import java.util.Calendar;

public class progress extends Actor implements Layout{

	public int drax = 0;
	public int dray = 0;
	final Calendar mCalendar = Calendar.getInstance();

	public boolean pressed = false;

	protected int pointer = -1;

	public TextureRegion progressRegion;

	public interface ClickListener{
		public void clicked(progress progress);
	}

	public ClickListener clickListener;

	/**
	 * The region starts without a texture, so draw skips drawing until one is set.
	 */
	public progress(String title){
		super(title);
		progressRegion = new TextureRegion();
	}

	public progress(String title,Texture progress){
		super(title);
		originX = progress.getWidth()/2.0f;
		originY = progress.getHeight()/2.0f;
		this.width = progress.getWidth();
		this.height = progress.getHeight();
		this.progressRegion = new TextureRegion(progress);
	}

	/**
	 * Math.abs keeps the size positive even if the region reports a negative width or height.
	 */
	public progress(String title,TextureRegion progress){
		super(title);
		this.width = Math.abs(progress.getRegionWidth());
		this.height = Math.abs(progress.getRegionHeight());
		originX = this.width/2;
		originY = this.height/2;
		this.progressRegion = new TextureRegion(progress);
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		TextureRegion region;
		region = progressRegion;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		if (region.getTexture() != null){
			// Width drax and height 40 are used regardless of width and height; drax=120 draws
			// 120×40 before scale, and drax=0 draws nothing visible.
			batch.draw(region, x, y, originX, originY, drax, 40, scaleX, scaleY, rotation);
		}
	}

	/** Returns false if the event was not touchDown ontThis progress */
	@Override
	public boolean touchDown(float tx, float ty, int pointer) {
		if (pressed) return false;
		// The hit area is the constructor's width and height, not the drawn drax width.
		pressed = tx > 0 && ty > 0 && tx < width && ty < height;
		if (pressed) {
			parent.focus(this, pointer);
			this.pointer = pointer;
		}
		return pressed;
	}

	@Override
	public void touchUp(float tx, float ty, int pointer) {
		if (pointer == this.pointer) {
			parent.focus(null, pointer);
		}
		pressed = false;
	}

	@Override
	public void touchDragged(float x, float y, int pointer) {}

	@Override
	public Actor hit(float x, float y) {
		return x > 0 && y > 0 && x < width && y < height ? this : null;
	}

	@Override
	public void layout() {}

	@Override
	public void invalidate() {}

	@Override
	public float getMaxWidth() {
		return 0;
	}

	@Override
	public float getMaxHeight() {
		return 0;
	}

	@Override
	public float getMinWidth() {
		return 0;
	}

	@Override
	public float getMinHeight() {
		return 0;
	}

	@Override
	public float getPrefWidth() {
		// The preferred size comes from the region times scale, not from drax.
		return progressRegion.getRegionWidth() * scaleX;
	}

	@Override
	public float getPrefHeight() {
		return progressRegion.getRegionHeight() * scaleY;
	}

}
