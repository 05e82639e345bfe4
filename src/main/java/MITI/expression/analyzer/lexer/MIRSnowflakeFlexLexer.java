package MITI.expression.analyzer.lexer;

import MITI.expression.analyzer.engine.MIRParserOptions;

import java.io.IOException;
import java.io.Reader;
import java.util.Stack;

@SuppressWarnings("fallthrough")
class MIRSnowflakeFlexLexer extends MIRFlexLexer {

	public static final int YYEOF = -1;

	private static final int ZZ_BUFFERSIZE = 16384;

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
	public static final int stage = 28;
	public static final int dollar_identifier = 30;
	public static final int double_dollar = 32;

	private static final int [] ZZ_LEXSTATE = {
			0,  0,  1,  1,  2,  2,  3,  3,  4,  4,  5,  5,  6,  6,  7,  7,
			8,  8,  9,  9, 10, 10, 10, 10, 11, 11,  0,  0, 12, 12, 13, 13,
			14, 14
	};

	// The scanner tables below are run-length packed and unpacked once at class load.
	private static final int[] ZZ_CMAP_TOP = zzUnpackcmap_top();

	private static final String ZZ_CMAP_TOP_PACKED_0 = "\u0001\0/\u0100\u0001\u0200\u00a7\u0100\b\u0300\u001f\u0100\u0001\u0400\u1000\u0100";

	private static int[] zzUnpackcmap_top() {
		int[] result = new int[4352];
		zzUnpackcmap_top(ZZ_CMAP_TOP_PACKED_0, 0, result);
		return result;
	}

