/*
 * Holds the device display width and height, which the activity sets at startup.
 */
package garberix.games.littlewolflib;

public class CConst {
	public static int SCREEN_WIDTH = 0;
	public static int SCREEN_HEIGHT = 0;
}
