/*
 * Draws a brick wall into a cached image and copies that image onto the target graphics each
 * frame. The image is rebuilt only when the wall reports a change or the target's size differs
 * from the size used for the last build. Rows alternate between a half-brick-shifted start and an
 * unshifted one, and each brick in a row gets its own varied fill colour.
 */
package view;

import java.awt.Color;

import model.Brick;
import model.BrickWall;

import processing.core.PApplet;
import processing.core.PGraphics;
import processing.core.PImage;

public class BrickWallRenderer {

	private BrickWall brickWall;

	private PImage brickWallImage;

	private int width, height;
	private PApplet papplet;

	public BrickWallRenderer(PApplet papplet, BrickWall brickWall) {
		width = 0;
		height = 0;
		this.papplet = papplet;
		this.brickWall = brickWall;

	}

	// ~ brick rendering
	public void draw(PGraphics g) {
		// rebuild the cached image when the wall or the target size changed
		if (brickWall.hasChanged() || this.width != g.width
				|| this.height != g.height) {
			brickWall.notifyObservers();
			// The new size must be stored before updateImage, which sizes its offscreen buffer
			// from these fields.
			width = g.width;
			height = g.height;
			this.updateImage();
		}
		g.image(this.brickWallImage, 0, 0);
	}

	private void updateImage() {
		PGraphics g = this.papplet.createGraphics(this.width, this.height,
				PApplet.JAVA2D);
		g.beginDraw();

		int pos = 0;
		float yPos = 0;
		for (Brick brick : this.brickWall.getBricks()) {
			// The first row (pos 0) gets odd=true and is shifted, the second is not, and so on;
			// each row starts where the previous one ended, so rows of differing heights stack
			// without gaps.
			this.drawBrickLine(g, brick, yPos, pos++ % 2 == 0);
			yPos += brick.getHeight();
		}
		g.endDraw();
		this.brickWallImage = g.get();
	}

	private void drawBrickLine(PGraphics g, Brick b, float y, boolean odd) {
		float x = 0;
		// One extra brick width past the right edge, so the last, partly visible brick is still
		// drawn.
		float maxwidth = g.width + b.getWidth();
		// every other line is shifted by half a brick
		x = odd ? -(b.getWidth() / 2f) : 0;
		// Starting one more brick to the left covers the left edge even after the shift; for
		// example a width of 40 gives -20 - 40 = -60 on shifted rows and -40 on the others.
		x -= b.getWidth();

		Color strokeColor = b.getStrokeColor();
		g.stroke(strokeColor.getRGB(), strokeColor.getAlpha());
		g.strokeWeight(b.getStrokeWidth());

		for (; x < maxwidth; x += b.getWidth()) {
			// The fill is picked inside the loop, so every brick in the row gets its own varied
			// colour.
			g.fill(b.getBackgroundColorVariated().getRGB());
			g.rect(x, y, b.getWidth(), b.getHeight());
		}
	}

}
