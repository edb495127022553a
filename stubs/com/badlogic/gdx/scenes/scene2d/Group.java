// Stand-in for the early libGDX scene2d Group: children by name, the topmost first for touches,
// and the focus that sends a pointer's later events to one actor, kept by the stage's root.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.HashMap;

public class Group extends Actor {
	final ArrayList<Actor> children = new ArrayList<Actor>();
	final HashMap<Integer, Actor> focused = new HashMap<Integer, Actor>();

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) {
			actor.parent = null;
		}
	}

	public Actor findActor(String name) {
		for (Actor child : children) {
			if (child.name.equals(name)) return child;
		}
		return null;
	}

	/** Sends the pointer's later touches to actor; null ends that. */
	public void focus(Actor actor, int pointer) {
		if (parent != null) {
			parent.focus(actor, pointer);
		} else {
			focused.put(pointer, actor);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		for (Actor child : new ArrayList<Actor>(children)) {
			child.draw(batch, parentAlpha);
		}
	}

	@Override
	public void act(float delta) {
		for (Actor child : new ArrayList<Actor>(children)) {
			child.act(delta);
		}
	}

	@Override
	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			Actor hit = child.hit(x - child.x, y - child.y);
			if (hit != null) return hit;
		}
		return null;
	}
}
