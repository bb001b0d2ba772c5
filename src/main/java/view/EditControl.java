/*
 * Handles keyboard editing of a facade and draws a help panel listing the commands over the bottom
 * of the main sketch. Floor and window selection live in the Facade; this class only moves the
 * selection, edits the active floor's windows, adjusts global brick settings and opens the window
 * editor frame. keyPressed always handles ENTER and SPACE, and handles every other key only while
 * the facade renderer is visible. Copy and paste go through a one-slot buffer held in fields.
 */
package view;

import java.util.ArrayList;

import model.BrickWall;
import model.Facade;
import model.Floor;
import model.Window;

import processing.core.PApplet;
import processing.core.PGraphics;

public class EditControl {
	
	/**
	 * Text for the help panel only; the actual bindings are in preKeyHandler and postKeyHandler.
	 */
	public static final String[] COMMANDS = { "UP: select next higher floor",
		"DOWN: select next lower floor",
		"LEFT: select next image on the left",
		"RIGHT: select next image on the right",
		"ENTER: select floor and window",
		"SPACE: deselect all",
		"+: add another window",
		"8: move selected image up",
		"2: move selected image down",
		"4: move selected image left",
		"6: move selected image right",
		"5: open the image editor",
		"c: copy all windows from a level",
		"v: paste windows" };
	
	/**
	 * Height in pixels of the help panel at the bottom of the screen.
	 */
	private static final float DEF_HEIGHT = 120;
	private PApplet papplet;
	private Facade facade;
	
	private boolean isShiftDown;
	private float height;

	// ~ windowEditor
	private WindowEditor winEditor;
	private WindowEditorFrame winEditorFrame;

	private FacadeRenderer fcrenderer;
	/**
	 * Copy buffer: null until copyWindows runs, then read by pasteWindows.
	 */
	private Window copyWin;
	private ArrayList<Integer> copyPositions;
	
	public EditControl(PApplet p, Facade facade,	FacadeRenderer fcrenderer,
			WindowEditorFrame windowEditorFrame, WindowEditor winEditor) {
		isShiftDown = false;
		this.facade = facade;
		papplet = p;
		// ~ windowEditor
		height = DEF_HEIGHT;
		this.fcrenderer = fcrenderer;
		this.winEditor = winEditor;
		this.winEditorFrame = windowEditorFrame;
	}
	
	public void setWinEditorVisible(boolean isVisible) {
		this.winEditorFrame.setVisible(isVisible);
	}

	public void draw() {
		if (!fcrenderer.isVisible()) {
			return;
		}
		PGraphics g = papplet.g;
		g.pushMatrix();
		// Moves the origin so the panel sits on the bottom edge; on a 600-pixel-high canvas with
		// the 120-pixel panel it starts at y = 480.
		g.translate(0, g.height - this.height);
		// Black at alpha 160, so the facade stays partly visible under the panel.
		g.fill(0f, 160f);
		g.strokeWeight(0);
		g.rect(0, 0, g.width, this.height);
		this.drawCommands(g);
		// Also undoes the extra translate made in drawCommands.
		g.popMatrix();
	}

	private void drawCommands(PGraphics g) {
		g.fill(255);
		g.textSize(12);
		// Moves down by 1.5 text sizes (18 pixels at size 12) so the first line's baseline lies
		// inside the panel.
		g.translate(0, g.textSize * 1.5f);
		
		int max = 0;
		
		// With 14 commands, the first 7 go in the left column and the other 7 in the right one.
		int half = COMMANDS.length / 2;
		
		// two columns: the second one starts after the widest entry of the first
		for (int i = 0; i < half; ++i) {
			max = (int)Math.max(max,g.textWidth(COMMANDS[i]));
			// Lines are 1.2 text sizes apart: 14.4 pixels, truncated to int per row.
			g.text(COMMANDS[i], 10, (int)(i * g.textSize * 1.2f));
		}
		for (int i = half; i < COMMANDS.length; ++i) {
			// The right column starts 30 pixels past the widest left-column entry.
			g.text(COMMANDS[i], max + 30, (int)((i - half) * g.textSize * 1.2f));
		}
		
	}
	
	public void keyPressed() {
		// Runs before the visibility check so ENTER and SPACE still work while the facade is
		// hidden.
		this.preKeyHandler();
		if (!fcrenderer.isVisible()) {
			return;
		}
		this.postKeyHandler();
	}
	
