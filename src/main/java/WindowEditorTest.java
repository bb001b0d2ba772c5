import java.awt.Color;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import model.Facade;
import model.Window;

import processing.core.PApplet;

import view.WindowEditor;

public class WindowEditorTest extends PApplet {

	Facade facade;
	public Color bgColor;
	private WindowEditor windowEditor;
	private Window win;

	public void init() {
		String col = "";
		System.out.println(" loaded Color " + col);
		try {
			this.bgColor = Color.decode(col);
		} catch (Exception e) {
			bgColor = Color.ORANGE;
		}
		super.init();
		size(600, 600);
		background(bgColor.getRGB());
	}

	public void setup() {
		facade = new Facade();
		windowEditor = new WindowEditor(this, facade);
		win = facade.getFloorAtLevel(0).getWindow();
		windowEditor.setActiveWindow(win);
	}

	public void draw() {
		background(bgColor.getRGB());
		if (windowEditor != null)
			windowEditor.draw();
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

	@Override
	public void keyPressed() {
		windowEditor.keyPressed();
	}
}
