/*
 * Declares an empty class in the view package, with no fields or methods.
 */
package view;

public class WallRender {
	
}
