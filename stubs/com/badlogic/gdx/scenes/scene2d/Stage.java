// Stand-in for the early libGDX scene2d Stage: a root group seen through a viewport whose camera
// is centred on it. A touch, turned into stage coordinates (y up, scaled to the viewport), goes to
// the topmost actor whose hit() takes it; a focused actor gets that pointer's later touches.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class Stage implements InputProcessor {
	private final Group root = new Group("root");
	private final Camera camera = new Camera();
	private final SpriteBatch batch = new SpriteBatch();
	private float width, height;

	public Stage(float width, float height, boolean stretch) {
		setViewport(width, height, stretch);
	}

	public void setViewport(float width, float height, boolean stretch) {
		this.width = width;
		this.height = height;
		camera.position.set(width / 2, height / 2, 0);
	}

	public Camera getCamera() {
		return camera;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		float stageX = toStageX(x), stageY = toStageY(y);
		Actor actor = root.hit(stageX, stageY);
		if (actor == null) return false;
		Vector2 origin = origin(actor);
		return actor.touchDown(stageX - origin.x, stageY - origin.y, pointer);
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		Actor actor = root.focused.get(pointer);
		if (actor == null) return false;
		Vector2 origin = origin(actor);
		actor.touchUp(toStageX(x) - origin.x, toStageY(y) - origin.y, pointer);
		return true;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		Actor actor = root.focused.get(pointer);
		if (actor == null) return false;
		Vector2 origin = origin(actor);
		actor.touchDragged(toStageX(x) - origin.x, toStageY(y) - origin.y, pointer);
		return true;
	}

	private float toStageX(int x) {
		return camera.position.x - width / 2 + x * width / Gdx.graphics.getWidth();
	}

	private float toStageY(int y) {
		return camera.position.y - height / 2
				+ (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
	}

	/** Where the actor's local (0, 0) lies in the root's coordinates. */
	private static Vector2 origin(Actor actor) {
		Vector2 origin = new Vector2();
		for (Actor a = actor; a.parent != null; a = a.parent) origin.set(origin.x + a.x, origin.y + a.y);
		return origin;
	}
}
