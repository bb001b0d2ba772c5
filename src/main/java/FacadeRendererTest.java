/*
 * Runs a Processing sketch inside an AWT frame that builds a sample three-floor facade and shows
 * it with keyboard editing. init() picks the background colour. setup() fills the model, then
 * creates the renderer, a hidden window-editor frame and the key controller in that order, since
 * each later object takes the earlier ones. Each draw() frame calls the renderer's and then the
 * controller's draw, and key presses go to the controller.
 */
import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import model.Facade;
import model.Floor;

import processing.core.PApplet;

import view.EditControl;
import view.FacadeRenderer;
import view.WindowEditor;
import view.WindowEditorFrame;

public class FacadeRendererTest extends PApplet {

	Facade facade;
	FacadeRenderer fcRenderer;
	public Color bgColor;
	private WindowEditor windowEditor;
	private EditControl editControl;
	private WindowEditorFrame windowEditorFrame;

	public void init() {
		String col = "";
		System.out.println(" loaded Color " + col);
		// Falls back to orange when the string cannot be parsed as a colour.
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
		background(bgColor.getRed(), bgColor.getGreen(), bgColor.getBlue());
		facade = new Facade();

		// getFloorAtLevel creates missing floors, and each border or window-size setter recomputes
		// the brick wall. This floor is 5 + 1 + 1 = 7 rows high.
		Floor fl = facade.getFloorAtLevel(0);
		fl.getWindow().setHeight(5);
		fl.setBorderTop(1);
		fl.setBorderBottom(1);
		fl.getWindow().setWidth(5);
		fl.addWindow(1);
		fl.addWindow(10);
		fl.addWindow(20);

		fl = facade.getFloorAtLevel(1);
		fl.getWindow().setHeight(5);
		fl.getWindow().setWidth(4);
		fl.getWindow().setFrameWidth(1);
		fl.setBorderTop(2);
		fl.setBorderBottom(2);
		fl.addWindow(0);
		fl.addWindow(8);
		fl.addWindow(15);

		fl = facade.getFloorAtLevel(2);
		fl.getWindow().setWidth(20);
		fl.getWindow().setCasements(5);
		fl.setBorderTop(3);
		fl.setBorderBottom(3);
		fl.addWindow(1);
		fl.addWindow(50);

		// setActiveFloor clears the window index, so the index is set afterwards. Index 1 is below
		// the three windows on this floor, so it is kept.
		facade.setActiveFloor(facade.getFloorAtLevel(1));
		facade.setActiveWindowPosition(1);

		fcRenderer = new FacadeRenderer(this, facade);
		windowEditorFrame = new WindowEditorFrame(fcRenderer.getPfont(), facade);
		windowEditor = windowEditorFrame.getWindowEditor();
		windowEditor.setVisible(false);

		editControl = new EditControl(this, facade, fcRenderer, windowEditorFrame, windowEditor);

	}

	public void draw() {
		if (fcRenderer != null) {
			fcRenderer.draw();
			editControl.draw();
		}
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
		FacadeRendererTest applet = new FacadeRendererTest();
		f.add("Center", applet);
		applet.init();
		applet.start();
		f.setBackground(applet.bgColor);
		f.setVisible(true);
		f.pack();
	}

	@Override
	public void keyPressed() {
		editControl.keyPressed();
	}

	public void keyRelease() {

	}

}
