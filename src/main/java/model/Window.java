package model;

import java.awt.Color;

/**
 * Window style shared by every window position of one floor. All sizes are in brick units.
 */
public class Window implements Cloneable {

	public static final int DEF_WIDTH = 10;
	public static final int DEF_HEIGHT = 10;
	public static final Color DEF_BG_COLOR = new Color(80, 80, 80);
	public static final Color DEF_CASEMENT_COLOR = new Color(255, 255, 255);
	private static final float DEF_CASEMENT_BORDER_WIDTH = 1;
	private static final Color DEF_CASEMENT_BORDER_COLOR = Color.BLACK;
	public static final float DEF_DEFENESTRATION_RATIO = 0.05f;
	public static final float DEF_DEFENESTRATION_WIDTH_RATIO = 0.1f;
	public static final float DEF_FRAME_WIDTH = 10f;

	// general stuff
	private int casements;
	private int height;
	private int width; // in brick coordinates

	private float defenestrationRatio; // ratio of wall thickness to window width, default 0.05 (e.g. 20 window width *
										// 0.05 = 1)

	private Floor floor;

	// defenestration
	private static final float DEF_DEFENESTRATION_BORDER = 0.2f; // in brick coordinates
	private static final Color DEF_DEFENESTRATION_COLOR = new Color(200, 200, 200);
	private static final float DEF_DEFENESTRATION_BORDER_WIDTH = 0f;
	private static final Color DEF_DEFENESTRATION_BORDER_COLOR = Color.BLACK;
	private static final float MIN_DEFENESTRATION_HEIGHT = 0.5f;
	private float defenestrationBorder; // border to defenestration edge (in brick coordinates)
	private Color defenestrationColor;
	private Color bgColor;

	private float frameWidth; // frame wooden width in brick coordinates
	private Color casementColor;
	private Color casementBorderColor;
	private float casementBorderWidth;
	private float defenestrationBorderWidth;
	private Color defenestrationBorderColor;

	private float frameBorderWidth;
	private static final float DEF_FRAME_BORDER_WIDTH = 0;
	private Color frameBorderColor;
	private static final Color DEF_FRAME_BORDER_COLOR = Color.BLACK;

	public Window(Floor floor) {
		this(floor, DEF_WIDTH, DEF_HEIGHT);
	}

	/**
	 * floor must not be null, because setHeight and setWidth call floor.update().
	 */
	public Window(Floor floor, int width, int height) {
		this.floor = floor;
		this.width = width;
		this.height = height;
		defenestrationRatio = DEF_DEFENESTRATION_RATIO;
		casements = 2;
		defenestrationBorder = DEF_DEFENESTRATION_BORDER;
		defenestrationColor = DEF_DEFENESTRATION_COLOR;
		this.defenestrationBorderWidth = DEF_DEFENESTRATION_BORDER_WIDTH;
		defenestrationBorderColor = DEF_DEFENESTRATION_BORDER_COLOR;
		bgColor = DEF_BG_COLOR;
		frameWidth = DEF_FRAME_WIDTH;
		frameBorderWidth = DEF_FRAME_BORDER_WIDTH;
		frameBorderColor = DEF_FRAME_BORDER_COLOR;
		casementColor = DEF_CASEMENT_COLOR;
		casementBorderColor = DEF_CASEMENT_BORDER_COLOR;
		casementBorderWidth = DEF_CASEMENT_BORDER_WIDTH;

	}

	/**
	 * get the number of casement frames
	 * 
	 * @return
	 */
	public int getCasements() {
		return casements;
	}

	/**
	 * set the number of frame casements (fixed frames are casements aswell)
	 */
	public void setCasements(int casements) {
		// This is checked only with -ea; nothing else bounds the count.
		assert casements > 1;
		this.casements = casements;
	}

	/**
	 * get the height of the window, in brick coordinates
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * set height of the window, in brick coordinates
	 * 
	 * @param height
	 */
	public void setHeight(int height) {
		// The height feeds Floor.getHeight, so the floor refreshes the brick wall.
		assert height > 2;
		this.height = height;
		floor.update();
	}

	/**
	 * get the width of the window, in brick coordinates
	 * 
	 * @return
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * set the width of the window, in brick coordinates
	 * 
	 * @param width
	 */
	public void setWidth(int width) {
		assert height > 0;
		this.width = width;
		floor.update();
	}

	/**
	 * ratio of wall thickness to window width, default 0.05 (e.g. 20 window width
	 * * 0.05 = 1)
	 * 
	 * @return
	 */
	public float getDefenestrationRatio() {
		return defenestrationRatio;
	}

	/**
	 * ratio of wall thickness to window width, default 0.05 (e.g. 20 window width
	 * * 0.05 = 1)
	 * 
	 * @param defenestrationRatio
	 */
	public void setDefenestrationRatio(float defenestrationRatio) {
		assert defenestrationRatio > 0;
		this.defenestrationRatio = defenestrationRatio;
	}

	/**
	 * get the height of the defenestration void, in brick coordinates
	 * 
	 * @return
	 */
	public float getDefenestrationHeight() {
		// Half a brick plus a share of the width: width 10 with ratio 0.05 gives 0.5 + 0.5 = 1.0.
		// Facade.updateBrickWall multiplies this by the standard brick height to size one brick
		// row.
		return MIN_DEFENESTRATION_HEIGHT + getWidth() * getDefenestrationRatio();
	}

