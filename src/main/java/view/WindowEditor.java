/*
 * Runs as a separate Processing sketch inside its own frame: it shows the selected window's
 * rendered image near the top, centred, over a translucent command panel. Key presses change the
 * window's size, casement count and line widths, and the image is rebuilt after each one.
 * setActiveWindow must be called before keys have any effect. Its own visible flag controls both
 * drawing and key handling, and ENTER or space hides the hosting frame.
 */
package view;

import model.Facade;
import model.Window;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PGraphics;
import processing.core.PImage;

public class WindowEditor extends PApplet {
	
	/**
	 * Eleven entries: the first five go in the left column and the remaining six in the right one.
	 */
	public static final String[] COMMANDS = {
		"UP | DOWN | LEXT | RIGHT: change window size",
		"ENTER: return to brickwall" ,
		"SPACE: return to brickwall" ,
		"+: add a casement",
		"-: remove a casement",
		"9: increase casement border",
		"6: decrease casement border",
		"8: thicken casement line",
		"5: thin casement line",
		"7: thicken window line",
		"4: thin window line"
	};
	
	/**
	 * Height in pixels of the command panel.
	 */
	private static final float DEF_HEIGHT = 100;

	/**
	 * This flag is separate from the component's own visibility; WindowEditorFrame keeps it in
	 * step with the frame.
	 */
	private boolean isVisible = true;
	
	private Window activeWindow;
	
	private Facade facade;
	
	private WindowRenderer windowRenderer;
	
	private PImage windowImage;
	
	private float height;
	private PFont myPfont;
	
	private WindowEditorFrame windowEditorFrame;

	public WindowEditor(WindowEditorFrame windowEditorFrame, Facade facade) {
		super();
		this.facade = facade;
		this.height = DEF_HEIGHT;
		this.windowEditorFrame = windowEditorFrame;
		// A separate renderer from the one FloorRenderer uses, so rendering here does not change
		// which window that renderer holds.
		this.windowRenderer = new WindowRenderer(this.facade);

	}
	
	@Override
	public void setup() {
		// Matches the size returned by sketchWidth and sketchHeight.
		this.size(600, 400);
		
		smooth();
		
		myPfont = this.loadFont("DIN-Regular-12.vlw");
		this.textFont(myPfont,  20);

	}

	// the size is read by init(), before the animation thread runs
	@Override
	public int sketchWidth() {
		return 600;
	}

	@Override
	public int sketchHeight() {
		return 400;
	}

	/**
	 * @return the isVisible
	 */
	@Override
	public boolean isVisible() {
		return isVisible;
	}

	/**
	 * @param isVisible the isVisible to set
	 */
	@Override
	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	/**
	 * @return the activeWindow
	 */
	public Window getActiveWindow() {
		return activeWindow;
	}

	/**
	 * @param activeWindow the activeWindow to set
	 */
	public void setActiveWindow(Window activeWindow) {
		// The renderer must hold the window before updateImage renders it.
		this.windowRenderer.setWindow(activeWindow);
		this.activeWindow = activeWindow;
		
		this.updateImage();
	}
	
	@Override
	public void draw() {
		if (!isVisible) {
			return;
		}
		this.background(255);
		

		if(this.windowImage != null) {
			
			// Centred horizontally; for example an image 200 pixels wide on the 600-pixel sketch
			// lands at x = 200.
			this.image(this.windowImage,(this.width - this.windowImage.width) / 2, 20);
		}
			
		PGraphics g = this.g;
		
		g.pushMatrix();
		// On the 400-pixel sketch the 100-pixel panel starts at y = 300.
		g.translate(0, g.height - this.height);

		g.fill(0f, 160f);
		g.strokeWeight(0);
		g.rect(0, 0, g.width, this.height);
		
		this.drawCommands(g);
		g.popMatrix();

	}

