package MITI.expression.analyzer.lexer;

import MITI.expression.analyzer.engine.MIRParserOptions;

import java.io.IOException;
import java.io.Reader;
import java.util.Stack;

/* JFlex-generated lexer */
class MIRGenericFlexLexer extends MIRFlexLexer
{
    /** This character denotes the end of file */
    public static final int YYEOF = -1;

    /** initial size of the lookahead buffer */
    private static final int ZZ_BUFFERSIZE = 16384;

    // Lexical states
    public static final int YYINITIAL = 0;
    public static final int INITIAL = 0;
    public static final int pound_date = 2;
    public static final int quote_string = 4;
    public static final int equote_string = 6;
    public static final int dquote_string = 8;
    public static final int bquote_name = 10;
    public static final int dquote_name = 12;
    public static final int sbracket_name = 14;
    public static final int cbracket_name = 16;
    public static final int star_comment = 18;
    public static final int dash_comment = 20;
    public static final int slash_comment = 22;
    public static final int simple_string = 24;
    public static final int odbc_seq_fn = 26;
    public static final int range = 28;
    public static final int qquote = 30;
    public static final int qquote_curly_br = 32;
    public static final int qquote_square_br = 34;
    public static final int qquote_paren = 36;
    public static final int qquote_angle_br = 38;
    public static final int qquote_num = 40;

    /**
     * ZZ_LEXSTATE[l] is the state in the DFA for the lexical state l
     * ZZ_LEXSTATE[l+1] is the state in the DFA for the lexical state l
     *                  at the beginning of a line
     * l is of the form l = 2*k, k a non negative integer
     */
    private static final int [] ZZ_LEXSTATE = {
            0,  0,  1,  1,  2,  2,  3,  3,  4,  4,  5,  5,  6,  6,  7,  7,
            8,  8,  9,  9, 10, 10, 10, 10, 11, 11,  0,  0, 12, 12, 13, 13,
            14, 14, 15, 15, 16, 16, 17, 17, 18, 18
    };

    /**
     * Translates DFA states to action switch labels.
     */
    private static final int [] ZZ_ACTION = zzUnpackAction();

    private static final String ZZ_ACTION_PACKED_0 = "\u0001\0\u0003\u0001\u0001\u0002\u0001\u0003\u0003\u0001\u0005\0\u0005\u0001\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u0006\u0001\t\u0001\u0006\u0002\u000b\u0002\u0005\u0001\f\u0001\r\u0001\u0005\u0001\u0004\u0001\u0005\u0001\u0004\u0002\u0005\u0001\u0004\u0001\u0001\u0001\u000e\u0001\u0001\u0001\u000f\u0001\0\u0001\u0001\u0001\u000f\u0001\u0001\u0001\u0002\u0001\u000f\u0001\0\u0001\u0003\u0001\u0010\u0001\u0011\u0001\u0001\u0001\u0012\u0001\0\u0001\u0001\u0001\u0012\u0001\u0001\u0001\u0012\u0003\u0013\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0015\u0001\u0016\u0001\u0015\u0002\u0016\u0001\u0015\u0001\u0017\u0001\u0018\u0001\u000f\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u0001\u0001\u001d\u0001\u0001\u0001\u001d\u0001\u0001\u0001\u001d\u0001\u0001\u0001\u001d\u0001\u0001\u0001\u001d\u0001\u001e\u0003\0\u0001\u001f\u0001 \u0001!\u0001\"\u0002\0\u0001\u000b\u0001#\u0001$\u0001\u0005\u0002\0\u0001%\u0001&\u0003\0\u0001'\u0004\0\u0001\u0016\b\0\u0001(\u0001)";

