package model;

import java.util.ArrayList;
import java.util.Observable;

/**
 * Collection of Bricks containing colours and sizes.
 *
 */
public class BrickWall extends Observable {
	public static final int DEF_BRICK_LEVELS = 100;
	private ArrayList<Brick> bricks;
	private float brickWidth;
	private float stdBrickHeight;
	private Facade facade;

	public BrickWall(Facade facade) {
		this.facade = facade;
		bricks = new ArrayList<Brick>();
		stdBrickHeight = Brick.DEF_HEIGHT;
		brickWidth = Brick.DEF_WIDTH;
		// Grows the list to 101 rows (levels 0 to 100). stdBrickHeight must already be set,
		// because the new rows take it.
		setBrickSize(DEF_BRICK_LEVELS, Brick.DEF_HEIGHT);
		setChanged();
	}

	/**
	 * Add a brick at a new row level
	 */
	public void addBrickLevel(float height) {
		bricks.add(new Brick(height));
		setChanged();
	}

	/**
	 * Add row with standard brick height
	 */
	public void addBrickLevel() {
		bricks.add(new Brick());
		setChanged();
	}

	/**
	 * Set the height of one brick to height
	 * 
	 * @param level
	 * @param height
	 */
	public void setBrickSize(int level, float height) {
		getBrick(level).setHeight(height);
		setChanged();
	}

	/**
	 * get the brick at the bricklevel
	 * 
	 * @param level
	 * @return
	 */
	public Brick getBrick(int level) {
		// Appends standard-height rows until the level exists, so asking past the end grows the
		// wall instead of failing.
		for (int i = bricks.size(); i <= level; i++) {
			addBrickLevel(getStdBrickHeight());
			setChanged();
		}
		return bricks.get(level);
	}

	/**
	 * get the y position for a row of bricks, floor coordinates
	 * 
	 * @param l
	 * @return
	 */
	public float getYposForBrickLevel(int l) {
		// Sums the heights of the rows below l, and unlike getBrick it does not grow the list.
		// With all rows at 10, level 3 gives 30.
		float pos = 0;
		for (int i = 0; i < l; i++) {
			pos += bricks.get(i).getHeight();
		}
		return pos;
	}

	public ArrayList<Brick> getBricks() {
		return bricks;
	}

	/**
	 * get the globally set default height for the bricks
	 * 
	 * @return
	 */
	public float getStdBrickHeight() {
		return stdBrickHeight;
	}

	/**
	 * set the std brick height & notify Facade to update
	 * 
	 * @param height
	 */
	public void setStdBrickHeight(float height) {
		// The field is set first, because updateBrickWall reverts every row to this value and then
		// resizes the window rows.
		stdBrickHeight = height;
		facade.updateBrickWall();
		setChanged();
	}

	/**
	 * set all brickheights to stdBrickHeight
	 */
	public void revertBrickHeight() {
		for (Brick b : bricks) {
			b.setHeight(stdBrickHeight);
		}
		setChanged();
	}

	/**
	 * Public so that other classes can flag the wall; this class never calls notifyObservers.
	 */
	public void setChanged() {
		super.setChanged();
	}

	/**
	 * Clamped to [0,1], and only rows that exist now are changed.
	 */
	public void setGlobalBrickColorVariation(float variation) {
		variation = Math.min(Math.max(variation, 0.0f), 1.0f);
		for (Brick b : bricks) {
			b.setColorVariation(variation);
		}
		setChanged();
	}

	public void setGlobalBrickBorderWidth(float strokeWidth) {
		strokeWidth = Math.max(strokeWidth, 0.0f);
		for (Brick b : bricks) {
			b.setStrokeWidth(strokeWidth);
		}
		setChanged();
	}

	public float getBrickWidth() {
		return brickWidth;
	}

	public void setBrickWidth(float width) {
		assert (width > 1);
		this.brickWidth = width;
		updateAllBricksWidth();
		setChanged();
	}

	private void updateAllBricksWidth() {
		for (Brick b : bricks)
			b.setWidth(brickWidth);
		setChanged();
	}

}
