package garberix.games.littlewolflib;

public final class R {
    public static final class drawable {
        public static final int backdrop=0x7f020000;
        public static final int explode=0x7f020001;
        public static final int fire=0x7f020002;
        public static final int flake1=0x7f020003;
        public static final int flake2=0x7f020004;
        public static final int fruit=0x7f020005;
        public static final int gameover=0x7f020006;
        public static final int help=0x7f020007;
        public static final int ice=0x7f020008;
        public static final int icon=0x7f020009;
        public static final int log=0x7f02000a;
        public static final int numbers=0x7f02000b;
        public static final int points=0x7f02000c;
        public static final int title=0x7f02000d;
        public static final int wolf=0x7f02000e;
    }
    public static final class raw {
        public static final int bounce=0x7f030000;
        public static final int dead=0x7f030001;
        public static final int explode=0x7f030002;
        public static final int fire=0x7f030003;
        public static final int log=0x7f030004;
        public static final int pickup=0x7f030005;
        public static final int star=0x7f030006;
    }
}
