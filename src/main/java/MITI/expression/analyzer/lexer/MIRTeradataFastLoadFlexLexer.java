package MITI.expression.analyzer.lexer;

import MITI.expression.analyzer.engine.MIRParserOptions;

import java.io.IOException;
import java.io.Reader;
import java.util.Stack;

class MIRTeradataFastLoadFlexLexer extends MIRFlexLexer {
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
	public static final int single_line_comment = 28;
	public static final int single_line_command = 30;
	public static final int define_file = 32;
	public static final int define = 34;
	public static final int normal_state = 36;
	private static final int[] ZZ_LEXSTATE;
	static {
		ZZ_LEXSTATE = new int[] { 0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 10, 10, 11, 11, 12,
				12, 13, 13, 14, 14, 15, 15, 16, 16, 17, 17 };
	}

	private static final int[] ZZ_CMAP_TOP = zzUnpackcmap_top();
	private static final String ZZ_CMAP_TOP_PACKED_0 = "\u0001\0\u0001\u0100.\u0200\u0001\u0300\u00a7\u0200\b\u0400\u001f\u0200\u0001\u0500\u1000\u0200";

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
	private static final String ZZ_CMAP_BLOCKS_PACKED_0 = "\u0001\0\b\u0001\u0001\u0002\u0001\u0003\u0001\0\u0001\u0001\u0001\u0004\u0012\u0001\u0001\u0002\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0002\u0005\u0001\t\u0002\n\u0001\u000b\u0001\f\u0001\n\u0001\r\u0001\u000e\u0001\u000f\u0001\u0010\t\u0011\u0001\n\u0001\u0012\u0001\u0005\u0001\u0013\u0001\u0005\u0001\n\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0002\u0001\u0001\u001b\u0002\u0001\u0001\u001c\u0001\u001d\u0001\u001e\t\u0001\u0001\u001f\u0002\u0001\u0001 \u0001!\u0001\"\u0001\u0005\u0001\u0001\u0001#\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0002\u0001\u0001\u001b\u0002\u0001\u0001\u001c\u0001\u001d\u0001\u001e\t\u0001\u0001\u001f\u0002\u0001\u0001\n\u0001\u0005\u0001$\u0001\u0005\u0001\u0001\u0001%\u001f&\u0001'\u001f&\u0002\u0001\u0001(\u0001)\f\u0001\u0001*\u0001+\u0005\u0001\u0001+\n\u0001\u0001,\u0001-L\u0001\u0002\u001b\u01ce\u0001\u0001.\u00ff\u0001\u0100/\f\u0001\u0001\n\u00f3\u0001";