	/**
	 * get the width of the window defenestration void in brick coordinates
	 * 
	 * @return
	 */
	public float getDefenestrationWidth() {
		// Window width plus 10 percent, plus the border: 10 * 1.1 + 0.2 = 11.2.
		return getWidth() * (1f + DEF_DEFENESTRATION_WIDTH_RATIO) + getDefenestrationBorder();
	}

	/**
	 * clone the window - this window has to have the exact same parameters, so we
	 * take a shallow copy
	 */
	public Window clone() {
		// Shallow copy: the copy shares this floor and the immutable Color objects, so its
		// setHeight and setWidth update the original floor.
		Window copy = null;
		try {
			copy = (Window) super.clone();
		} catch (CloneNotSupportedException e) {
			// Cannot be reached, since this class implements Cloneable; if it were, null would be
			// returned.
			e.printStackTrace();
		}
		return copy;
	}

	/**
	 * border width from the defenestration void to the edge of the defenestration
	 * 
	 * @return
	 */
	public float getDefenestrationBorder() {
		return defenestrationBorder;
	}

	/**
	 * border width from the defenestration void to the edge of the defenestration
	 * 
	 * @param borderWidth
	 */
	public void setDefenestrationBorder(float borderWidth) {
		// This also widens getDefenestrationWidth by the same amount.
		this.defenestrationBorder = borderWidth;
	}

	/**
	 * get main defenstrationcolor
	 * 
	 * @return
	 */
	public Color getDefenestrationColor() {
		return defenestrationColor;
	}

	/**
	 * set main defenestration color
	 * 
	 * @param col
	 */
	public void setDefenestrationColor(Color col) {
		defenestrationColor = col;
	}

	/**
	 * get the color of whats behind the transparent windows
	 * 
	 * @return
	 */
	public Color getBGColor() {
		return bgColor;
	}

	/**
	 * set the background color
	 * 
	 * @param col
	 */
	public void setBGColor(Color col) {
		bgColor = col;
	}

	/**
	 * get the frame (Holzrahmen) width in brick coordinates
	 * 
	 * @return
	 */
	public float getFrameWidth() {
		return frameWidth;
	}

	/**
	 * set the frame width
	 * 
	 * @param width
	 */
	public void setFrameWidth(float width) {
		frameWidth = width;
	}

	/**
	 * get the casement color
	 * 
	 * @return
	 */
	public Color getCasementColor() {
		return casementColor;
	}

	/**
	 * set casement color
	 * 
	 * @param col
	 */
	public void setCasementColor(Color col) {
		casementColor = col;
	}

	/**
	 * get the border witdh of the casement boxes
	 * 
	 * @return
	 */
	public float getCasementBorderWidth() {
		return casementBorderWidth;
	}

	/**
	 * set casement border width - use zero for no border
	 * 
	 * @param width
	 */
	public void setCasementBorderWidth(float width) {
		casementBorderWidth = width;
	}

	/**
	 * get casement border
	 * 
	 * @return
	 */
	public Color getCasementBorderColor() {
		return casementBorderColor;
	}

	/**
	 * set the casement border color
	 * 
	 * @param casementBorderColor
	 */
	public void setCasementBorderColor(Color casementBorderColor) {
		this.casementBorderColor = casementBorderColor;
	}

	/**
	 * get the border width of the defenestration (rectangle bordering the
	 * defenestration void)
	 * 
	 * @return
	 */
	public float getDefenestrationBorderWidth() {
		return defenestrationBorderWidth;
	}

	/**
	 * set defenestration border width
	 * 
	 * @param width
	 */
	public void setDefenestrationBorderWidth(float width) {
		this.defenestrationBorderWidth = width;

	}

	/**
	 * the border col of the defenestration (rectangle bordering the defenestration
	 * void)
	 * 
	 * @return
	 */
	public Color getDefenestrationBorderColor() {
		return defenestrationBorderColor;
	}

	/**
	 * set the border col of the defenestration (rectangle bordering the
	 * defenestration void)
	 * 
	 * @param col
	 */
	public void setDefenestrationBorderColor(Color col) {
		defenestrationBorderColor = col;
	}

	/**
	 * get the totalheight of the window in brick coordinates
	 * 
	 * @return
	 */
	public float getTotalHeight() {
		// For the default window this is 10 - 1 + 1.0 = 10 brick units.
		return getHeight() - 1 + getDefenestrationHeight();
	}

	/**
	 * set the frame border with to width (the wodden rectangle around the
	 * window-glas area)
	 * 
	 * @param width
	 */
	public void setFrameBorderWidth(float width) {
		this.frameBorderWidth = width;
	}

	/**
	 * get frame border width (the wodden rectangle around the window-glas area)
	 * 
	 * @return
	 */
	public float getFrameBorderWidth() {
		return frameBorderWidth;
	}

	/**
	 * get frame border col (the wodden rectangle around the window-glas area)
	 * 
	 * @return
	 */
	public Color getFrameBorderColor() {
		return frameBorderColor;
	}

	/**
	 * set the frame border col (the wodden rectangle around the window-glas area)
	 * 
	 * @param frameBorderColor
	 */
	public void setFrameBorderColor(Color frameBorderColor) {
		this.frameBorderColor = frameBorderColor;
	}

}
