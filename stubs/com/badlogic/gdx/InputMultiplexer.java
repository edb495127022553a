// Stand-in for libGDX's InputMultiplexer: hands an event to its processors in order until one
// takes it.
package com.badlogic.gdx;

import java.util.ArrayList;

public class InputMultiplexer implements InputProcessor {
	/**
	 * Adding a processor during dispatch can throw ConcurrentModificationException here; libGDX
	 * iterates a snapshot instead.
	 */
	private final ArrayList<InputProcessor> processors = new ArrayList<InputProcessor>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		for (InputProcessor processor : processors) {
			if (processor.touchDown(x, y, pointer, button)) return true;
		}
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		for (InputProcessor processor : processors) {
			if (processor.touchUp(x, y, pointer, button)) return true;
		}
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		for (InputProcessor processor : processors) {
			if (processor.touchDragged(x, y, pointer)) return true;
		}
		return false;
	}
}
