package view;

import javax.swing.JFrame;

import model.Facade;

import processing.core.PApplet;
import processing.core.PFont;

/**
 * A frame hosting the window editor.
 */
@SuppressWarnings("serial")
public class WindowEditorFrame extends JFrame {

	/**
	 * The embedded editor applet
	 */
	private WindowEditor editor;
	
	private PApplet papplet;
	
	/**
	 * Creates a new window editor
	 * @param pfont The font of the main application
	 * @param facade The facade whose windows are edited
	 */
	public WindowEditorFrame(PFont pfont, Facade facade) {
		super("Window Editor");
		this.setSize(600, 400);
		// Editor size 600x400 matches the frame size set above.
		editor = new WindowEditor(this, facade);
					
		// Embed the editor applet
		this.add("Center", editor);
		
		// And do the whole PApplet initialization
		editor.init();
		// The editor's loop starts running here even though the frame is not yet shown. Its draw
		// returns early while its flag is false.
		editor.start();
		
		pack();
		// Keeps the editor above other windows while it is open.
		this.setAlwaysOnTop(true);
	}
	
	/** 
	 * Sets the window editor visible
	 */
	@Override
	public void setVisible(boolean isVisible) {
		super.setVisible(isVisible);
		// Frame and editor flag change together; focus goes to the editor so it receives the keys.
		editor.setVisible(isVisible);
		if (isVisible) {
			editor.requestFocus();
		}
		
	}

	/**
	 * 
	 * @return the window editor from this frame
	 */
	public WindowEditor getWindowEditor() {
		return this.editor;
	}

	public void draw() {
	}
}