	private static int[] zzUnpackcmap_blocks() {
		int[] result = new int[1536];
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
	private static final String ZZ_ACTION_PACKED_0 = "\u0001\0\u0003\u0001\u0001\u0002\u0001\u0003\u0003\u0001\u000b\0\u0001\u0004\u0001\u0005\u0001\u0004\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u000b\u0001\u0006\u0001\f\u0001\u0006\u0002\r\u0003\u0005\u0001\u000e\u0001\u000f\u0001\u0004\u0001\u0005\u0001\u0004\u0002\u0005\u0001\u0004\u0001\u0001\u0001\u0010\u0001\u0001\u0001\u0011\u0001\0\u0001\u0001\u0001\u0011\u0001\u0001\u0001\u0002\u0001\u0011\u0001\0\u0001\u0003\u0001\u0012\u0001\u0013\u0001\u0001\u0001\u0014\u0001\0\u0001\u0001\u0001\u0014\u0001\u0001\u0001\u0014\u0003\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0017\u0001\u0018\u0001\u0017\u0002\u0018\u0001\u0017\u0001\t\u0001\u0019\u0001\u001a\u0001\u0006\u0002\u001b\u0001\u001c\u0001\u001d\u0001\u0006\u0007\u001b\u0001\u001e\u0002\u0005\u0001\u001f\u0001 \u0007\0\u0001!\u0001\"\u0001#\u0002\0\u0001\r\u0001\u0005\u0001$\u0001\u0005\u0002\0\u0001%\u0001&\u0003\0\u0001'\u0004\0\u0001\u0018\u0002\0\u0001(\u0001$\u0002\u001b\u0002\u0005\u0004\0\u0001)\u0001\u0005\u0001*\u0002\u0005\u0002\0\u0003\u0005\u0002\0\u0001\u0005\u0001\0\u0001+\u0001\0\u0001\u0005\u0001,\u0001\0";

	private static int[] zzUnpackAction() {
		int[] result = new int[159];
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
	private static final String ZZ_ROWMAP_PACKED_0 = "\0\0\u00000\0`\0\u0090\0\u00c0\0\u00f0\0\u0120\0\u0150\0\u0180\0\u01b0\0\u01e0\0\u0210\0\u0240\0\u0270\0\u02a0\0\u02d0\0\u0300\0\u0330\0\u0360\0\u0390\0\u03c0\0\u03f0\0\u0420\0\u03c0\0\u03c0\0\u03c0\0\u03c0\0\u03c0\0\u03c0\0\u0450\0\u0480\0\u04b0\0\u04e0\0\u0510\0\u0540\0\u0570\0\u05a0\0\u03c0\0\u03c0\0\u05d0\0\u0600\0\u0630\0\u0660\0\u0690\0\u06c0\0\u06f0\0\u03c0\0\u0720\0\u0750\0\u0780\0\u07b0\0\u07e0\0\u0810\0\u0840\0\u0870\0\u08a0\0\u08d0\0\u03c0\0\u03c0\0\u0900\0\u03c0\0\u0930\0\u0960\0\u0990\0\u09c0\0\u09f0\0\u03c0\0\u0a20\0\u0a50\0\u03c0\0\u03c0\0\u0a80\0\u0ab0\0\u0ae0\0\u0b10\0\u0b40\0\u0b70\0\u0ba0\0\u0480\0\u03c0\0\u03c0\0\u0bd0\0\u0c00\0\u0c30\0\u03c0\0\u03c0\0\u0c60\0\u0c90\0\u0cc0\0\u0cf0\0\u0d20\0\u0d50\0\u0d80\0\u0db0\0\u03c0\0\u0de0\0\u0e10\0\u03c0\0\u03c0\0\u0e40\0\u0e70\0\u0ea0\0\u05d0\0\u0630\0\u06c0\0\u0420\0\u03c0\0\u0ed0\0\u03c0\0\u0480\0\u0f00\0\u0f30\0\u0f60\0\u03c0\0\u0f90\0\u0fc0\0\u0ff0\0\u03c0\0\u03c0\0\u07e0\0\u1020\0\u1050\0\u03c0\0\u1080\0\u0ab0\0\u0b10\0\u0ba0\0\u10b0\0\u10e0\0\u1110\0\u03c0\0\u0c00\0\u1140\0\u1170\0\u11a0\0\u11d0\0\u1200\0\u1230\0\u1260\0\u1290\0\u1290\0\u12c0\0\u03c0\0\u12f0\0\u1320\0\u1350\0\u1380\0\u13b0\0\u13e0\0\u1410\0\u1440\0\u03c0\0\u1470\0\u14a0\0\u03c0\0\u14d0\0\u1500\0\u03f0\0\u1530";

	private static int[] zzUnpackRowMap() {
		int[] result = new int[159];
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
	private static final String ZZ_TRANS_PACKED_0 = "\u0001\u0015\u0001\u0016\u0001\u0017\u0002\u0015\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001b\u0001\u001d\u0001\u0018\u0001\u001e\u0001\u001f\u0001 \u0001!\u0001\"\u0001\u001b\u0001\u0018\u0001\u001b\u0001\u0016\u0001#\u0001\u0016\u0001$\u0001%\u0004\u0016\u0001#\u0001\u0016\u0001&\u0001\u0016\u0001\u001b\u0001'\u0001\u001b\u0002\u0016\u0001\u0015\u0001(\u0001)\u0001*\u0001+\u0001,\u0001-\u0001\u0015\u0001\u0016\u0007.\u0001/(.\t0\u00011\u00170\u00012\u000e0\t3\u00014\u00173\u00015\u000e3\u00066\u00017\u001a6\u00018\u000e6\u000e9\u0001:\u00149\u0001;\f9\u0006<\u0001=\u001a<\u0001>\u000e<\"?\u0001@\r?$A\u0001B\u000bA\u000bC\u0001D\u0003C\u0001E\u001fC\u0001\0\u0003C\u0002F*C\u0001\0\u0001G\u0001H\u0005G\u0002H\u0007G\u0002H\u0002G\fH\u0001G\u0001H\u0003G\u0002H\u0001G\u0001I\u0001J\u0001K\u0001L\u0001M\u0001N\u0001G\u0001H\u0001\u0015\u0001\u0016\u0003\u0015\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001b\u0002\u0018\u0001\u001e\u0001O\u0001 \u0001!\u0001\"\u0001\u001b\u0001\u0018\u0001\u001b\u0001\u0016\u0001#\u0002\u0016\u0001%\u0004\u0016\u0001#\u0001\u0016\u0001&\u0001\u0016\u0001\u001b\u0001'\u0001\u001b\u0002\u0016\u0001\u0015\u0001(\u0001)\u0001*\u0001+\u0001,\u0001-\u0001\u0015\u0001\u0016\u0003C\u0002P*C\u0001\0\u0001\u0015\u0001\u0016\u0001\u0015\u0002Q\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001b\u0002\u0018\u0001R\u0001O\u0001 \u0001!\u0001\"\u0001\u001b\u0001\u0018\u0001\u001b\u0001\u0016\u0001#\u0002\u0016\u0001%\u0004\u0016\u0001#\u0001\u0016\u0001&\u0001\u0016\u0001\u001b\u0001'\u0001\u001b\u0002\u0016\u0001\u0015\u0001(\u0001)\u0001*\u0001+\u0001,\u0001-\u0001\u0015\u0001\u0016\u0001S\u0001T\u0003\u0015\u0001S\u0001U\u0002S\u0001V\u0001S\u0001\u0018\u0003S\u0001W\u0002S\u0001\u001b\u0001\u0018\u0001S\u0004T\u0001X\u0006T\u0001S\u0001T\u0003S\u0002T\u0001S\u0001Y\u0001Z\u0001[\u0001\\\u0001]\u0001^\u0001S\u0001T\u0001\u0015\u0001\u0016\u0003\u0015\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001b\u0002\u0018\u0001\u001e\u0001O\u0001 \u0001!\u0001\"\u0001_\u0001\u0018\u0001\u001b\u0001\u0016\u0001#\u0001\u0016\u0001`\u0001%\u0001a\u0003\u0016\u0001#\u0001\u0016\u0001&\u0001\u0016\u0001\u001b\u0001'\u0001\u001b\u0002\u0016\u0001\u0015\u0001(\u0001)\u0001*\u0001+\u0001,\u0001-\u0001\u0015\u0001\u0016\u0001\u0015\u0001\u0016\u0001\u0015\u0001b\u0001\u0015\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001b\u0002\u0018\u0001\u001e\u0001O\u0001 \u0001!\u0001\"\u0001c\u0001\u0018\u0001\u001b\u0001\u0016\u0001#\u0002\u0016\u0001%\u0004\u0016\u0001#\u0001\u0016\u0001&\u0001\u0016\u0001\u001b\u0001'\u0001\u001b\u0002\u0016\u0001\u0015\u0001(\u0001)\u0001*\u0001+\u0001,\u0001-\u0001\u0015\u0001\u0016\u0018\0\u0001d\u0001\0\u0001e(\0\u0001fM\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u000b\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0002\0\u0001j\b\0\u0001\u001d1\0\u0001k2\0\u0002l)\0\u0001m2\0\u0001n\u0001\0\u0002\"\u0007\0\u0001o\u0005\0\u0001p\u001e\0\u0001n\u0001\0\u0002\"\u0007\0\u0001o\u0017\0\u0001\u0016\u0005\0\u0002\u0016\u0001\u001c\u0006\0\u0002\u0016\u0003\0\u000b\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0004\u0016\u0001q\u0006\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0001r\u0006\0\u0002\u0016\u0003\0\u000b\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0(\u0016\u0001\0-\u0016\u0001s\u0002\u0016\u0001,\u0001)\u0002+\u0001,\u0001)\u0002\u0016%\0\u0003\u0016\t\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u000b\u0016\u0001\0\u0001\u0016\u0003\0\u0003\u0016\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0(\u0016\u0001\0\u0001,\u0001)\u0002+\u0001,\u0001)'\u0016\u0001t\n\u0016\u0007.\u0001\0(.\t0\u0001\0\u00170\u0001u\u000e0\t\0\u0001v&\0\t0\u0001w&0\t3\u0001x\u00173\u00015\u000e3\t\0\u00013&\0\t3\u00015\u00173\u00015\u000e3\u00066\u0001\0\u001a6\u0001y\u000e6\u0006\0\u0001v)\0\u00066\u0001w)6\u000e9\u0001\0\u00149\u0001\0\f9\u0006<\u0001\0\u001a<\u0001z\u0014<\u0001w)<\"?\u0001\0\r?\"\0\u0001v\r\0$A\u0001\0\u000bA$\0\u0001v\u001a\0\u0001{+\0\u0001|%\0\u0001H\u0005\0\u0002H\u0007\0\u0002H\u0002\0\fH\u0001\0\u0001H\u0003\0\u0002H\u0001\0\u0001}\u0001J\u0001~\u0001L\u0001M\u0001\u007f\u0001\0(H\u0001\0-H\u0001\u0080\u0002H\u0001M\u0001J\u0002L\u0001M\u0001J\u0002H%\0\u0003H\t\0\u0001H\u0005\0\u0002H\u0007\0\u0002H\u0002\0\fH\u0001\0\u0001H\u0003\0\u0003H\u0001}\u0001J\u0001~\u0001L\u0001M\u0001\u007f\u0001\0(H\u0001\0\u0001M\u0001J\u0002L\u0001M\u0001J'H\u0001\u0081\nH\u0002\0\u0001\u0082\u0002\u0083\b\0\u0001k\"\0\u0002S\u0003\0\rS\u0001\0\u001eS\u0001T\u0003\0\u0002S\u0002T\u0007S\u0002T\u0001\0\u0002S\u000bT\u0001S\u0001T\u0003S\u0002T\u0001S\u0001Y\u0001Z\u0001[\u0001\\\u0001]\u0001^\u0001S\u0001T\u000bS\u0001m%S\u0001T\u0003\0\u0002S\u0002T\u0001\u0084\u0006S\u0002T\u0001\0\u0002S\u000bT\u0001S\u0001T\u0003S\u0002T\u0001S\u0001Y\u0001Z\u0001[\u0001\\\u0001]\u0001^\u0001S\u0003T\u0003\u0016\rT\u0001\u0016\u0014T\u0001S\nT\u0003\u0016\rT\u0001\u0016\u0012T\u0001\u0085\u0002T\u0001]\u0001Z\u0002\\\u0001]\u0001Z\u0002T\u0002S\u0003\0\rS\u0001\0\u0012S\u0003T\tS\u0001T\u0003\0\u0002S\u0002T\u0007S\u0002T\u0001\0\u0002S\u000bT\u0001S\u0001T\u0003S\u0003T\u0001Y\u0001Z\u0001[\u0001\\\u0001]\u0001^\u0001S\u0003T\u0003\u0016\rT\u0001\u0016\u0014T\u0001S\u0001]\u0001Z\u0002\\\u0001]\u0001Z\u0004T\u0003\u0016\rT\u0001\u0016\u0012T\u0001\u0086\nT\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0003\u0016\u0001\u0087\u0007\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0006\u0016\u0001\u0088\u0004\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0018\0\u0001\u00892\0\u0001\u008a\u0016\0\u0003f\"\0\u0001\u008b\u0006\0\u0001f\u0011\0\u0002l\u0007\0\u0001o\"\0\u0002\u008c\u0002\0\u0002\u008d.\0\u0002p\u0003\0\u0006p\u0016\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0005\u0016\u0001\u008e\u0005\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0)\u0016\u0001,\u0001)\u0002+\u0001,\u0001)'\u0016\u0001\0\n\u0016\t0\u0001\0&0\u00066\u0001\0)6\u0006<\u0001\0)<\u000f\u008f\u0001\0 \u008f(H\u0001M\u0001J\u0002L\u0001M\u0001J'H\u0001\0\nH\u0002\0\u0001\u0082\u0002\u0083+\0\u0002T\u0003\u0016\rT\u0001\u0016\u0015T\u0001]\u0001Z\u0002\\\u0001]\u0001Z\u0004T\u0003\u0016\rT\u0001\u0016\u0012T\u0001S\nT\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\t\u0016\u0001\u0090\u0001\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0007\u0016\u0001\u0091\u0003\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u001e\0\u0001\u0092-\0\u0001\u0093\u0015\0\u0003f\"\0\u0001\u008b\u0001f\u0003\0\u0001f\u0001\0\u0001f\u0011\0\u0002\u008d\u001f\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0006\u0016\u0001\u0094\u0004\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0001\u0095\n\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0004\u0016\u0001\u0096\u0006\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0015\0\u0001\u00973\0\u0001\u0098\u0017\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\t\u0016\u0001\u0099\u0001\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\b\u0016\u0001\u0091\u0002\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0003\u009a\u0002\0\u0002\u0016\u0007\0\u0002\u0016\u0001\0\u0001\u009b\u0001\0\u000b\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\u009a\u0001\u009c\u0001)\u0001h\u0001+\u0001\u009d\u0001i\u0001\u009a\u0001\u0016\u001d\0\u0001\u0093\u0013\0\u0001\u0016\u0005\0\u0002\u0016\u0007\0\u0002\u0016\u0003\0\u0004\u0016\u0001\u009e\u0006\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001g\u0001)\u0001h\u0001+\u0001,\u0001i\u0001\0\u0001\u0016\u0002\0\u0003\u009a\u000e\0\u0001\u009b\u0013\0\u0001\u009a\u0001\u009f\u0003\0\u0001\u009f\u0001\0\u0001\u009a\u0001\0'\u0016\u0001\u009a/\u0016\u0001\u009a\u0001,\u0001)\u0002+\u0001,\u0001)\u0002\u0016'\0\u0001\u009a\b\0";
	private static final int ZZ_UNKNOWN_ERROR = 0;
	private static final int ZZ_NO_MATCH = 1;
	private static final int ZZ_PUSHBACK_2BIG = 2;

	private static int[] zzUnpackTrans() {
		int[] result = new int[5472];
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

	private static final String[] ZZ_ERROR_MSG = { "Unknown internal scanner error", "Error: could not match input",
			"Error: pushback value was too large" };
	private static final int[] ZZ_ATTRIBUTE = zzUnpackAttribute();
	private static final String ZZ_ATTRIBUTE_PACKED_0 = "\u0001\0\b\u0001\u000b\0\u0001\t\u0002\u0001\u0006\t\b\u0001\u0002\t\u0007\u0001\u0001\t\u0002\u0001\u0001\0\u0005\u0001\u0001\0\u0001\u0001\u0002\t\u0001\u0001\u0001\t\u0001\0\u0004\u0001\u0001\t\u0002\u0001\u0002\t\b\u0001\u0002\t\u0003\u0001\u0002\t\b\u0001\u0001\t\u0002\u0001\u0002\t\u0002\0\u0001\u0001\u0004\0\u0001\t\u0001\u0001\u0001\t\u0002\0\u0002\u0001\u0001\t\u0001\u0001\u0002\0\u0002\t\u0003\0\u0001\t\u0004\0\u0001\u0001\u0002\0\u0001\t\u0005\u0001\u0002\0\u0001\u0001\u0001\0\u0002\u0001\u0001\t\u0002\u0001\u0002\0\u0003\u0001\u0001\0\u0001\t\u0001\u0001\u0001\0\u0001\t\u0001\0\u0002\u0001\u0001\0";

	private static int[] zzUnpackAttribute() {
		int[] result = new int[159];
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

	private Reader zzReader;
	private int zzState;
	private int zzLexicalState = YYINITIAL;
	private char[] zzBuffer = new char[ZZ_BUFFERSIZE];
	private int zzMarkedPos;
	private int zzCurrentPos;
	private int zzStartRead;
	private int zzEndRead;
	private boolean zzAtEOF;
	private int zzFinalHighSurrogate = 0;
	private boolean[] zzFin = new boolean[ZZ_BUFFERSIZE + 1];
	private int yyline;
	private int yycolumn;
	private long yychar;
	private boolean zzAtBOL = true;
	private boolean zzEOFDone;

	@Override
	protected void init(Reader in) {
		yyreset(in);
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

	protected int matchAt(int index) {
		return zzBuffer[zzStartRead + index];
	}

	protected void rescan() {
		zzMarkedPos = zzStartRead;
	}

	protected void rescan(LexBuffer buffer) {
		String line = buffer.toString();
		for (int i = 0; i < line.length(); i++) {
			if (zzMarkedPos <= 0) {
				break;
			}
			zzBuffer[--zzMarkedPos] = line.charAt(buffer.length() - i - 1);
		}
	}

	Stack<Integer> states = new Stack<Integer>();

	public void yy_push_state(int newState) {
		states.push(yystate());
		yybegin(newState);
	};

	public void yy_pop_state() {
		yybegin(states.pop());
	};

	public void correct_yylineno() {
		if (zzBuffer[zzMarkedPos] == '\n') {
			yylineno--;
		}
	}

	MIRTeradataFastLoadFlexLexer(Reader in, MIRParserOptions options) {
		super(options);
		this.zzReader = in;
	}

	private static int zzCMap(int input) {
		int offset = input & 255;
		return offset == input ? ZZ_CMAP_BLOCKS[offset]
				: ZZ_CMAP_BLOCKS[ZZ_CMAP_TOP[input >> 8] | offset];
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
		int numRead = zzReader.read(zzBuffer, zzEndRead, requested);

		if (numRead == 0) {
			throw new IOException("Reader returned 0 characters. See JFlex examples/zero-reader for a workaround.");
		}

		if (numRead > 0) {
			zzEndRead += numRead;
			if (Character.isHighSurrogate(zzBuffer[zzEndRead - 1])) {
				if (numRead == requested) {
					// keep the dangling high surrogate for the next refill
					zzEndRead--;
					zzFinalHighSurrogate = 1;
				} else {
					int c = zzReader.read();
					if (c == -1) {
						return true;
					}
					zzBuffer[zzEndRead++] = (char) c;
				}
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
		this.zzReader = reader;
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
		return (new String(zzBuffer, zzStartRead, zzMarkedPos - zzStartRead));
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
		char[] zzBufferL = zzBuffer;
		int[] zzTransL = ZZ_TRANS;
		int[] zzRowMapL = ZZ_ROWMAP;
		int[] zzAttrL = ZZ_ATTRIBUTE;

		do {
			zzMarkedPosL = zzMarkedPos;

			int zzR = YYINITIAL;
			zzAction = -1;

			zzCurrentPosL = zzCurrentPos = zzStartRead = zzMarkedPosL;

			zzState = ZZ_LEXSTATE[zzLexicalState];

			if ((zzAttrL[zzState] & 1) == 1) {
				zzAction = zzState;
			}

			zzForAction: {
				while (true) {

					if (zzCurrentPosL < zzEndReadL) {
						zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
						zzCurrentPosL += Character.charCount(zzInput);
					} else if (zzAtEOF) {
						zzInput = YYEOF;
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
							zzInput = YYEOF;
							break;
						} else {
							zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
							zzCurrentPosL += Character.charCount(zzInput);
						}
					}

					int zzNext = zzTransL[zzRowMapL[zzState] + zzCMap(zzInput)];
					if (zzNext == -1) {
						break zzForAction;
					}
					zzState = zzNext;

					int zzAttributes = zzAttrL[zzState];
					if ((zzAttributes & 1) == 1) {
						zzAction = zzState;
						zzMarkedPosL = zzCurrentPosL;
						if ((zzAttributes & 8) == 8) {
							break zzForAction;
						}
					}

				}
			}

			zzMarkedPos = zzMarkedPosL;

			for (int i = zzStartRead; i < zzMarkedPosL; i++) {
				if (zzBuffer[i] == '\n') {
					yylineno++;
				}
			}

			if (zzInput == YYEOF && zzStartRead == zzCurrentPos) {
				zzAtEOF = true;

				return YYEOF;
			} else {
				switch (zzAction < 0 ? zzAction : ZZ_ACTION[zzAction]) {
				case 1: {
					text.append(matchText());
					originalText.append(matchText());
					// continue with scanning
				}
				case 45:
					break;
				case 2: {
					originalText.append(matchText());
					text.append(matchText());
					// continue with scanning
				}
				case 46:
					break;
				case 3: {
					text.append(matchText());
					originalText.append(matchText());
					if (options.supportPseudoBacktickName()) {
						return 258;
					} else {
						// continue with scanning
					}
				}
				case 47:
					break;
				case 4: {
					text.empty();
					originalText.set(matchText());
					return 256;
				}
				case 48:
					break;
				case 5: {
					if (yystate() == YYINITIAL) {
						yy_push_state(normal_state);
					}
					text.set(matchText());
					originalText.set(matchText());
					return 258;
				}
				case 49:
					break;
				case 6: {
					text.set(matchText());
					originalText.set(matchText());
					if (matchLength() == 1) {
						return matchAt(0);
					} else {
						return 259;
					}
				}
				case 50:
					break;
				case 7: {
					yy_push_state(dquote_name);
					text.empty();
					originalText.set(matchText());
					// continue with scanning
				}
				case 51:
					break;
				case 8: {
					text.set(matchText());
					originalText.set(matchText());
					yy_push_state(simple_string);
					// continue with scanning
				}
				case 52:
					break;
				case 9: {
					text.set(matchText());
					originalText.set(matchText());
					return matchAt(0);
				}
				case 53:
					break;
				case 10: {
					yy_push_state(quote_string);
					text.empty();
					originalText.set(matchText());
					// continue with scanning
				}
				case 54:
					break;
				case 11: {
					originalText.append(matchText());
					text.empty();
					yy_push_state(single_line_comment);
					// continue with scanning
				}
				case 55:
					break;
				case 12: {
					yy_push_state(single_line_command);
					text.set(matchText());
					originalText.set(matchText());
					return matchAt(0);
				}
				case 56:
					break;
				case 13: {
					text.set(matchText());
					originalText.set(matchText());
					return 263;
				}
				case 57:
					break;
				case 14: {
					originalText.set(matchText());
					if (!options.supportSquareBracketName()) {
						text.set(matchText());
						return matchAt(0);
					}
					yy_push_state(sbracket_name);
					text.empty();
					// continue with scanning
				}
				case 58:
					break;
				case 15: {
					yy_push_state(bquote_name);
					text.empty();
					originalText.set(matchText());
					// continue with scanning
				}
				case 59:
					break;
				case 16: {
					yy_pop_state();
					originalText.append(matchText());
					return 261;
				}
				case 60:
					break;
				case 17: {
					yy_pop_state();
					originalText.append(matchText());
					return 265;
				}
				case 61:
					break;
				case 18: {
					text.append(matchText());
					originalText.append(matchText());
					if (options.supportPseudoBacktickName()) {
						return matchAt(0);
					} else {
						// continue with scanning
					}
				}
				case 62:
					break;
				case 19: {
					yy_pop_state();
					originalText.append(matchText());
					if (options.supportPseudoBacktickName()) {
						text.empty();
						return 256;
					} else {
						return 270;
					}
				}
				case 63:
					break;
				case 20: {
					yy_pop_state();
					originalText.append(matchText());
					return 270;
				}
				case 64:
					break;
				case 21: {
					originalText.append(matchText());
					// continue with scanning
				}
				case 65:
					break;
				case 22: {
					yy_pop_state();
					originalText.append(matchText());
					return 267;
				}
				case 66:
					break;
				case 23: {
					yy_pop_state();
					rescan();
					return 258;
				}
				case 67:
					break;
				case 24: {
					yy_pop_state();
					text.append(matchText());
					originalText.append(matchText());
					return 258;
				}
				case 68:
					break;
				case 25: {
					yy_pop_state();
					originalText.append(matchText());
					return 267;
				}
				case 69:
					break;
				case 26: {
					yy_pop_state();
					originalText.append(matchText());
					return 266;
				}
				case 70:
					break;
				case 27: {
					yy_pop_state();
					text.set(matchText());
					originalText.set(matchText());
					return 265;
				}
				case 71:
					break;
				case 28: {
					yy_pop_state();
					yy_push_state(dquote_string);
					text.empty();
					originalText.set(matchText());
					// continue with scanning
				}
				case 72:
					break;
				case 29: {
					yy_pop_state();
					yy_push_state(quote_string);
					text.empty();
					originalText.set(matchText());
					// continue with scanning
				}
				case 73:
					break;
				case 30: {
					yy_pop_state();
					text.set(matchText());
					originalText.set(matchText());
					return matchAt(0);
				}
				case 74:
					break;
				case 31: {
					yy_pop_state();
					text.empty();
					originalText.set(matchText());
					return 256;
				}
				case 75:
					break;
				case 32: {
					yy_pop_state();
					originalText.set(matchText());
					text.set(matchText());
					return matchAt(0);
				}
				case 76:
					break;
				case 33: {
					yy_push_state(dash_comment);
					text.empty();
					originalText.set(matchText());
					// continue with scanning
				}
				case 77:
					break;
				case 34: {
					text.set(matchText());
					originalText.set(matchText());
					return 262;
				}
				case 78:
					break;
				case 35: {
					yy_push_state(star_comment);
					text.empty();
					originalText.set(matchText());
					// continue with scanning
				}
				case 79:
					break;
				case 36: {
					if (options.supportEscapeStringConstants()) {
						yy_push_state(equote_string);
						text.empty();
						originalText.set(matchText());
						// continue with scanning
					} else {
						yypushback(1);
						text.set(matchText());
						originalText.set(matchText());
						return 258;
					}
				}
				case 80:
					break;
				case 37: {
					text.append(matchText(), 1);
					originalText.append(matchText());
					// continue with scanning
				}
				case 81:
					break;
				case 38: {
					originalText.append(matchText());
					if (!options.supportBackslashEscaping()) {
						yy_pop_state();
						text.append(matchText(), 1);
						return 265;
					} else {
						text.append(matchText());
						// continue with scanning
					}
				}
				case 82:
					break;
				case 39: {
					yy_pop_state();
					originalText.append(matchText());
					return 267;
				}
				case 83:
					break;
				case 40: {
					originalText.append(matchText());
					return 256;
				}
				case 84:
					break;
				case 41: {
					text.set(matchText());
					originalText.set(matchText());
					return 264;
				}
				case 85:
					break;
				case 42: {
					zzMarkedPos = Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead - zzStartRead, zzStartRead, 2);
					originalText.append(matchText());
					if (options.supportNestedStarComments()) {
						yy_push_state(star_comment);
						// continue with scanning
					} else {
						correct_yylineno();
						// continue with scanning
					}
				}
				case 86:
					break;
				case 43: {
					// trailing context: mark the accepting positions of the leading part
					zzR = star_comment;
					int zzPos = zzStartRead;
					if (zzFin.length <= zzBufferL.length) {
						zzFin = new boolean[zzBufferL.length + 1];
					}
					boolean[] zzFinL = zzFin;
					while (zzR != -1 && zzPos < zzMarkedPos) {
						zzFinL[zzPos] = (zzAttrL[zzR] & 1) == 1;
						int zzCh = Character.codePointAt(zzBufferL, zzPos, zzMarkedPos);
						zzPos += Character.charCount(zzCh);
						zzR = zzTransL[zzRowMapL[zzR] + zzCMap(zzCh)];
					}
					if (zzR != -1) {
						zzFinL[zzPos++] = (zzAttrL[zzR] & 1) == 1;
					}
					while (zzPos <= zzMarkedPos) {
						zzFinL[zzPos++] = false;
					}
					zzR = 19;
					zzPos = zzMarkedPos;
					while (!zzFinL[zzPos] || (zzAttrL[zzR] & 1) != 1) {
						int zzCh = Character.codePointBefore(zzBufferL, zzPos, zzStartRead);
						zzPos -= Character.charCount(zzCh);
						zzR = zzTransL[zzRowMapL[zzR] + zzCMap(zzCh)];
					}
					zzMarkedPos = zzPos;
					{
						yy_pop_state();
						yy_push_state(define_file);
						text.set(matchText());
						originalText.set(matchText());
						return 258;
					}
				}
				case 87:
					break;
				case 44: {
					yy_push_state(define);
					text.set(matchText());
					originalText.set(matchText());
					return 258;
				}
				case 88:
					break;
				default:
					zzScanError(ZZ_NO_MATCH);
				}
			}
		} while (zzInput != YYEOF);
		return YYEOF;
	}
}