	private void drawCommands(PGraphics g) {
		g.fill(255);
		g.textSize(12);
		g.translate(0, g.textSize * 1.5f);
		
		int max = 0;
		
		int half = COMMANDS.length / 2;
		
		// two columns: the second one starts after the widest entry of the first
		for (int i = 0; i < half; ++i) {
			max = (int)Math.max(max,g.textWidth(COMMANDS[i]));
			g.text(COMMANDS[i], 10, (int)(i * g.textSize * 1.2f));
		}
		for (int i = half; i < COMMANDS.length; ++i) {
			g.text(COMMANDS[i], max + 30, (int)((i - half) * g.textSize * 1.2f));
		}
		
	}

	@Override
	public void keyPressed() {
		if (!isVisible || this.getActiveWindow() == null) {
			return;
		}
		switch (this.keyCode) {	
		case PApplet.LEFT:
			// Width is kept at 1 or more and height at 2 or more; growing has no upper limit.
			this.activeWindow.setWidth(Math.max(1, this.activeWindow.getWidth() - 1));
			break;
		case PApplet.UP:
			this.activeWindow.setHeight(Math.max(2, this.activeWindow.getHeight() - 1));
			break;
		case PApplet.RIGHT:
			this.activeWindow.setWidth(this.activeWindow.getWidth() + 1);
			break;
		case PApplet.DOWN:
			this.activeWindow.setHeight(this.activeWindow.getHeight() + 1);
			break;
		// The space bar's key code equals the character ' ', so this case catches it; hiding the
		// frame also clears this editor's visible flag.
		case ' ':
		case PApplet.ENTER:
			this.windowEditorFrame.setVisible(false);
		
		}
		
		
		// Paired digit keys: 4 and 7 change the frame border width, 5 and 8 the casement border
		// width, and 6 and 9 the frame width.
		switch (this.key) {
		case '+':
			this.activeWindow.setCasements(this.activeWindow.getCasements() + 1);
			break;
		case '-':
			this.activeWindow.setCasements(this.activeWindow.getCasements() - 1);
			break;
		case '4':
			this.decreaseFrameBorderWidth();
			break;
		case '5':
			this.decreaseCasementBorderWidth();
			break;
		case '6':
			this.decreaseFrameWidth();
			break;
		case '7':
			this.increaseFrameBorderWidth();
			break;
		case '8':
			this.increaseCasementBorderWidth();
			break;
		case '9':
			this.increaseFrameWidth();
			break;
		}
		
		// consume the key so it is not handled again
		this.keyCode = -1;
		this.key = ' ';
		
		// The image is rebuilt after every key press, including keys that changed nothing.
		this.updateImage();
	}

	private void decreaseFrameBorderWidth() {
		// The border width does not go below 0.
		this.activeWindow.setFrameBorderWidth(Math.max(0, this.activeWindow.getFrameBorderWidth() - 1));		
	}
	
	private void increaseFrameBorderWidth() {
		this.activeWindow.setFrameBorderWidth(this.activeWindow.getFrameBorderWidth() + 1);		
	}

	private void decreaseCasementBorderWidth() {
		this.activeWindow.setCasementBorderWidth(Math.max(0, this.activeWindow.getCasementBorderWidth() - 1));		
	}
	
	private void increaseCasementBorderWidth() {
		this.activeWindow.setCasementBorderWidth(this.activeWindow.getCasementBorderWidth() + 1);		
	}

	
	private void increaseFrameWidth() {
		this.activeWindow.setFrameWidth(this.activeWindow.getFrameWidth() + 1);
	}

	private void decreaseFrameWidth() {
		// The frame width does not go below 1.
		this.activeWindow.setFrameWidth(Math.max(1, this.activeWindow.getFrameWidth() - 1));
	}

	private void updateImage() {
		// With no window set, the previous image is kept.
		if (this.activeWindow != null) {
			this.windowImage = this.windowRenderer.createImage(this);
		}
	}
}
