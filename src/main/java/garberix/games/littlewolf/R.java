package garberix.games.littlewolf;

public final class R {
	public static final class raw {
		public static final int bounce  = 2130903040;
		public static final int dead    = 2130903041;
		public static final int explode = 2130903042;
		public static final int fire    = 2130903043;
		public static final int log     = 2130903044;
		public static final int pickup  = 2130903045;
		public static final int star    = 2130903046;
	}
	public static final class drawable {
	    public static final int backdrop = 2130837504;
	    public static final int explode  = 2130837505;
	    public static final int fire     = 2130837506;
	    public static final int flake1   = 2130837507;
	    public static final int flake2   = 2130837508;
	    public static final int fruit    = 2130837509;
	    public static final int gameover = 2130837510;
	    public static final int help     = 2130837511;
	    public static final int ice      = 2130837512;
	    public static final int icon     = 2130837513;
	    public static final int log      = 2130837514;
	    public static final int numbers  = 2130837515;
	    public static final int points   = 2130837516;
	    public static final int title    = 2130837517;
	    public static final int wolf     = 2130837518;
	}
	public static final class attr {
	}
}