	private static int zzUnpackcmap_top(String packed, int offset, int[] result) {
		int i = 0;
		int j = offset;
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do
				result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private static final int[] ZZ_CMAP_BLOCKS = zzUnpackcmap_blocks();

	private static final String ZZ_CMAP_BLOCKS_PACKED_0 = "\u0001\0\b\u0001\u0001\u0002\u0001\u0003\u0001\0\u0001\u0001\u0001\u0003\u0012\u0001\u0001\u0002\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0002\u0004\u0001\b\u0002\t\u0001\n\u0001\u000b\u0001\f\u0001\r\u0001\u000e\u0001\u000f\u0001\u0010\t\u0011\u0001\u0012\u0001\t\u0001\u0013\u0001\u0004\u0001\u0013\u0001\u0012\u0001\u0014\u0001\u0015\u0001\u0016\u0002\u0015\u0001\u0017\u0001\u0015\u0007\u0001\u0001\u0018\t\u0001\u0001\u0019\u0002\u0001\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u0004\u0001\u0001\u0001\u001d\u0001\u0015\u0001\u0016\u0002\u0015\u0001\u0017\u0001\u0015\u0007\u0001\u0001\u0018\t\u0001\u0001\u0019\u0002\u0001\u0001\f\u0001\u0013\u0001\u001e\u0001\u001f\u0001\u0001\u0001 \u001f!\u0001\"\u001f!\u0002\u0001\u0001#\u0001$\f\u0001\u0001%\u0001&\u0005\u0001\u0001&\n\u0001\u0001'\u0001(\u011c\u0001\u0001)\u00ff\u0001\u0100*\f\u0001\u0001\f\u00f3\u0001";

	private static int[] zzUnpackcmap_blocks() {
		int[] result = new int[1280];
		zzUnpackcmap_blocks(ZZ_CMAP_BLOCKS_PACKED_0, 0, result);
		return result;
	}

	private static int zzUnpackcmap_blocks(String packed, int offset, int[] result) {
		int i = 0;
		int j = offset;
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do
				result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private static final int[] ZZ_ACTION = zzUnpackAction();

	private static final String ZZ_ACTION_PACKED_0 = "\u0001\0\u0003\u0001\u0001\u0002\u0001\u0003\u0003\u0001\u0006\0\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u0006\u0001\b\u0001\u0006\u0002\u000b\u0001\f\u0002\u0005\u0001\r\u0001\u000e\u0001\u0004\u0001\u0005\u0001\u0004\u0002\u0005\u0001\u0004\u0001\u0001\u0001\u000f\u0001\u0001\u0001\u0010\u0001\0\u0001\u0001\u0001\u0010\u0001\u0001\u0001\u0002\u0001\u0010\u0001\0\u0001\u0003\u0001\u0011\u0001\u0012\u0001\u0001\u0001\u0013\u0001\0\u0001\u0001\u0001\u0013\u0001\u0001\u0001\u0013\u0003\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0016\u0001\u0017\u0001\u0016\u0002\u0017\u0001\u0016\u0001\u0018\u0001\u0019\u0001\u0004\u0001\u0005\u0001\u0017\u0002\u001a\u0001\0\u0001\u0017\u0001\0\u0002\u0017\u0001\0\u0002\u001b\u0003\0\u0001\u001c\u0001\u001d\u0001\u001e\u0001\u001f\u0001 \u0002\0\u0001\u000b\u0001!\u0001\u0005\u0002\0\u0001\"\u0001#\u0003\0\u0001$\u0004\0\u0001\u0017\u0001\0\u0001\u0019\u0001\u001a\u0001\u0017\u0001\0\u0001%\u0001\0\u0001&\u0001'";

	private static int[] zzUnpackAction() {
		int[] result = new int[121];
		zzUnpackAction(ZZ_ACTION_PACKED_0, 0, result);
		return result;
	}

	private static int zzUnpackAction(String packed, int offset, int[] result) {
		int i = 0;
		int j = offset;
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do
				result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private static final int[] ZZ_ROWMAP = zzUnpackRowMap();

	private static final String ZZ_ROWMAP_PACKED_0 = "\0\0\0+\0V\0\u0081\0\u00ac\0\u00d7\0\u0102\0\u012d\0\u0158\0\u0183\0\u01ae\0\u01d9\0\u0204\0\u022f\0\u025a\0\u0285\0\u02b0\0\u0285\0\u0285\0\u0285\0\u02db\0\u0285\0\u0306\0\u0331\0\u035c\0\u0387\0\u03b2\0\u0285\0\u03dd\0\u0408\0\u0285\0\u0285\0\u0433\0\u045e\0\u0489\0\u04b4\0\u04df\0\u050a\0\u0535\0\u0285\0\u0560\0\u058b\0\u05b6\0\u05e1\0\u060c\0\u0637\0\u0662\0\u068d\0\u06b8\0\u06e3\0\u0285\0\u0285\0\u070e\0\u0285\0\u0739\0\u0764\0\u078f\0\u07ba\0\u07e5\0\u0285\0\u0810\0\u083b\0\u0285\0\u0285\0\u0866\0\u0891\0\u08bc\0\u08e7\0\u0912\0\u093d\0\u0968\0\u0285\0\u0993\0\u09be\0\u09e9\0\u0a14\0\u0a3f\0\u0a6a\0\u0a95\0\u0ac0\0\u0aeb\0\u0b16\0\u0b41\0\u0b6c\0\u0285\0\u0b97\0\u0433\0\u0489\0\u050a\0\u0285\0\u0285\0\u0bc2\0\u0285\0\u0285\0\u0331\0\u0bed\0\u0c18\0\u0285\0\u0c43\0\u0c6e\0\u0c99\0\u0285\0\u0285\0\u060c\0\u0cc4\0\u0cef\0\u0285\0\u0d1a\0\u0891\0\u08e7\0\u0968\0\u0d45\0\u0d70\0\u0d9b\0\u0dc6\0\u0df1\0\u0e1c\0\u0285\0\u0e47\0\u0e47\0\u0285";

	private static int[] zzUnpackRowMap() {
		int[] result = new int[121];
		zzUnpackRowMap(ZZ_ROWMAP_PACKED_0, 0, result);
		return result;
	}

	private static int zzUnpackRowMap(String packed, int offset, int[] result) {
		int i = 0;
		int j = offset;
		int l = packed.length();
		while (i < l) {
			int high = packed.charAt(i++) << 16;
			result[j++] = high | packed.charAt(i++);
		}
		return j;
	}

	private static final int[] ZZ_TRANS = zzUnpackTrans();

	private static final String ZZ_TRANS_PACKED_0 = "\u0001\u0010\u0001\u0011\u0002\u0010\u0001\u0012\u0001\u0013\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0014\u0002\u0012\u0001\u0014\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u0014\u0001\u0012\u0001\u001c\u0001\u0011\u0001\u001d\u0001\u001e\u0001\u001d\u0001\u0011\u0001\u001f\u0001\u0011\u0001\u0014\u0001 \u0001\u0014\u0003\u0011\u0001\u0010\u0001!\u0001\"\u0001#\u0001$\u0001%\u0001&\u0001\u0010\u0001\u0011\u0006'\u0001($'\b)\u0001*\u0012)\u0001+\u000f)\b,\u0001-\u0012,\u0001.\u000f,\u0005/\u00010\u0015/\u00011\u000f/\u000e2\u00013\u000e2\u00014\r2\u00055\u00016\u00155\u00017\u000f5\u001c8\u00019\u000e8\u001e:\u0001;\f:\n<\u0001=\u0004<\u0001>\u001a<\u0001\0\u0003<\u0001?&<\u0001\0\u0001@\u0001A\u0004@\u0002A\b@\u0002A\u0002@\u0006A\u0001@\u0001A\u0004@\u0002A\u0001@\u0001B\u0001C\u0001D\u0001E\u0001F\u0001G\u0001@\u0001A\u0001\u0010\u0001\u0011\u0002H\u0001\u0012\u0001\u0013\u0001\u0014\u0001\u0015\u0001\u0016\u0001H\u0002\u0012\u0001\u0014\u0001\u0017\u0001\u0018\u0001I\u0001\u001a\u0001\u001b\u0001\u0014\u0001\u0012\u0001\u001c\u0001\u0011\u0001\u001d\u0001\u001e\u0001\u001d\u0001\u0011\u0001\u001f\u0001\u0011\u0001\u0014\u0001 \u0001\u0014\u0003\u0011\u0001H\u0001J\u0001\"\u0001#\u0001$\u0001K\u0001&\u0001H\u0001\u0011\u0001\0\u0001L\u000e\0\u0001M\u0001N\u0003\0\u0005L\u0001\0\u0001L\u0003\0\u0003L\u0001\0\u0001O\u0001P\u0001Q\u0001R\u0001S\u0001T\u0001\0\u0001L\u0007U\u0001V\"U-\0\u0001\u0011\u0004\0\u0002\u0011\b\0\u0002\u0011\u0003\0\u0005\u0011\u0001\0\u0001\u0011\u0004\0\u0002\u0011\u0001\0\u0001W\u0001\"\u0001X\u0001$\u0001%\u0001Y\u0001\0\u0001\u0011\u0007\0\u0001Z0\0\u0001[-\0\u0002\\#\0\u0001]\u0004\0\u0001^)\0\u0001_\u0001\0\u0002\u001b\u0005\0\u0001`\u0001\0\u0001a\u001f\0\u0001_\u0001\0\u0002\u001b\u0005\0\u0001`\u0014\0\u0001\u0011\u0004\0\u0002\u0011\u0001\u0016\u0007\0\u0002\u0011\u0003\0\u0005\u0011\u0001\0\u0001\u0011\u0004\0\u0002\u0011\u0001\0\u0001W\u0001\"\u0001X\u0001$\u0001%\u0001Y\u0001\0\u0001\u0011\u0001\0\u0001\u0011\u0004\0\u0002\u0011\u0001b\u0007\0\u0002\u0011\u0003\0\u0005\u0011\u0001\0\u0001\u0011\u0004\0\u0002\u0011\u0001\0\u0001W\u0001\"\u0001X\u0001$\u0001%\u0001Y\u0001\0#\u0011\u0001\0(\u0011\u0001c\u0002\u0011\u0001%\u0001\"\u0002$\u0001%\u0001\"\u0002\u0011 \0\u0003\u0011\t\0\u0001\u0011\u0004\0\u0002\u0011\b\0\u0002\u0011\u0003\0\u0005\u0011\u0001\0\u0001\u0011\u0004\0\u0003\u0011\u0001W\u0001\"\u0001X\u0001$\u0001%\u0001Y\u0001\0#\u0011\u0001\0\u0001%\u0001\"\u0002$\u0001%\u0001\"\"\u0011\u0001d\n\u0011\u0006'\u0001\0$'\b)\u0001\0\u0012)\u0001e\u000f)\b\0\u0001f\"\0\b)\u0001g\")\b,\u0001h\u0012,\u0001.\u000f,\b\0\u0001,\"\0\b,\u0001.\u0012,\u0001.\u000f,\u0005/\u0001\0\u0015/\u0001i\u000f/\u0005\0\u0001f%\0\u0005/\u0001g%/\u000e2\u0001\0\u000e2\u0001\0\r2\u00055\u0001\0\u00155\u0001j\u00145\u0001g%5\u001c8\u0001\0\u000e8\u001c\0\u0001f\u000e\0\u001e:\u0001\0\f:\u001e\0\u0001f\u001b\0\u0001k%\0\u0001l!\0\u0001A\u0004\0\u0002A\b\0\u0002A\u0002\0\u0006A\u0001\0\u0001A\u0004\0\u0002A\u0001\0\u0001m\u0001C\u0001n\u0001E\u0001F\u0001o\u0001\0#A\u0001\0(A\u0001p\u0002A\u0001F\u0001C\u0002E\u0001F\u0001C\u0002A \0\u0003A\t\0\u0001A\u0004\0\u0002A\b\0\u0002A\u0002\0\u0006A\u0001\0\u0001A\u0004\0\u0003A\u0001m\u0001C\u0001n\u0001E\u0001F\u0001o\u0001\0#A\u0001\0\u0001F\u0001C\u0002E\u0001F\u0001C\"A\u0001q\nA\u0001\0\u0001r\u0002\0\u0001r\u0001\0\u0003r\u0001\0\u0001]\u0007r\u0002\0\u000er\u0001\0\br\"\u0011\u0001H*\u0011\u0001H\u0001%\u0001\"\u0002$\u0001%\u0001\"\u0002\u0011\u0001\0\u0001L\u0004\0\u0002L\b\0\u0002L\u0003\0\u0005L\u0001\0\u0001L\u0004\0\u0002L\u0001\0\u0001O\u0001P\u0001Q\u0001R\u0001S\u0001T\u0001\0\u0001L\u0010\0\u0002N\u0007\0\u0001s!\0\u0002N\u0019\0\"L\u0001\0(L\u0001t\u0002L\u0001S\u0001P\u0002R\u0001S\u0001P\u0002L \0\u0003L\t\0\u0001L\u0004\0\u0002L\b\0\u0002L\u0003\0\u0005L\u0001\0\u0001L\u0004\0\u0003L\u0001O\u0001P\u0001Q\u0001R\u0001S\u0001T\u0001\0#L\u0001\0\u0001S\u0001P\u0002R\u0001S\u0001P\"L\u0001u\nL\u0007\0\u0001v3\0\u0002\\\u0005\0\u0001`\u001e\0\u0001w\u0001\0\u0001w\u0002\0\u0002x)\0\u0002a\u0003\0\u0003a\u0013\0#\u0011\u0001%\u0001\"\u0002$\u0001%\u0001\"\"\u0011\u0001\0\n\u0011\b)\u0001\0\")\u0005/\u0001\0%/\u00055\u0001\0%5\u000fy\u0001\0\u001by#A\u0001F\u0001C\u0002E\u0001F\u0001C\"A\u0001\0\nA\u0001\0\u0001r\u0002\0\u0001r\u0001\0\u0003r\u0002\0\u0007r\u0002\0\u000er\u0001\0\br\u0010\0\u0002s\u0003\0\u0003s\u0013\0#L\u0001S\u0001P\u0002R\u0001S\u0001P\"L\u0001\0\nL\u0010\0\u0002x\u0019\0";

	private static final int ZZ_UNKNOWN_ERROR = 0;
	private static final int ZZ_NO_MATCH = 1;
	private static final int ZZ_PUSHBACK_2BIG = 2;

	private static int[] zzUnpackTrans() {
		int[] result = new int[3698];
		zzUnpackTrans(ZZ_TRANS_PACKED_0, 0, result);
		return result;
	}

	private static int zzUnpackTrans(String packed, int offset, int[] result) {
		int i = 0;
		int j = offset;
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			int value = packed.charAt(i++);
			value--;
			do
				result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private static final String[] ZZ_ERROR_MSG = new String[] {
			"Unknown internal scanner error",
			"Error: could not match input",
			"Error: pushback value was too large"
	};

	private static final int[] ZZ_ATTRIBUTE = zzUnpackAttribute();

	private static final String ZZ_ATTRIBUTE_PACKED_0 = "\u0001\0\b\u0001\u0006\0\u0001\t\u0001\u0001\u0003\t\u0001\u0001\u0001\t\u0005\u0001\u0001\t\u0002\u0001\u0002\t\u0007\u0001\u0001\t\u0002\u0001\u0001\0\u0005\u0001\u0001\0\u0001\u0001\u0002\t\u0001\u0001\u0001\t\u0001\0\u0004\u0001\u0001\t\u0002\u0001\u0002\t\u0007\u0001\u0001\t\u0006\u0001\u0001\0\u0001\u0001\u0001\0\u0002\u0001\u0001\0\u0001\t\u0001\u0001\u0003\0\u0002\t\u0001\u0001\u0002\t\u0002\0\u0001\u0001\u0001\t\u0001\u0001\u0002\0\u0002\t\u0003\0\u0001\t\u0004\0\u0001\u0001\u0001\0\u0003\u0001\u0001\0\u0001\t\u0001\0\u0001\u0001\u0001\t";

	private static int[] zzUnpackAttribute() {
		int[] result = new int[121];
		zzUnpackAttribute(ZZ_ATTRIBUTE_PACKED_0, 0, result);
		return result;
	}

	private static int zzUnpackAttribute(String packed, int offset, int[] result) {
		int i = 0;
		int j = offset;
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do
				result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private int zzLexicalState = YYINITIAL;
	private char[] zzBuffer = new char[ZZ_BUFFERSIZE];
	private int zzMarkedPos;
	private int zzCurrentPos;
	private int zzStartRead;
	private int zzEndRead;
	private Reader zzReader;
	private int zzState;
	private boolean zzAtEOF;
	private int zzFinalHighSurrogate = 0;
	private int yyline;
	private int yycolumn;
	private long yychar;
	private boolean zzAtBOL = true;
	private boolean zzEOFDone;

	@Override
	protected void init(Reader r) {
		yyreset(r);
		if (!zzAtBOL) {
			zzAtBOL = true;
		}
		yylineno = 1;
		states.clear();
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

	protected int matchAt(int i) {
		return zzBuffer[zzStartRead + i];
	}

	protected void rescan() {
		zzMarkedPos = zzStartRead;
	}

	protected void rescan(LexBuffer buffer) {
		final String text = buffer.toString();
		for (int i = 0; i < text.length(); ++i) {
			if (zzMarkedPos > 0) {
				zzBuffer[--zzMarkedPos] = text.charAt(buffer.length() - i - 1);
			}
		}
	}

	Stack<Integer> states = new Stack<Integer>();

	public void yy_push_state(int start) {
		states.push(yystate());
		yybegin(start);
	}

	public void yy_pop_state() {
		yybegin(states.pop());
	}

	public void correct_yylineno() {
		if (zzBuffer[zzMarkedPos] == '\n') {
			yylineno--;
		}
	}

	MIRSnowflakeFlexLexer(Reader in, MIRParserOptions opts) {
		super(opts);
		this.zzReader = in;
	}

	private static int zzCMap(int input) {
		int offset = input & 255;
		return offset == input ? ZZ_CMAP_BLOCKS[offset] : ZZ_CMAP_BLOCKS[ZZ_CMAP_TOP[input >> 8] | offset];
	}

	private boolean zzRefill() throws IOException {
		if (zzStartRead > 0) {
			zzEndRead += zzFinalHighSurrogate;
			zzFinalHighSurrogate = 0;
			System.arraycopy(zzBuffer, zzStartRead, zzBuffer, 0, zzEndRead - zzStartRead);
			zzEndRead -= zzStartRead;
			zzCurrentPos -= zzStartRead;
			zzMarkedPos -= zzStartRead;
			zzStartRead = 0;
		}
		if (zzCurrentPos >= zzBuffer.length - zzFinalHighSurrogate) {
			char[] newBuffer = new char[zzBuffer.length * 2];
			System.arraycopy(zzBuffer, 0, newBuffer, 0, zzBuffer.length);
			zzBuffer = newBuffer;
			zzEndRead += zzFinalHighSurrogate;
			zzFinalHighSurrogate = 0;
		}
		int requested = zzBuffer.length - zzEndRead;
		int totalRead = 0;
		totalRead = zzReader.read(zzBuffer, zzEndRead, requested);
		if (totalRead == 0) {
			throw new IOException("Reader returned 0 characters. See JFlex examples/zero-reader for a workaround.");
		}
		if (totalRead > 0) {
			zzEndRead += totalRead;
			if (Character.isHighSurrogate(zzBuffer[zzEndRead - 1])) if (totalRead == requested) {
				zzEndRead--;
				zzFinalHighSurrogate = 1;
			} else {
				int c = zzReader.read();
				if (c == -1) {
					return true;
				}
				zzBuffer[zzEndRead++] = (char) c;
			}
			return false;
		}
		return true;
	}

	public final void yyclose() throws java.io.IOException {
		zzAtEOF = true;
		zzEndRead = zzStartRead;
		if (zzReader != null) {
			zzReader.close();
		}
	}

	public final void yyreset(Reader reader) {
		zzReader = reader;
		zzEOFDone = false;
		yyResetPosition();
		zzLexicalState = YYINITIAL;
		if (zzBuffer.length > ZZ_BUFFERSIZE) {
			zzBuffer = new char[ZZ_BUFFERSIZE];
		}
	}

	private final void yyResetPosition() {
		zzAtBOL = true;
		zzAtEOF = false;
		zzCurrentPos = 0;
		zzMarkedPos = 0;
		zzStartRead = 0;
		zzEndRead = 0;
		zzFinalHighSurrogate = 0;
		yyline = 0;
		yycolumn = 0;
		yychar = 0L;
	}

	public final boolean yyatEOF() {
		return zzAtEOF;
	}

	public final int yystate() {
		return zzLexicalState;
	}

	public final void yybegin(int newState) {
		zzLexicalState = newState;
	}

	public final String yytext() {
		return new String(zzBuffer, zzStartRead, zzMarkedPos - zzStartRead);
	}

	public final char yycharat(int pos) {
		return zzBuffer[zzStartRead + pos];
	}

	public final int yylength() {
		return zzMarkedPos - zzStartRead;
	}

	private static void zzScanError(int errorCode) {
		String message;
		try {
			message = ZZ_ERROR_MSG[errorCode];
		} catch (ArrayIndexOutOfBoundsException e) {
			message = ZZ_ERROR_MSG[ZZ_UNKNOWN_ERROR];
		}
		throw new Error(message);
	}

	public void yypushback(int number) {
		if (number > yylength()) {
			zzScanError(ZZ_PUSHBACK_2BIG);
		}
		zzMarkedPos -= number;
	}

	@Override
	public int yylex() throws IOException {
		int zzInput;
		int zzAction;
		int zzCurrentPosL;
		int zzMarkedPosL;
		int zzEndReadL = zzEndRead;
		char [] zzBufferL = zzBuffer;
		int [] zzTransL = ZZ_TRANS;
		int [] zzRowMapL = ZZ_ROWMAP;
		int [] zzAttrL = ZZ_ATTRIBUTE;
		do {
			zzMarkedPosL = zzMarkedPos;
			zzAction = -1;
			zzCurrentPosL = zzMarkedPos;
			zzStartRead = zzMarkedPosL;
			zzCurrentPos = zzMarkedPosL;
			zzState = ZZ_LEXSTATE[zzLexicalState];
			int zzAttributes = zzAttrL[zzState];
			if ((zzAttributes & 1) == 1) {
				zzAction = zzState;
			}
			for (;;) {
				if (zzCurrentPosL < zzEndReadL) {
					zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
					zzCurrentPosL += Character.charCount(zzInput);
				} else if (zzAtEOF) {
					zzInput = -1;
					break;
				} else {
					zzCurrentPos = zzCurrentPosL;
					zzMarkedPos = zzMarkedPosL;
					boolean eof = zzRefill();
					zzCurrentPosL = zzCurrentPos;
					zzMarkedPosL = zzMarkedPos;
					zzBufferL = zzBuffer;
					zzEndReadL = zzEndRead;
					if (eof) {
						zzInput = -1;
						break;
					}
					zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
					zzCurrentPosL += Character.charCount(zzInput);
				}
				int zzNext = zzTransL[zzRowMapL[zzState] + zzCMap(zzInput)];
				if (zzNext == -1) break;
				zzState = zzNext;
				zzAttributes = zzAttrL[zzState];
				if ((zzAttributes & 1) == 1) {
					zzAction = zzState;
					zzMarkedPosL = zzCurrentPosL;
					if ((zzAttributes & 8) == 8) break;
				}
			}
			zzMarkedPos = zzMarkedPosL;
			for (int i = zzStartRead; i < zzMarkedPos; ++i) {
				if (zzBuffer[i] == '\n') {
					++yylineno;
				}
			}
			if ((zzInput == -1) && (zzStartRead == zzCurrentPos)) {
				zzAtEOF = true;
				return YYEOF;
			}
			final int theAction = zzAction < 0 ? zzAction : ZZ_ACTION[zzAction];
			switch (theAction) {
			case 1: {
				text.append(matchText());
				originalText.append(matchText());
				break;
			}
			case 2: {
				originalText.append(matchText());
				text.append(matchText());
				break;
			}
			case 3: {
				text.append(matchText());
				originalText.append(matchText());
				if (options.supportPseudoBacktickName()) {
					return 258;
				}
				break;
			}
			case 4: {
				text.empty();
				originalText.set(matchText());
				return 256;
			}
			case 5: {
				text.set(matchText());
				originalText.set(matchText());
				return 258;
			}
			case 6: {
				text.set(matchText());
				originalText.set(matchText());
				if (matchLength() == 1) {
					return matchAt(0);
				}
				return 259;
			}
			case 7: {
				yy_push_state(dquote_name);
				text.empty();
				originalText.set(matchText());
				break;
			}
			case 8: {
				text.set(matchText());
				originalText.set(matchText());
				return matchAt(0);
			}
			case 9: {
				text.empty();
				originalText.set(matchText());
				yy_push_state(dollar_identifier);
				return 36;
			}
			case 10: {
				yy_push_state(quote_string);
				text.empty();
				originalText.set(matchText());
				break;
			}
			case 11: {
				text.set(matchText());
				originalText.set(matchText());
				return 263;
			}
			case 12: {
				text.set(matchText());
				originalText.set(matchText());
				yy_push_state(stage);
				return 64;
			}
			case 13: {
				originalText.set(matchText());
				text.set(matchText());
				return matchAt(0);
			}
			case 14: {
				yy_push_state(bquote_name);
				text.empty();
				originalText.set(matchText());
				break;
			}
			case 15: {
				yy_pop_state();
				originalText.append(matchText());
				return 261;
			}
			case 16: {
				yy_pop_state();
				originalText.append(matchText());
				return 265;
			}
			case 17: {
				text.append(matchText());
				originalText.append(matchText());
				if (options.supportPseudoBacktickName()) {
					return matchAt(0);
				}
				break;
			}
			case 18: {
				yy_pop_state();
				originalText.append(matchText());
				if (options.supportPseudoBacktickName()) {
					text.empty();
					return 256;
				}
				return 270;
			}
			case 19: {
				yy_pop_state();
				originalText.append(matchText());
				return 270;
			}
			case 20: {
				originalText.append(matchText());
				break;
			}
			case 21: {
				yy_pop_state();
				originalText.append(matchText());
				return 267;
			}
			case 22: {
				yy_pop_state();
				rescan();
				return 258;
			}
			case 23: {
				yy_pop_state();
				text.append(matchText());
				originalText.append(matchText());
				return 258;
			}
			case 24: {
				yy_pop_state();
				rescan();
				break;
			}
			case 25: {
				yy_pop_state();
				originalText.set(matchText());
				text.set(matchText());
				return 265;
			}
			case 26: {
				yy_pop_state();
				text.append(matchText());
				originalText.append(matchText());
				return 263;
			}
			case 27: {
				text.append(matchText());
				originalText.append(matchText());
				break;
			}
			case 28: {
				text.empty();
				originalText.set(matchText());
				yy_push_state(double_dollar);
				break;
			}
			case 29: {
				yy_push_state(dash_comment);
				text.empty();
				originalText.set(matchText());
				break;
			}
			case 30: {
				text.set(matchText());
				originalText.set(matchText());
				return 262;
			}
			case 31: {
				yy_push_state(star_comment);
				text.empty();
				originalText.set(matchText());
				break;
			}
			case 32: {
				yy_push_state(slash_comment);
				text.empty();
				originalText.set(matchText());
				break;
			}
			case 33: {
				if (options.supportEscapeStringConstants()) {
					yy_push_state(equote_string);
					text.empty();
					originalText.set(matchText());
					break;
				}
				yypushback(1);
				text.set(matchText());
				originalText.set(matchText());
				return 258;
			}
			case 34: {
				text.append(matchText(), 1);
				originalText.append(matchText());
				break;
			}
			case 35: {
				originalText.append(matchText());
				if (!options.supportBackslashEscaping()) {
					yy_pop_state();
					text.append(matchText(), 1);
					return 265;
				}
				text.append(matchText());
				break;
			}
			case 36: {
				yy_pop_state();
				originalText.append(matchText());
				return 267;
			}
			case 37: {
				originalText.append(matchText());
				yy_pop_state();
				return 265;
			}
			case 38: {
				text.set(matchText());
				originalText.set(matchText());
				return 264;
			}
			case 39: {
				// consume only the two-character comment opener
				zzMarkedPos = Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead - zzStartRead, zzStartRead, 2);
				if (options.supportNestedStarComments()) {
					yy_push_state(star_comment);
					break;
				}
				originalText.append(matchText());
				correct_yylineno();
				break;
			}
			case 40:
			case 41:
			case 42:
			case 43:
			case 44:
			case 45:
			case 46:
			case 47:
			case 48:
			case 49:
			case 50:
			case 51:
			case 52:
			case 53:
			case 54:
			case 55:
			case 56:
			case 57:
			case 58:
			case 59:
			case 60:
			case 61:
			case 62:
			case 63:
			case 64:
			case 65:
			case 66:
			case 67:
			case 68:
			case 69:
			case 70:
			case 71:
			case 72:
			case 73:
			case 74:
			case 75:
			case 76:
			case 77:
			case 78:
				break;
			default:
				zzScanError(ZZ_NO_MATCH);
				break;
			}
		} while (zzInput != -1);
		return YYEOF;
	}

}
