/*
 * An immutable pair of integer coordinates; the QuestionView passed to the constructor is not
 * kept.
 */
package com.bralenix.symulator.gui;

final class Point {
	private int x;
	private int y;

	public Point(QuestionView questionView, int x, int y) {
		this.x = x;
		this.y = y;
	}

	public final int getX() {
		return x;
	}

	public final int getY() {
		return y;
	}
}