	private void preKeyHandler() {
		switch (papplet.keyCode) {	
		case PApplet.ENTER:
			this.handleEnter();
			break;
		}
		
		// key holds the typed character while keyCode holds the key code, so they are checked in
		// separate switches.
		switch (papplet.key) {
			case ' ':
	        	this.deselect();
	        	break;
		}
	}

	private void postKeyHandler() {
		switch (papplet.keyCode) {
        case PApplet.LEFT:
        	this.selectPrevWindow();
            break;
        case PApplet.UP:
       		this.selectPrevFloor();
           	break;
        case PApplet.RIGHT:
   			this.selectNextWindow();
           break;
        case PApplet.DOWN:
       		this.selectNextFloor();
           	break;
        case PApplet.DELETE:
        case PApplet.BACKSPACE:
        	this.removeWindow();
        	break;
        // Keys that match none of the key codes above fall through to a check on the typed
        // character.
        default:
        	switch(papplet.key) {
            case '+':
            	this.addWindow();
            	break;
            case '-':
	           	this.removeWindow();
	           	break;
            case '8':
            	this.moveWindowUp();
                break;
	        case '2':
	       		this.moveWindowDown();
	           	break;
	        case '4':
	   			this.moveWindowLeft();
	           break;
	        case '6':
	       		this.moveWindowRight();
	           	break;
            case '5':
            	this.showWindowEditor();
            	break;
            case ';':
            	this.increaseBrickBorder();
            break;
            case ':':
            	this.decreaseBrickBorder();
            	break;
            case ',':
            	this.decreaseBrickColVariation();
            break;
            case '.':
            	this.increaseBrickColVariation();
    		break;
            case 'c':
            	this.copyWindows();
            break;
            case 'v':
            	this.pasteWindows();
            break;
        }

		break;
      	}
		
	}
	//~ windows
	private void pasteWindows() {
		Floor fl = this.facade.getActiveFloor();
		if (fl == null || this.copyWin == null || this.copyPositions == null) {
			return;
		}
		
		fl.setWindow(this.copyWin.clone());
		fl.setWindowPositions(new ArrayList<Integer>(this.copyPositions));
	}
	
	@SuppressWarnings("unchecked") // clone is not working with generics
	private void copyWindows() {
		Floor fl = this.facade.getActiveFloor();
		if (fl == null) {
			return;
		}
		
		this.copyWin = fl.getWindow().clone();
		// ArrayList.clone returns Object, hence the unchecked cast; the copy is shallow, and its
		// Integer elements are immutable.
		this.copyPositions = (ArrayList<Integer>)fl.getWindowPositions().clone();
		
	}

	// ~ shortcuts
	private void decreaseBrickBorder() {
		BrickWall bw = this.facade.getBrickWall();
		// Brick 0's current width is taken as the reference; the value 0.5 smaller is then applied
		// to every brick.
		float border = bw.getBrick(0).getStrokeWidth() - 0.5f;
		bw.setGlobalBrickBorderWidth(border);
	}

	// ~ shortcuts
	private void increaseBrickBorder() {
		BrickWall bw = this.facade.getBrickWall();
		float border = bw.getBrick(0).getStrokeWidth() + 0.5f;
		bw.setGlobalBrickBorderWidth(border);
		
	}
	
	// ~ shortcuts
	private void increaseBrickColVariation() {
		BrickWall bw = this.facade.getBrickWall();
		float colVar = bw.getBrick(0).getColorVariation() + 0.05f;
		// Clamped to the range 0 to 1; for example 0.98 + 0.05 = 1.03 becomes 1.
		bw.setGlobalBrickColorVariation(Math.max(Math.min(colVar, 1f),0));
	}
	
	// ~ shortcuts
	private void decreaseBrickColVariation() {
		BrickWall bw = this.facade.getBrickWall();
		float colVar = bw.getBrick(0).getColorVariation() - 0.05f;
		bw.setGlobalBrickColorVariation(Math.max(Math.min(colVar, 1f),0));
		
	}

	/**
	 * ENTER walks the selection one step deeper: with no floor it selects level 0, with a floor
	 * but no window it selects window index 0, and with a window it opens the editor.
	 */
	private void handleEnter() {
		if (this.facade.getActiveFloor() == null)
			this.selectNextFloor();
		else if (this.facade.getActiveWindowPosition() == -1)
			this.selectNextWindow();
		else if (this.facade.getActiveWindowPosition() != -1)
			this.showWindowEditor();
		else {
			this.deselect();
			this.setWinEditorVisible(false);
		}
	}
	
