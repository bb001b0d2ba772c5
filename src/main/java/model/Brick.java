/*
 * Holds one brick row's size and look: width, height, fill and stroke colour, stroke width and a
 * random colour spread. getBackgroundColorVariated derives a new shade of the fill on each call,
 * so repeated draws of the same brick differ.
 */
package model;

import java.awt.Color;

public class Brick {

	public static final Color DEF_COLOR = new Color(200, 100, 0);
	public static final Color DEF_STROKE_COLOR = new Color(50, 50, 50);
	public static final float DEF_STROKE_WIDTH = 1.0f;

	public static final float DEF_HEIGHT = 10;
	public static final float DEF_WIDTH = 15;
	private float height;
	private float width;
	private Color color;
	private Color strokeCol;
	private float strokeWidth;
	private float colVariation = 0.1f; // 0 - no variation, 1 - extreme variation

	/**
	 * Default constructor - with DEF_HEIGHT and DEF_WIDTH
	 */
	public Brick() {
		// Width comes first in the two-argument constructor, so the defaults are 15 wide and 10
		// high.
		this(DEF_WIDTH, DEF_HEIGHT);
	}

	/**
	 * Constructor with fixed brick height, and DEF_WIDTH
	 */
	public Brick(float height) {
		this(DEF_WIDTH, height);
	}

	/**
	 * Constructor with fixed brick width and height
	 */
	public Brick(float width, float height) {
		this.width = width;
		this.height = height;
		color = DEF_COLOR;
		strokeCol = DEF_STROKE_COLOR;
		strokeWidth = DEF_STROKE_WIDTH;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		// Checked only when assertions are enabled; otherwise any value is stored.
		assert height > 0;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		assert width > 0;
		this.width = width;
	}

	public Color getBackgroundColor() {
		return color;
	}

	public void setBackgroundColor(Color color) {
		this.color = color;
	}

	public Color getStrokeColor() {
		return strokeCol;
	}

	public void setStrokeColor(Color col) {
		strokeCol = col;
	}

	public float getStrokeWidth() {
		return strokeWidth;
	}

	public void setStrokeWidth(float strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public Color getBackgroundColorVariated() {
		float[] rgb = new float[3];
		color.getColorComponents(rgb);
		// Each RGB component in 0..1 moves by a random amount in [-0.5, 0.5) times colVariation
		// and is then clamped to 0..1. With 0.1, the red of DEF_COLOR (200/255 ≈ 0.78) lands
		// between about 0.73 and 0.83.
		rgb[0] = (float) (rgb[0] + (Math.random() - 0.5) * colVariation);
		rgb[1] = (float) (rgb[1] + (Math.random() - 0.5) * colVariation);
		rgb[2] = (float) (rgb[2] + (Math.random() - 0.5) * colVariation);
		rgb[0] = Math.max(Math.min(rgb[0], 1f), 0f);
		rgb[1] = Math.max(Math.min(rgb[1], 1f), 0f);
		rgb[2] = Math.max(Math.min(rgb[2], 1f), 0f);

		return new Color(rgb[0], rgb[1], rgb[2]);
	}

	/**
	 * set value between 0 - no variation 1 - extreme variation
	 * 
	 * @param variation
	 */
	public void setColorVariation(float variation) {
		// The value is not clamped here; BrickWall.setGlobalBrickColorVariation limits it to 0..1
		// first.
		colVariation = variation;

	}

	/**
	 * get brick color variation
	 * 
	 * @return
	 */
	public float getColorVariation() {
		return colVariation;
	}

}