    private static int [] zzUnpackAction() {
        int[] result = new int[129];
        zzUnpackAction(ZZ_ACTION_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackAction(String packed, int offset, int[] result) {
        int i = 0;       /* index in packed string  */
        int j = offset;  /* index in unpacked array */
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            int value = packed.charAt(i++);
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }

    /**
     * Translates a state to a row index in the transition table
     */
    private static final int [] ZZ_ROWMAP = zzUnpackRowMap();

    private static final String ZZ_ROWMAP_PACKED_0 = "\0\0\0+\0V\0\u0081\0\u00ac\0\u00d7\0\u0102\0\u012d\0\u0158\0\u0183\0\u01ae\0\u01d9\0\u0204\0\u022f\0\u025a\0\u0285\0\u02b0\0\u02db\0\u0306\0\u0331\0\u035c\0\u0331\0\u0331\0\u0331\0\u0331\0\u0331\0\u0387\0\u03b2\0\u03dd\0\u0408\0\u0433\0\u045e\0\u0489\0\u0331\0\u0331\0\u04b4\0\u04df\0\u050a\0\u0535\0\u0560\0\u058b\0\u05b6\0\u05e1\0\u0331\0\u060c\0\u0637\0\u0662\0\u068d\0\u06b8\0\u06e3\0\u070e\0\u0739\0\u0764\0\u078f\0\u0331\0\u0331\0\u07ba\0\u0331\0\u07e5\0\u0810\0\u083b\0\u0866\0\u0891\0\u0331\0\u08bc\0\u08e7\0\u0331\0\u0331\0\u0912\0\u093d\0\u0968\0\u0993\0\u09be\0\u09e9\0\u0a14\0\u0331\0\u0331\0\u0331\0\u0331\0\u0331\0\u0331\0\u0331\0\u0a3f\0\u0a6a\0\u0a95\0\u0ac0\0\u0aeb\0\u0b16\0\u0b41\0\u0b6c\0\u0b97\0\u0bc2\0\u0331\0\u04df\0\u0535\0\u0bed\0\u0331\0\u0331\0\u0c18\0\u0331\0\u0c43\0\u0c6e\0\u0c99\0\u0331\0\u0331\0\u0cc4\0\u0cef\0\u0d1a\0\u0331\0\u0331\0\u06b8\0\u0d45\0\u0d70\0\u0331\0\u0d9b\0\u093d\0\u0993\0\u0a14\0\u0dc6\0\u0df1\0\u0a6a\0\u0ac0\0\u0b16\0\u0b6c\0\u0bc2\0\u0e1c\0\u0e47\0\u0e47\0\u0331";

    private static int [] zzUnpackRowMap() {
        int[] result = new int[129];
        zzUnpackRowMap(ZZ_ROWMAP_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackRowMap(String packed, int offset, int[] result) {
        int i = 0;  /* index in packed string  */
        int j = offset;  /* index in unpacked array */
        int l = packed.length();
        while (i < l) {
            int high = packed.charAt(i++) << 16;
            result[j++] = high | packed.charAt(i++);
        }
        return j;
    }

    /**
     * The transition table of the DFA
     */
    private static final int [] ZZ_TRANS = zzUnpackTrans();

    private static final String ZZ_TRANS_PACKED_0 = "\u0001\u0014\u0001\u0015\u0001\u0014\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0002\u0019\u0002\u0016\u0001\u0019\u0001\u001b\u0001\u001c\u0001\u001d\u0001\u001e\u0001\u001f\u0002\u0016\u0001\u0019\u0001\u0015\u0001 \u0001!\u0001 \u0001\u0015\u0001\"\u0001\u0015\u0001\u0019\u0001#\u0001$\u0002\u0019\u0002\u0015\u0001\u0014\u0001%\u0001&\u0001'\u0001(\u0001)\u0001*\u0001\u0015\u0005+\u0001,%+\u0007-\u0001.\u0013-\u0001/\u000f-\u00070\u00011\u00130\u00012\u000f0\u00043\u00014\u00163\u00015\u000f3\u000e6\u00017\u000e6\u00018\r6\u00049\u0001:\u00169\u0001;\u000f9\u001c<\u0001=\u000e< >\u0001?\n>\n@\u0001A\u0004@\u0001B\u001a@\u0001\0\u0002@\u0001C'@\u0001\0\u0001D\u0001E\u0003D\u0002E\tD\u0002E\u0002D\u0006E\u0001D\u0001E\u0002D\u0001E\u0002D\u0002E\u0001D\u0001F\u0001G\u0001H\u0001I\u0001J\u0001K\u0001E\u000e\0\u0001L!\0\u0001M\u0001\0\u0001N\u0001O\t\0\u0001P\u0007\0\u0001Q\u0004\0\u0001R\u000b\0 S\u0001T\nS\u001cU\u0001V\u000eU\tW\u0001X!W\u0013Y\u0001Z\u0017Y\u0005[\u0001\\%[,\0\u0001\u0015\u0003\0\u0002\u0015\t\0\u0002\u0015\u0002\0\u0001]\u0005\u0015\u0001\0\u0001\u0015\u0002\0\u0001\u0015\u0002\0\u0002\u0015\u0001\0\u0001^\u0001&\u0001_\u0001(\u0001)\u0001`\u0001\u0015\r\0\u0001a+\0\u0001b\u0001\0\u0002c#\0\u0001d.\0\u0001e\u0001\0\u0002\u001f\u0005\0\u0001f\u0001\0\u0001g\u001f\0\u0001e\u0001\0\u0002\u001f\u0005\0\u0001f\u0014\0\u0001\u0015\u0003\0\u0002\u0015\u0001\u001a\b\0\u0002\u0015\u0002\0\u0001]\u0005\u0015\u0001\0\u0001\u0015\u0002\0\u0001\u0015\u0002\0\u0002\u0015\u0001\0\u0001^\u0001&\u0001_\u0001(\u0001)\u0001`\u0001\u0015\u0001\0\u0001\u0015\u0003\0\u0002\u0015\u0001h\b\0\u0002\u0015\u0002\0\u0001]\u0005\u0015\u0001\0\u0001\u0015\u0002\0\u0001\u0015\u0002\0\u0002\u0015\u0001\0\u0001^\u0001&\u0001_\u0001(\u0001)\u0001`\u0001\u0015\u0001\0\u0001\u0015\u0003\0\u0002\u0015\u0001i\b\0\u0002\u0015\u0002\0\u0001]\u0005\u0015\u0001\0\u0001\u0015\u0002\0\u0001\u0015\u0002\0\u0002\u0015\u0001\0\u0001^\u0001&\u0001_\u0001(\u0001)\u0001`$\u0015\u0001\0(\u0015\u0001j\u0002\u0015\u0001)\u0001&\u0002(\u0001)\u0001&\u0001\u0015!\0\u0003\u0015\b\0\u0001\u0015\u0003\0\u0002\u0015\t\0\u0002\u0015\u0002\0\u0001]\u0005\u0015\u0001\0\u0001\u0015\u0002\0\u0001\u0015\u0002\0\u0003\u0015\u0001^\u0001&\u0001_\u0001(\u0001)\u0001`$\u0015\u0001\0\u0001)\u0001&\u0002(\u0001)\u0001&\"\u0015\u0001k\t\u0015\u0005+\u0001\0%+\u0007-\u0001\0\u0013-\u0001l\u000f-\u0007\0\u0001m#\0\u0007-\u0001n#-\u00070\u0001o\u00130\u00012\u000f0\u0007\0\u00010#\0\u00070\u00012\u00130\u00012\u000f0\u00043\u0001\0\u00163\u0001p\u000f3\u0004\0\u0001m&\0\u00043\u0001n&3\u000e6\u0001\0\u000e6\u0001\0\r6\u00049\u0001\0\u00169\u0001q\u00139\u0001n&9\u001c<\u0001\0\u000e<\u001c\0\u0001m\u000e\0 >\u0001\0\n> \0\u0001m\u0019\0\u0001r%\0\u0001s!\0\u0001E\u0003\0\u0002E\t\0\u0002E\u0002\0\u0006E\u0001\0\u0001E\u0002\0\u0001E\u0002\0\u0002E\u0001\0\u0001t\u0001G\u0001u\u0001I\u0001J\u0001v$E\u0001\0(E\u0001w\u0002E\u0001J\u0001G\u0002I\u0001J\u0001G\u0001E!\0\u0003E\b\0\u0001E\u0003\0\u0002E\t\0\u0002E\u0002\0\u0006E\u0001\0\u0001E\u0002\0\u0001E\u0002\0\u0003E\u0001t\u0001G\u0001u\u0001I\u0001J\u0001v$E\u0001\0\u0001J\u0001G\u0002I\u0001J\u0001G\"E\u0001x\tE S\u0001y\u0011S\u0001\0#S\u001cU\u0001z\u0015U\u0001\0#U\tW\u0001{(W\u0001\0#W\u0013Y\u0001|\u001eY\u0001\0#Y\u0005[\u0001},[\u0001\0#[!\u0015\u0001~\t\u0015\u0010\0\u0002c\u0005\0\u0001f#\0\u0002c$\0\u0001\u007f\u0001\0\u0001\u007f\u0002\0\u0002\u0080)\0\u0002g\u0003\0\u0003g\u0013\0$\u0015\u0001)\u0001&\u0002(\u0001)\u0001&\"\u0015\u0001\u0014\t\u0015\u0007-\u0001\0#-\u00043\u0001\0&3\u00049\u0001\0&9\u000f\u0081\u0001\0\u001b\u0081$E\u0001J\u0001G\u0002I\u0001J\u0001G\"E\u0001\0\tE!\u0015\u0001\0\t\u0015\u0010\0\u0002\u0080\u0019\0";

    private static int [] zzUnpackTrans() {
        int[] result = new int[3698];
        zzUnpackTrans(ZZ_TRANS_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackTrans(String packed, int offset, int[] result) {
        int i = 0;       /* index in packed string  */
        int j = offset;  /* index in unpacked array */
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            int value = packed.charAt(i++);
            value--;
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }


    /* error codes */
    private static final int ZZ_UNKNOWN_ERROR = 0;
    private static final int ZZ_NO_MATCH = 1;
    private static final int ZZ_PUSHBACK_2BIG = 2;

    /* error messages for the codes above */
    private static final String ZZ_ERROR_MSG[] = {
            "Unknown internal scanner error",
            "Error: could not match input",
            "Error: pushback value was too large"
    };

    /**
     * ZZ_ATTRIBUTE[aState] contains the attributes of state {@code aState}
     */
    private static final int [] ZZ_ATTRIBUTE = zzUnpackAttribute();

    private static final String ZZ_ATTRIBUTE_PACKED_0 = "\u0001\0\b\u0001\u0005\0\u0005\u0001\u0001\t\u0001\u0001\u0005\t\u0007\u0001\u0002\t\b\u0001\u0001\t\u0002\u0001\u0001\0\u0005\u0001\u0001\0\u0001\u0001\u0002\t\u0001\u0001\u0001\t\u0001\0\u0004\u0001\u0001\t\u0002\u0001\u0002\t\u0007\u0001\u0007\t\n\u0001\u0001\t\u0003\0\u0002\t\u0001\u0001\u0001\t\u0002\0\u0001\u0001\u0002\t\u0001\u0001\u0002\0\u0002\t\u0003\0\u0001\t\u0004\0\u0001\u0001\b\0\u0001\u0001\u0001\t";

    private static int [] zzUnpackAttribute() {
        int[] result = new int[129];
        zzUnpackAttribute(ZZ_ATTRIBUTE_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackAttribute(String packed, int offset, int[] result) {
        int i = 0;       /* index in packed string  */
        int j = offset;  /* index in unpacked array */
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            int value = packed.charAt(i++);
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }

    /** the input device */
    private Reader zzReader;

    /** the current state of the DFA */
    private int zzState;

    /** the current lexical state */
    private int zzLexicalState = YYINITIAL;

    /** the input buffer, holding the text of the current match */
    private char[] zzBuffer = new char[ZZ_BUFFERSIZE];

    /** the text position at the last accepting state */
    private int zzMarkedPos;

    /** the current text position in the buffer */
    private int zzCurrentPos;

    /** startRead marks the beginning of the {@code yytext()} string in the buffer */
    private int zzStartRead;

    /** endRead marks the last character in the buffer, that has been read
     from input */
    private int zzEndRead;

    /**
     * zzAtEOF == true <=> the scanner is at the EOF
     */
    private boolean zzAtEOF;

    /**
     * left over high surrogate from the previous buffer fill
     */
    private int zzFinalHighSurrogate = 0;

    private int yyline;
    private int yycolumn;
    private long yychar;
    /**
     * whether the scanner is at the beginning of a line
     */
    private boolean zzAtBOL = true;

    /** whether the user EOF-code has already been executed */
    private boolean zzEOFDone;

    /* user code: */

    @Override
    protected void init(Reader reader) {
        yyreset(reader);
        if (!this.zzAtBOL)
            this.zzAtBOL = true;
        this.yylineno = 1;
        this.states.clear();
    }

    private int yylineno = 1;
    @Override
    protected int getLineNumber() {
        return yylineno;
    }

    @Override
    protected char[] matchText() {
        return zzBuffer;
    }

    @Override
    protected int matchLength() {
        return zzMarkedPos - zzStartRead;
    }

    @Override
    protected int matchPos() {
        return zzStartRead;
    }

    protected int matchAt(int index) {
        return zzBuffer[zzStartRead+index];
    }

    // make MarkedPos the current start position.
    protected void rescan() {
        zzMarkedPos = zzStartRead;
    }

    protected void rescan(MIRFlexLexer.LexBuffer buffer) {
        String s = buffer.toString();
        for (int i = 0; i < s.length() &&  zzMarkedPos > 0; i++)
            zzBuffer[--zzMarkedPos] = s.charAt(buffer.length() - i - 1);
    }

    Stack<Integer> states = new Stack<Integer>();
    public void yy_push_state(int state) {
        states.push(yystate());
        yybegin(state);
    }

    public void yy_pop_state() {
        yybegin(states.pop());
    }

    /**
     * nested comment scanner sometimes scans ahead, so line number
     * needs correction.
     */
    public void correct_yylineno() {
        if (zzBuffer[zzMarkedPos] == '\n')
            yylineno--;
    }

    MIRGenericFlexLexer(Reader in, MIRParserOptions options) {
        super(options);
        this.zzReader = in;
    }

    /**
     * Unpacks the compressed character translation table.
     *
     * @return         the unpacked character translation table
     */
    private static int [] zzUnpackcmap_top() {
        int [] result = new int[0x110000>>8];
        int offset = 0;
        offset = zzUnpackcmap_top(ZZ_CMAP_TOP_PACKED_0, offset, result);
        return result;
    }

    private static int zzUnpackcmap_top(String packed, int offset, int [] result) {
        int i = 0;       /* index in packed string  */
        int j = offset;  /* index in unpacked array */
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }


    /**
     * The packed character translation table.
     */
    private static final String ZZ_CMAP_TOP_PACKED_0 = "\u0001\0/\u0100\u0001\u0200\u00a7\u0100\b\u0300\u001f\u0100\u0001\u0400\u1000\u0100";

    /**
     * The transformation table for (packed) character translation table
     */
    private static final int [] ZZ_CMAP_TOP = zzUnpackcmap_top();

    /**
     * Unpacks the compressed character translation table.
     *
     * @return         the unpacked character translation table
     */
    private static int [] zzUnpackcmap_blocks() {
        int [] result = new int[1280];
        int offset = 0;
        offset = zzUnpackcmap_blocks(ZZ_CMAP_BLOCKS_PACKED_0, offset, result);
        return result;
    }

    private static int zzUnpackcmap_blocks(String packed, int offset, int [] result) {
        int i = 0;       /* index in packed string  */
        int j = offset;  /* index in unpacked array */
        int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do result[j++] = value; while (--count > 0);
        }
        return j;
    }


    /**
     * The packed character translation table.
     */
    private static final String ZZ_CMAP_BLOCKS_PACKED_0 = "\u0001\0\b\u0001\u0001\0\u0001\u0002\u0001\0\u0001\u0001\u0001\u0002\u0012\u0001\u0001\0\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0002\u0003\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u000b\u0001\f\u0001\r\u0001\u000e\u0001\u000f\u0001\u0010\t\u0011\u0002\f\u0001\u0012\u0001\u0003\u0001\u0013\u0001\f\u0001\u0014\u0001\u0015\u0001\u0016\u0002\u0015\u0001\u0017\u0001\u0015\u0007\u0001\u0001\u0018\t\u0001\u0001\u0019\u0002\u0001\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u0003\u0001\u0001\u0001\u001d\u0001\u0015\u0001\u0016\u0002\u0015\u0001\u0017\u0001\u0015\u0007\u0001\u0001\u0018\u0002\u0001\u0001\u001e\u0006\u0001\u0001\u0019\u0002\u0001\u0001\u001f\u0001\u0003\u0001 \u0001\u0003\u0001\u0001\u0001!\u001f\"\u0001#\u001f\"\u0002\u0001\u0001$\u0001%\f\u0001\u0001&\u0001'\u0005\u0001\u0001'\n\u0001\u0001(\u0001)\u011c\u0001\u0001\0\u00ff\u0001\u0100*\f\u0001\u0001\f\u00f3\u0001";

    /**
     * The transformation table for character translation table blocks
     */
    private static final int [] ZZ_CMAP_BLOCKS = zzUnpackcmap_blocks();

    private static int zzCMap(int input) {
        int offset = input & 255;
        return offset == input ? ZZ_CMAP_BLOCKS[offset] : ZZ_CMAP_BLOCKS[ZZ_CMAP_TOP[input >> 8] | offset];
    }

    /**
     * Refills the input buffer.
     *
     * @return      {@code false}, iff there was new input.
     *
     * @exception   IOException  if any I/O-Error occurs
     */
    private boolean zzRefill() throws IOException {

        /* first: make room (if you can) */
        if (zzStartRead > 0) {
            zzEndRead += zzFinalHighSurrogate;
            zzFinalHighSurrogate = 0;
            System.arraycopy(zzBuffer, zzStartRead,
                    zzBuffer, 0,
                    zzEndRead-zzStartRead);

            /* translate stored positions */
            zzEndRead-= zzStartRead;
            zzCurrentPos-= zzStartRead;
            zzMarkedPos-= zzStartRead;
            zzStartRead = 0;
        }

        /* is the buffer big enough? */
        if (zzCurrentPos >= zzBuffer.length - zzFinalHighSurrogate) {
            /* if not: blow it up */
            char newBuffer[] = new char[zzBuffer.length*2];
            System.arraycopy(zzBuffer, 0, newBuffer, 0, zzBuffer.length);
            zzBuffer = newBuffer;
            zzEndRead += zzFinalHighSurrogate;
            zzFinalHighSurrogate = 0;
        }

        /* fill the buffer with new input */
        int requested = zzBuffer.length - zzEndRead;
        int numRead = zzReader.read(zzBuffer, zzEndRead, requested);

        /* a Reader must not return 0 characters */
        if (numRead == 0) {
            throw new IOException("Reader returned 0 characters. See JFlex examples/zero-reader for a workaround.");
        }

        if (numRead > 0) {
            zzEndRead += numRead;
            if (Character.isHighSurrogate(zzBuffer[zzEndRead - 1])) {
                if (numRead == requested) { /* no room left for the low surrogate */
                    --zzEndRead;
                    zzFinalHighSurrogate = 1;
                } else {                    /* read the low surrogate now */
                    int c = zzReader.read();
                    if (c == -1) {
                        return true;
                    }
                    zzBuffer[zzEndRead++] = (char) c;
                }
            }
            return false;
        }

        // numRead < 0: End of stream
        return true;
    }


    /**
     * Closes the input stream.
     */
    public final void yyclose() throws IOException {
        zzAtEOF = true;            /* indicate end of file */
        zzEndRead = zzStartRead;  /* invalidate buffer    */

        if (zzReader != null)
            zzReader.close();
    }


    /**
     * Resets the scanner to read from a new input stream.
     * Does not close the old reader.
     *
     * All internal variables are reset, the old input stream
     * <b>cannot</b> be reused (internal buffer is discarded and lost).
     * Lexical state is set to {@code YYINITIAL}.
     *
     * Internal scan buffer is resized down to its initial length, if it has grown.
     *
     * @param reader   the new input stream
     */
    public final void yyreset(Reader reader) {
        zzReader = reader;
        zzEOFDone = false;
        yyResetPosition();
        zzLexicalState = YYINITIAL;
        if (zzBuffer.length > ZZ_BUFFERSIZE) {
            zzBuffer = new char[ZZ_BUFFERSIZE];
        }
    }

    /**
     * Resets the input position.
     */
    private final void yyResetPosition() {
        zzAtBOL  = true;
        zzAtEOF  = false;
        zzCurrentPos = 0;
        zzMarkedPos = 0;
        zzStartRead = 0;
        zzEndRead = 0;
        zzFinalHighSurrogate = 0;
        yyline = 0;
        yycolumn = 0;
        yychar = 0L;
    }


    /**
     * Returns whether the scanner has reached the end of the reader it reads from.
     *
     * @return whether the scanner has reached EOF
     */
    public final boolean yyatEOF() {
        return zzAtEOF;
    }


    /**
     * Returns the current lexical state.
     *
     * @return the current lexical state
     */
    public final int yystate() {
        return zzLexicalState;
    }


    /**
     * Enters a new lexical state
     *
     * @param newState the new lexical state
     */
    public final void yybegin(int newState) {
        zzLexicalState = newState;
    }


    /**
     * Returns the text matched by the current regular expression.
     *
     * @return the matched text
     */
    public final String yytext() {
        return new String( zzBuffer, zzStartRead, zzMarkedPos-zzStartRead );
    }


    /**
     * Returns the character at position {@code pos} from the
     * matched text.
     *
     * It is equivalent to {@code yytext().charAt(pos)}, but faster
     *
     * @param position the position of the character to fetch.
     *                 A value from 0 to {@code yylength()-1}.
     *
     * @return the character at {@code position}
     */
    public final char yycharat(int position) {
        return zzBuffer[zzStartRead+position];
    }


    /**
     * How many characters were matched.
     *
     * @return the length of the matched text region
     */
    public final int yylength() {
        return zzMarkedPos-zzStartRead;
    }


    /**
     * Reports an error that occurred while scanning.
     *
     * In a wellformed scanner (no or only correct usage of
     * {@code yypushback(int)} and a match-all fallback rule)
     * this method will only be called with things that
     * "Can't Possibly Happen".
     * If this method is called, something is seriously wrong
     * (e.g. a JFlex bug producing a faulty scanner etc.).
     *
     * Usual syntax/scanner level error handling should be done
     * in error fallback rules.
     *
     * @param   errorCode  the code of the error action (e.g. from an error fallback rule)
     */
    private static void zzScanError(int errorCode) {
        String message;
        try {
            message = ZZ_ERROR_MSG[errorCode];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            message = ZZ_ERROR_MSG[ZZ_UNKNOWN_ERROR];
        }

        throw new Error(message);
    }


    /**
     * Pushes {@code number} characters back into the input.
     *
     * {@code number} must not be greater than {@code yylength()},
     * otherwise an error is raised.
     *
     * Pushing back newlines should be avoided, as the line position
     * information is not updated.
     *
     * @param number  the number of characters to be read again.
     * This number must not be greater than {@code yylength()}!
     */
    public void yypushback(int number)  {
        if ( number > yylength() )
            zzScanError(ZZ_PUSHBACK_2BIG);

        zzMarkedPos -= number;
    }


    /**
     * Resumes scanning until the next regular expression is matched,
     * the end of input is encountered or an I/O-Error occurs.
     *
     * @return      the next token
     *
     * @exception   IOException  if any I/O-Error occurs
     */
    @Override
    public int yylex() throws java.io.IOException {
        int zzInput;
        int zzAction;

        // cached fields:
        int zzCurrentPosL;
        int zzMarkedPosL;
        int zzEndReadL = zzEndRead;
        char[] zzBufferL  = zzBuffer;
        int[] zzTransL  = ZZ_TRANS;
        int[] zzRowMapL = ZZ_ROWMAP;
        int[] zzAttrL  = ZZ_ATTRIBUTE;

        do {
            zzMarkedPosL = zzMarkedPos;

            zzAction = -1;

            zzCurrentPosL = zzCurrentPos = zzStartRead = zzMarkedPosL;

            zzState = ZZ_LEXSTATE[zzLexicalState];

            // set up zzAction for empty match case:
            if ( (zzAttrL[zzState] & 1) == 1 ) {
                zzAction = zzState;
            }

            while (true) {

                if (zzCurrentPosL < zzEndReadL) {
                    zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
                    zzCurrentPosL += Character.charCount(zzInput);
                }
                else if (zzAtEOF)  {
                    zzInput = YYEOF;
                    break;
                } else {
                    // store back cached positions
                    zzCurrentPos  = zzCurrentPosL;
                    zzMarkedPos   = zzMarkedPosL;
                    boolean eof = zzRefill();
                    // get translated positions and possibly new buffer
                    zzCurrentPosL  = zzCurrentPos;
                    zzMarkedPosL   = zzMarkedPos;
                    zzBufferL      = zzBuffer;
                    zzEndReadL     = zzEndRead;
                    if (eof) {
                        zzInput = YYEOF;
                        break;
                    } else {
                        zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
                        zzCurrentPosL += Character.charCount(zzInput);
                    }
                }
                int zzNext = zzTransL[ zzRowMapL[zzState] + zzCMap(zzInput) ];
                if (zzNext == -1) break;
                zzState = zzNext;

                int zzAttributes = zzAttrL[zzState];
                if ( (zzAttributes & 1) == 1 ) {
                    zzAction = zzState;
                    zzMarkedPosL = zzCurrentPosL;
                    if ( (zzAttributes & 8) == 8 ) break;
                }
            }

            // store back cached position
            zzMarkedPos = zzMarkedPosL;

            for(int i = zzStartRead; i < zzMarkedPos; i++) {
                if(zzBuffer[i] == '\n')
                    yylineno++;
            }

            if (zzInput == YYEOF && zzStartRead == zzCurrentPos) {
                zzAtEOF = true;
                return YYEOF;
            }
            else {
                switch (zzAction < 0 ? zzAction : ZZ_ACTION[zzAction]) {
                    case 1:
                        { text.append(matchText()); originalText.append(matchText());
                        }
                    case 42: break;
                    case 2:
                        { originalText.append(matchText()); text.append(matchText());
                        }
                    case 43: break;
                    case 3:
                        { text.append(matchText()); originalText.append(matchText());
                            if (options.supportPseudoBacktickName())
                                return 258;
                        }
                    case 44: break;
                    case 4:
                        { text.empty(); originalText.set(matchText());
                            return 256;
                        }
                    case 45: break;
                    case 5:
                        { text.set(matchText()); originalText.set(matchText()); return 258;
                        }
                    case 46: break;
                    case 6:
                        { text.set(matchText()); originalText.set(matchText());
                            if (matchLength() == 1) return matchAt(0);
                            return 259;
                        }
                    case 47: break;
                    case 7:
                        { if (options.supportDoubleQuoteString())
                            yy_push_state(dquote_string);
                        else
                            yy_push_state(dquote_name);
                            text.empty(); originalText.set(matchText());
                        }
                    case 48: break;
                    case 8:
                        { text.set(matchText()); originalText.set(matchText());
                            if (options.supportPoundDate())
                                yy_push_state(pound_date);
                            else
                                yy_push_state(simple_string);
                        }
                    case 49: break;
                    case 9:
                        { text.set(matchText());  originalText.set(matchText()); return matchAt(0);
                        }
                    case 50: break;
                    case 10:
                        { yy_push_state(quote_string);
                            text.empty(); originalText.set(matchText());
                        }
                    case 51: break;
                    case 11:
                        { text.set(matchText()); originalText.set(matchText()); return 263;
                        }
                    case 52: break;
                    case 12:
                        { originalText.set(matchText());
                            if (options.supportSquareBracketName()) {
                                yy_push_state(sbracket_name);
                                text.empty();
                            } else {
                                text.set(matchText());  return matchAt(0);
                            }
                        }
                    case 53: break;
                    case 13:
                        { yy_push_state(bquote_name);
                            text.empty(); originalText.set(matchText());
                            if (options.supportPseudoBacktickName())
                                return 256;
                        }
                    case 54: break;
                    case 14:
                        { yy_pop_state(); originalText.append(matchText());
                            return 261;
                        }
                    case 55: break;
                    case 15:
                        {
                            yy_pop_state(); originalText.append(matchText());
                            return 265;
                        }
                    case 56: break;
                    case 16:
                        { text.append(matchText()); originalText.append(matchText());
                            if (options.supportPseudoBacktickName())
                                return matchAt(0);
                        }
                    case 57: break;
                    case 17:
                        { yy_pop_state(); originalText.append(matchText());
                            if (options.supportPseudoBacktickName()) {
                                text.empty();
                                return 256;
                            }
                            else
                                return 270;
                        }
                    case 58: break;
                    case 18:
                        { yy_pop_state(); originalText.append(matchText());
                            return 270;
                        }
                    case 59: break;
                    case 19:
                        { originalText.append(matchText());
                        }
                    case 60: break;
                    case 20:
                        { yy_pop_state(); originalText.append(matchText());
                            return 267;
                        }
                    case 61: break;
                    case 21:
                        { yy_pop_state(); rescan(); return 258;
                        }
                    case 62: break;
                    case 22:
                        { yy_pop_state(); text.append(matchText()); originalText.append(matchText());
                            return 258;
                        }
                    case 63: break;
                    case 23:
                        { text.append(matchText()); originalText.append(matchText());
                            yy_pop_state(); return 259;
                        }
                    case 64: break;
                    case 24:
                        { yy_push_state(qquote_num);
                            originalText.append(matchText());
                        }
                    case 65: break;
                    case 25:
                        { yy_push_state(qquote_paren);
                            originalText.append(matchText());
                        }
                    case 66: break;
                    case 26:
                        { yy_push_state(qquote_angle_br);
                            originalText.append(matchText());
                        }
                    case 67: break;
                    case 27:
                        { yy_push_state(qquote_square_br);
                            originalText.append(matchText());
                        }
                    case 68: break;
                    case 28:
                        { yy_push_state(qquote_curly_br);
                            originalText.append(matchText());
                        }
                    case 69: break;
                    case 29:
                        { yy_pop_state(); /* end of the qquote. */
                            originalText.append(matchText());
                        }
                    case 70: break;
                    case 30:
                        { zzMarkedPos = Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead - zzStartRead, zzMarkedPos, -1);
                            text.set(matchText());
                            originalText.set(matchText());
                            if (options.supportAtOperator())
                                return 258;
                            else
                                yy_push_state(simple_string);
                        }
                    case 71: break;
                    case 31:
                        { yy_push_state(dash_comment);
                            text.empty(); originalText.set(matchText());
                        }
                    case 72: break;
                    case 32:
                        { zzMarkedPos = Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead - zzStartRead, zzStartRead, 1);
                            text.set(matchText());
                            originalText.set(matchText());
                            if (!options.supportDoubleDotOperator()) return matchAt(0);
                            yy_push_state(range);
                        }
                    case 73: break;
                    case 33:
                        { text.set(matchText()); originalText.set(matchText());
                            return 262;
                        }
                    case 74: break;
                    case 34:
                        { yy_push_state(star_comment);
                            text.empty(); originalText.set(matchText());
                        }
                    case 75: break;
                    case 35:
                        {if (options.supportEscapeStringConstants()) {
                            yy_push_state(equote_string);
                            text.empty(); originalText.set(matchText());
                        } else {
                            yypushback(1); text.set(matchText()); originalText.set(matchText());
                            return 258;
                        }
                        }
                    case 76: break;
                    case 36:
                        { yy_push_state(qquote);
                            text.empty(); originalText.set(matchText());
                        }
                    case 77: break;
                    case 37:
                        {  text.append(matchText(), 1); originalText.append(matchText());
                        }
                    case 78: break;
                    case 38:
                        { originalText.append(matchText());
                            if (!options.supportBackslashEscaping()) {
                                yy_pop_state();
                                text.append(matchText(), 1); return 265;
                            }
                            else {
                                text.append(matchText());
                            }
                        }
                    case 79: break;
                    case 39:
                        { yy_pop_state(); originalText.append(matchText());
                            return 267;
                        }
                    case 80: break;
                    case 40:
                        { text.set(matchText()); originalText.set(matchText());
                            return 264;
                        }
                    case 81: break;
                    case 41:
                        { zzMarkedPos = Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead - zzStartRead, zzStartRead, 2);
                            originalText.append(matchText());
                            if (options.supportNestedStarComments())
                                yy_push_state(star_comment);
                            else {
                                correct_yylineno();
                            }
                        }
                    case 82: break;
                    default:
                        zzScanError(ZZ_NO_MATCH);
                }
            }
        } while (zzInput != YYEOF);
        return YYEOF;
    }

}