	private void deselect() {
		// Clearing the floor is how everything is deselected.
		this.facade.setActiveFloor(null);
		this.setWinEditorVisible(false);
	}
	
	// ~ windows
	private void moveWindowRight() {
		// The window's x moves by one unit, which FloorRenderer scales by the brick width.
		int index = this.facade.getActiveWindowPosition();
		if (index == -1)
			return;
		this.facade
				.getActiveFloor()
				.setWindowPosition(index,
						this.facade.getActiveWindowXPosition() + 1);
	}

	private void moveWindowLeft() {
		int index = this.facade.getActiveWindowPosition();
		if (index == -1)
			return;
		this.facade
				.getActiveFloor()
				.setWindowPosition(index,
						this.facade.getActiveWindowXPosition() - 1);
	}
	
	/**
	 * The new value is derived from the floor's top border and is set on the floor, not on one
	 * window, so all of the floor's windows move together; a border of 0 stops upward moves.
	 */
	private void moveWindowUp() {
		if (this.facade.getActiveWindowPosition() == -1
				|| this.facade.getActiveFloor().getBorderTop() == 0)
			return;
		this.facade.getActiveFloor().setWindowY(
				this.facade.getActiveFloor().getBorderTop() - 1);
	}

	private void moveWindowDown() {
		if (this.facade.getActiveWindowPosition() == -1)
			return;
		this.facade.getActiveFloor().setWindowY(
				this.facade.getActiveFloor().getBorderTop() + 1);
	}

	private void showWindowEditor() {
		if (this.facade.getActiveWindow() != null) {
			this.winEditor.setActiveWindow(this.facade.getActiveWindow());
			this.setWinEditorVisible(this.fcrenderer.isVisible());
		} else {
			this.setWinEditorVisible(false);
		}
	}

	/**
	 * The first window goes to x = 10; each later one goes after the last listed window plus the
	 * window width plus a gap of 5, for example 10 + 3 + 5 = 18.
	 */
	private void addWindow() {
		Floor fl = this.facade.getActiveFloor();
		if (fl == null)
			return;
		// place the new window right after the last one
		if (fl.getWindowCount() == 0) {
			fl.addWindow(10);
		} else {
			fl.addWindow(fl.getWindowPosition(fl.getWindowCount() - 1)
					+ fl.getWindow().getWidth() + 5);
		}
		// Resets the window selection to none after adding.
		this.facade.setActiveWindowPosition(-1);
	}

	private void removeWindow() {
		Floor fl = this.facade.getActiveFloor();
		if (fl == null || this.facade.getActiveWindowPosition() == -1)
			return;
		int activeWindow = this.facade.getActiveWindowPosition();
		// Removes by the selected index in the floor's position list.
		fl.removeWindowAtIndex(activeWindow);
	}

	/**
	 * Decrementing from index 0 gives -1, which means no window is selected.
	 */
	private void selectPrevWindow() {
		if (this.facade.getActiveFloor() == null
				|| this.facade.getActiveWindowPosition() == -1)
			return;
		this.facade.setActiveWindowPosition(this.facade
				.getActiveWindowPosition() - 1);
	}

	/**
	 * From no selection (-1) it picks index 0, otherwise the next index.
	 */
	private void selectNextWindow() {
		if (this.facade.getActiveFloor() == null)
			return;
		if (this.facade.getActiveWindowPosition() == -1)
			this.facade.setActiveWindowPosition(0);
		else
			this.facade.setActiveWindowPosition(this.facade
					.getActiveWindowPosition() + 1);
	}
	
	//~ floor
	public void selectPrevFloor() {
		// At level 0, or with no floor selected, moving up clears the selection.
		if (this.facade.getActiveFloor() == null || this.facade.getActiveFloor().getLevel() == 0) 
			this.facade.setActiveFloor(null);
		else {
			this.facade.setActiveFloor(this.facade.getFloorAtLevel(this.facade.getActiveFloor().getLevel() - 1));
		}
	}
	
	public void selectNextFloor() {
		int level;
		// With no floor selected, level -1 makes the next floor level 0.
		if (this.facade.getActiveFloor() == null)
			level = -1;
		else 
			level = this.facade.getActiveFloor().getLevel();
		Floor fl = this.facade.getFloorAtLevel(level + 1);
		this.facade.setActiveFloor(fl);
	}
		
}
