package garberix.games.littlewolf;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
