/*
 * Opens the window editor on its own for a default facade, next to a Processing sketch that only
 * paints the background. setup() creates the model and the editor frame, binds the editor to the
 * ground floor's window and shows the frame. main() embeds the sketch in an AWT frame that exits
 * the program when closed.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import model.Facade;
import model.Window;

import processing.core.PApplet;

import view.WindowEditor;
import view.WindowEditorFrame;

public class WindowEditorTest extends PApplet {

	Facade facade;
	public Color bgColor;
	private WindowEditor windowEditor;
	private Window win;
	private WindowEditorFrame windowEditorFrame;

	public void init() {
		String col = "";
		System.out.println(" loaded Color " + col);
		try {
			this.bgColor = Color.decode(col);
		} catch (Exception e) {
			bgColor = Color.ORANGE;
		}
		super.init();
	}

	public int sketchWidth() {
		return 600;
	}

	public int sketchHeight() {
		return 600;
	}

	public void setup() {
		facade = new Facade();
		windowEditorFrame = new WindowEditorFrame(null, facade);
		windowEditor = windowEditorFrame.getWindowEditor();
		// Floor 0 already exists, because the Facade constructor adds it.
		win = facade.getFloorAtLevel(0).getWindow();
		windowEditor.setActiveWindow(win);
		windowEditorFrame.setVisible(true);
	}

	public void draw() {
		background(bgColor.getRGB());
	}

	public static void main(String[] args) {
		Frame f = new Frame("Fassaden Master 3000");
		f.setResizable(true);
		f.setSize(600, 600);
		f.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		WindowEditorTest applet = new WindowEditorTest();
		f.add("Center", applet);
		applet.init();
		applet.start();
		f.setBackground(applet.bgColor);
		f.setVisible(true);
		f.pack();
	}
}
