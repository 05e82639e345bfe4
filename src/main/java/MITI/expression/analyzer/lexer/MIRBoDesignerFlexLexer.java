package MITI.expression.analyzer.lexer;

import MITI.expression.analyzer.engine.MIRParserOptions;

import java.util.Stack;

class MIRBoDesignerFlexLexer extends MIRFlexLexer {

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
	public static final int at_dim = 28;
	public static final int at_table = 30;
	public static final int at_dquote = 32;
	public static final int at_bquote = 34;
	public static final int fn = 36;

	public static final int prompt_hack = 38;

	public static final int paragraph = 40;
	private static final int[] ZZ_LEXSTATE = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 10, 10, 11, 11, 12, 12, 13,
			13, 14, 14, 15, 15, 16, 16, 17, 17, 18, 18, 19, 19};

	private static final String ZZ_CMAP_PACKED = "\1\0\1\u0100\37\u0200\1\u0300\16\u0200\1\u0400\247\u0200\10\u0500" + "\37\u0200\1\u0600\u1000\u0200";

	private static int[] zzUnpackcmap_top() {
		int[] result = new int[0x1100];
		int offset = 0;
		offset = zzUnpackcmap_top(ZZ_CMAP_PACKED, offset, result);
		return result;
	}

	private static int zzUnpackcmap_top(String packed, int offset, int[] result) {
		int i = 0; /* index in packed string  */
		int j = offset; /* index in unpacked array */
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private static final int[] ZZ_CMAP_TOP = zzUnpackcmap_top();

	private static final String ZZ_CMAP_BLOCKS_PACKED_0 = "\u0001\0\b\u0001\u0001\0\u0001\u0002\u0001\0\u0001\u0001\u0001\u0003\u0012\u0001\u0001\0\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\u0004\u0001\t\u0001\n\u0001\u000b\u0001\f\u0001\r\u0001\u000e\u0001\u000f\u0001\u0010\u0001\u0011\u0001\u0012\t\u0013\u0002\u000e\u0003\u0004\u0001\u000e\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001d\u0002\u0001\u0001\u001e\u0001\u001f\u0001 \u0001!\u0001\"\u0001\u0001\u0001#\u0001$\u0001%\u0001\u0001\u0001&\u0001'\u0001(\u0002\u0001\u0001)\u0001*\u0001+\u0001\u0004\u0001,\u0001-\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0001\u001c\u0001\u001d\u0002\u0001\u0001\u001e\u0001\u001f\u0001 \u0001!\u0001\"\u0001\u0001\u0001#\u0001$\u0001%\u0001\u0001\u0001&\u0001'\u0001(\u0002\u0001\u0001.\u0001\u0004\u0001/\u0001\u0004\u0001\u0001\u00010\u001f1\u00012\u00061\u00013\u00181\u0002\u0001\u00014\u00015\f\u0001\u00016\u00017\u0005\u0001\u00017\n\u0001\u00018\u00019L\u0001\u0002\u001dM\u0001\u0001$\u0280\u0001\u0001\0\u00ff\u0001\u0100:\f\u0001\u0001\u000e\u00f3\u0001";

	private static int[] zzUnpackcmap_blocks() {
		int[] result = new int[0x700];
		int offset = 0;
		offset = zzUnpackcmap_blocks(ZZ_CMAP_BLOCKS_PACKED_0, offset, result);
		return result;
	}

	private static int zzUnpackcmap_blocks(String packed, int offset, int[] result) {
		int i = 0; /* index in packed string  */
		int j = offset; /* index in unpacked array */
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private static final int[] ZZ_CMAP_BLOCKS = zzUnpackcmap_blocks();

	private static final int[] ZZ_ACTION = zzUnpackAction();

	private static final String ZZ_ACTION_PACKED_0 = "\u0001\0\u0003\u0001\u0001\u0002\u0001\u0003\u0003\u0001\u0004\0\u0001\u0004\u0001\0\u0002\u0005\u0003\0\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\n\u0001\u000b\u0001\b\u0001\n\u0001\b\u0002\f\u0001\n\u0002\u0007\u0001\r\u0001\u000e\u0001\u000f\u0001\u0010\u0001\u0006\u0001\u0007\u0001\u0006\u0002\u0007\u0001\u0006\u0001\u0001\u0001\u0011\u0001\u0001\u0001\u0012\u0001\0\u0001\u0001\u0001\u0012\u0001\u0001\u0001\u0002\u0001\u0012\u0001\0\u0001\u0003\u0001\u0013\u0001\u0014\u0001\u0001\u0001\u0015\u0001\0\u0001\u0001\u0001\u0015\u0001\u0001\u0001\u0015\u0003\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u0018\u0001\u0019\u0001\u0018\u0002\u0019\u0001\u0018\u0001\0\u0001\u0004\u0001\0\u0001\u001a\u0001\u001b\u0001\u0005\u0001\u001c\u0001\u001d\u0001\u001e\u0001\0\u0001\u0005\u0001\0\u0002\u0005\u0001\0\u0001\u0005\u0001\u001f\u0001\0\u0001\u0005\u0002 \u0001!\u0002 \u0001\"\u0001#\u0003\0\u0001$\u0001%\u0001&\u0001'\u0002\0\u0001\f\u0006\0\u0001(\u0001\0\u0001\u0007\u0002\0\u0001)\u0001*\u0003\0\u0001+\u0004\0\u0001\u0019\u0001\0\u0001\u0005\u0002\0\u0001,\u0002\0\u0001-\u0001\0\u0001'\u0007\0\u0001.\u0001/\u0017\0\u00010\u0001\u0004\u0001\0\u00011\u000e\0\u00012";

	private static int[] zzUnpackAction() {
		int[] result = new int[196];
		int offset = 0;
		offset = zzUnpackAction(ZZ_ACTION_PACKED_0, offset, result);
		return result;
	}

	private static int zzUnpackAction(String packed, int offset, int[] result) {
		int i = 0; /* index in packed string  */
		int j = offset; /* index in unpacked array */
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do result[j++] = value;
			while (--count > 0);
		}
		return j;
	}


	private static final int[] ZZ_ROWMAP = zzUnpackRowMap();

	private static final String ZZ_ROWMAP_PACKED_0 = "\0\0\0;\0v\0\u00b1\0\u00ec\0\u0127\0\u0162\0\u019d\0\u01d8\0\u0213\0\u024e\0\u0289\0\u02c4\0\u02ff\0\u033a\0\u0375\0\u03b0\0\u03eb\0\u0426\0\u0461\0\u049c\0\u04d7\0\u049c\0\u049c\0\u049c\0\u049c\0\u0512\0\u054d\0\u0588\0\u05c3\0\u05fe\0\u0639\0\u0674\0\u06af\0\u049c\0\u049c\0\u06ea\0\u049c\0\u0725\0\u0760\0\u079b\0\u07d6\0\u0811\0\u084c\0\u0887\0\u049c\0\u08c2\0\u08fd\0\u0938\0\u0973\0\u09ae\0\u09e9\0\u0a24\0\u0a5f\0\u0a9a\0\u0ad5\0\u049c\0\u049c\0\u0b10\0\u049c\0\u0b4b\0\u0b86\0\u0bc1\0\u0bfc\0\u0c37\0\u049c\0\u0c72\0\u0cad\0\u049c\0\u049c\0\u0ce8\0\u0d23\0\u0d5e\0\u0d99\0\u0dd4\0\u0e0f\0\u0e4a\0\u0e85\0\u0ec0\0\u0efb\0\u049c\0\u049c\0\u0f36\0\u049c\0\u049c\0\u049c\0\u0f71\0\u0fac\0\u0fe7\0\u1022\0\u105d\0\u1098\0\u10d3\0\u049c\0\u110e\0\u1149\0\u049c\0\u1184\0\u049c\0\u11bf\0\u11fa\0\u049c\0\u049c\0\u0725\0\u079b\0\u084c\0\u049c\0\u1235\0\u049c\0\u049c\0\u054d\0\u1270\0\u12ab\0\u12e6\0\u1321\0\u135c\0\u1397\0\u13d2\0\u140d\0\u049c\0\u1448\0\u1483\0\u14be\0\u14f9\0\u049c\0\u049c\0\u09ae\0\u1534\0\u156f\0\u049c\0\u15aa\0\u0d23\0\u0d99\0\u0e4a\0\u15e5\0\u1620\0\u165b\0\u1696\0\u1184\0\u049c\0\u16d1\0\u11fa\0\u049c\0\u170c\0\u1747\0\u1782\0\u17bd\0\u17f8\0\u1833\0\u186e\0\u18a9\0\u18e4\0\u049c\0\u049c\0\u191f\0\u195a\0\u1995\0\u19d0\0\u1a0b\0\u1a46\0\u1a81\0\u1abc\0\u1af7\0\u1b32\0\u1b6d\0\u1ba8\0\u1be3\0\u1c1e\0\u1c59\0\u1c94\0\u1ccf\0\u1d0a\0\u1d45\0\u1d80\0\u1dbb\0\u1df6\0\u1e31\0\u049c\0\u049c\0\u1e6c\0\u049c\0\u1ea7\0\u1ee2\0\u1f1d\0\u1f58\0\u1f93\0\u1fce\0\u2009\0\u2044\0\u207f\0\u20ba\0\u20f5\0\u2130\0\u216b\0\u21a6\0\u049c";

	private static int[] zzUnpackRowMap() {
		int[] result = new int[196];
		int offset = 0;
		offset = zzUnpackRowMap(ZZ_ROWMAP_PACKED_0, offset, result);
		return result;
	}

	private static int zzUnpackRowMap(String packed, int offset, int[] result) {
		int i = 0; /* index in packed string  */
		int j = offset; /* index in unpacked array */
		int l = packed.length();
		while (i < l) {
			int high = packed.charAt(i++) << 16;
			result[j++] = high | packed.charAt(i++);
		}
		return j;
	}

	private static final int[] ZZ_TRANS = zzUnpackTrans();

	private static final String ZZ_TRANS_PACKED_0 = "\u0001\u0015\u0001\u0016\u0002\u0015\u0001\u0017\u0001\u0018\u0002\u0019\u0001\u0017\u0001\u001a\u0002\u0019\u0002\u0017\u0001\u0019\u0001\u001b\u0001\u001c\u0001\u001d\u0001\u001e\u0001\u001f\u0001 \u0001\u0016\u0001!\u0002\u0016\u0001\"\u0006\u0016\u0001!\b\u0016\u0001#\u0001\u0016\u0001\u0019\u0001\u0016\u0001$\u0001%\u0001&\u0002\u0016\u0001\u0015\u0001\u0016\u0001'\u0001(\u0001)\u0001*\u0001+\u0001,\u0001\u0016\u0006-\u0001.4-\t/\u00010 /\u00011\u0010/\t2\u00013 2\u00014\u00102\u00055\u00016$5\u00017\u00105\u00108\u00019\u001c8\u0001:\r8\u0005;\u0001<$;\u0001=\u0010;+>\u0001?\u000f>/@\u0001A\u000b@\fB\u0001C\u0004B\u0001D(B\u0001\0\u0002B\u0002E6B\u0001\0\u0001F\u0001G\u0004F\u0002G\nF\u0017G\u0001F\u0001G\u0001F\u0001G\u0003F\u0002G\u0001F\u0001G\u0001H\u0001I\u0001J\u0001K\u0001L\u0001M\u0001G\u0019\0\u0001N!\0\nO\u0001P\u0001Q\u001eO\u0001R\u0010O\u0001\0\u0001S\u0003\0\u0001T\u0005\0\u0001U\t\0\u0014S\u0001\0\u0001S\u0001\0\u0001S\u0001V\u0002\0\u0002S\u0001\0\u0001S\u0001W\u0001X\u0001Y\u0001Z\u0001[\u0001\\\u0001S\u0005]\u0001^$]\u0001_\u0010]\u0010`\u0001\0\u001c`\u0001^\r`\u0001\u0015\u0001\u0016\u0002\u0015\u0001\u0017\u0001\u0018\u0002\u0019\u0001\u0017\u0001\u001a\u0002\u0019\u0002\u0017\u0001\u0019\u0001\u001b\u0001\u001c\u0001\u001d\u0001\u001e\u0001\u001f\u0001 \u0001\u0016\u0001!\t\u0016\u0001!\b\u0016\u0001#\u0001\u0016\u0001\u0019\u0001\u0016\u0001$\u0001%\u0001&\u0002\u0016\u0001\u0015\u0001\u0016\u0001'\u0001(\u0001)\u0001*\u0001+\u0001,\u0001\u0016\u0002a\u0001\0\u0006a\u0001b\u0001B\u0001c\na\u0001d\ta\u0001d\ra\u0001e\u0004a\u0002f\u0005a\u0001\0\u0002a\u0001\0\u0007a\u0001B\u0001g.a=\0\u0001\u0016\u0004\0\u0002\u0016\n\0\u0002\u0016\u0001\0\u0014\u0016\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001\u0016\u0001h\u0001(\u0001i\u0001*\u0001+\u0001j\u0001\u0016\u000f\0\u0001k=\0\u0002l3\0\u0001m6\0\u0001n\u0007\0\u0001o\u0001\0\u0002\u001f\u0005\0\u0001p\u000e\0\u0001q\u001a\0\u0001n\u0007\0\u0001o\u0001\0\u0002\u001f\u0005\0\u0001p6\0\u0001r\u0002\0\u0001s\t\0\u0001t\u0001\0\u0001u\u0001\0\u0001v\u0001w\u0014\0\u0001\u0016\u0004\0\u0002\u0016\u0001\0\u0001\u001a\b\0\u0002\u0016\u0001\0\u0014\u0016\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001\u0016\u0001h\u0001(\u0001i\u0001*\u0001+\u0001j\u0001\u0016\u0001\0\u0001\u0016\u0004\0\u0002\u0016\u0001\0\u0001x\b\0\u0002\u0016\u0001\0\u0014\u0016\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0003\0\u0002\u0016\u0001\0\u0001\u0016\u0001h\u0001(\u0001i\u0001*\u0001+\u0001j\u0001\u0016\u001a\0\u0001y \u00002\u0016\u0001\08\u0016\u0001z\u0003\u0016\u0001+\u0001(\u0002*\u0001+\u0001(\u0001\u00160\0\u0004\u0016\b\0\u0001\u0016\u0004\0\u0002\u0016\n\0\u0002\u0016\u0001\0\u0014\u0016\u0001\0\u0001\u0016\u0001\0\u0001\u0016\u0003\0\u0004\u0016\u0001h\u0001(\u0001i\u0001*\u0001+\u0001j3\u0016\u0001\0\u0001\u0016\u0001+\u0001(\u0002*\u0001+\u0001(1\u0016\u0001{\n\u0016\u0006-\u0001\u00004-\t/\u0001\0 /\u0001|\u0010/\t\0\u0001}1\0\t/\u0001~1/\t2\u0001\u007f 2\u00014\u00102\t\0\u000121\0\t2\u00014 2\u00014\u00102\u00055\u0001\0$5\u0001\u0080\u00105\u0005\0\u0001}5\0\u00055\u0001~55\u00108\u0001\0\u001c8\u0001\0\r8\u0005;\u0001\0$;\u0001\u0081\u0015;\u0001~5;+>\u0001\0\u000f>+\0\u0001}\u000f\0/@\u0001\0\u000b@/\0\u0001}\u001c\0\u0001\u00825\0\u0001\u0083/\0\u0001G\u0004\0\u0002G\n\0\u0017G\u0001\0\u0001G\u0001\0\u0001G\u0003\0\u0002G\u0001\0\u0001G\u0001\u0084\u0001I\u0001\u0085\u0001K\u0001L\u0001\u00863G\u0001\08G\u0001\u0087\u0003G\u0001L\u0001I\u0002K\u0001L\u0001I\u0001G0\0\u0004G\b\0\u0001G\u0004\0\u0002G\n\0\u0017G\u0001\0\u0001G\u0001\0\u0001G\u0003\0\u0004G\u0001\u0084\u0001I\u0001\u0085\u0001K\u0001L\u0001\u00863G\u0001\0\u0001G\u0001L\u0001I\u0002K\u0001L\u0001I1G\u0001\u0088\nG\t\0\u0001x1\0\nO\u0001P\u0001\0\u001eO\u0001\0\u0010O\u000bP\u0001O/P\u0001\0\u0001S\u0004\0\u0002S\n\0\u0002S\u0001\0\u0014S\u0001\0\u0001S\u0001\0\u0001S\u0003\0\u0002S\u0001\0\u0001S\u0001W\u0001X\u0001Y\u0001Z\u0001[\u0001\\3S\u0001\08S\u0001\u0089\u0003S\u0001[\u0001X\u0002Z\u0001[\u0001X\u0001S0\0\u0004S\b\0\u0001S\u0004\0\u0002S\n\0\u0002S\u0001\0\u0014S\u0001\0\u0001S\u0001\0\u0001S\u0003\0\u0004S\u0001W\u0001X\u0001Y\u0001Z\u0001[\u0001\\3S\u0001\0\u0001S\u0001[\u0001X\u0002Z\u0001[\u0001X1S\u0001\u008a\nS\u0005]\u0001\0$]\u0001_\u0015]\u0001\u00005]\u0010`\u0001\0\u001c`\u0001\0\r`\t\u008b\u0001\u008c \u008b\u0001\u008d\u0010\u008b\t\0\u0001\u008b1\0/\u008e\u0001\u008f\u000b\u008e\b\0\u0001n\t\0\u0002l\u0005\0\u0001p.\0\u0001\u0090\u0001\0\u0001\u0090\u0002\0\u0002\u0091/\0\u0001n\t\0\u0002q\u0001\0\u0006q;\0\u0001\u00928\0\u0001\u0093D\0\u0001\u0094.\0\u0001\u0095\u0001\0\u0001\u00966\0\u0001\u0097A\0\u0001\u0098>\0\u0001\u0099\u001a\u00004\u0016\u0001+\u0001(\u0002*\u0001+\u0001(1\u0016\u0001\0\n\u0016\t/\u0001\u00001/\u00055\u0001\u000055\u0005;\u0001\u00005;\u0011\u009a\u0001\0)\u009a4G\u0001L\u0001I\u0002K\u0001L\u0001I1G\u0001\0\nG4S\u0001[\u0001X\u0002Z\u0001[\u0001X1S\u0001\0\nS\t\u008b\u0001\u00001\u008b\u0012\0\u0002\u0091/\0\u0001n\t\0\u0002\u0091B\0\u0001\u009bB\0\u0001\u009c8\0\u0001\u009d<\0\u0001\u009e5\0\u0001\u009f?\0\u0001\u00a00\0\u0001\u00a1D\0\u0001\u00a24\0\u0001\u00a3<\0\u0001\u00a48\0\u0001\u00a56\0\u0001\u00a6>\0\u0001\u00a7@\0\u0001\u00a80\0\u0001\u00a9G\0\u0001\u00aa6\0\u0001\u00ab:\0\u0001\u00ac/\0\u0001\u00ad8\0\u0001\u00ae>\0\u0001\u00af<\0\u0001\u00b08\0\u0001\u00b1F\0\u0001\u00b2:\0\u0001\u00b3:\0\u0001\u00af+\0\u0001\u00b4.\0\u0001\u00b5E\0\u0001\u00b6=\0\u0001\u00b7@\0\u0001\u00b8A\0\u0001\u00b9:\0\u0001\u00ba.\0\u0001\u00b3:\0\u0001\u00bb6\0\u0001\u00bcQ\0\u0001\u00bd$\0\u0001\u00be9\0\u0001\u00bfC\0\u0001\u00c0C\0\u0001\u00c1,\0\u0001\u00c26\0\u0001\u00c3/\0\u0001\u00c4S\0\u0001\u00b8\u0017\0";

	private static final int ZZ_UNKNOWN_ERROR = 0;
	private static final int ZZ_NO_MATCH = 1;
	private static final int ZZ_PUSHBACK_2BIG = 2;

	private static int[] zzUnpackTrans() {
		int[] result = new int[8673]; int offset = 0; offset = zzUnpackTrans(ZZ_TRANS_PACKED_0, offset, result); return result;
	} private static int zzUnpackTrans(String packed, int offset, int[] result) { int i = 0; /* index in packed string  */
		int j = offset; /* index in unpacked array */ int l = packed.length(); while (i < l) { int count = packed.charAt(i++);
			int value = packed.charAt(i++); value--; do result[j++] = value; while (--count > 0); } return j; }

	private static final String ZZ_ERROR_MSG[] = {"Unknown internal scanner error", "Error: could not match input",
			"Error: pushback value was too large"};

	private static final int[] ZZ_ATTRIBUTE = zzUnpackAttribute();

	private static final String ZZ_ATTRIBUTE_PACKED_0 = "\u0001\0\b\u0001\u0004\0\u0001\u0001\u0001\0\u0002\u0001\u0003\0\u0001\t\u0001\u0001\u0004\t\b\u0001\u0002\t\u0001\u0001\u0001\t\u0007\u0001\u0001\t\u0002\u0001\u0001\0\u0005\u0001\u0001\0\u0001\u0001\u0002\t\u0001\u0001\u0001\t\u0001\0\u0004\u0001\u0001\t\u0002\u0001\u0002\t\u0007\u0001\u0001\0\u0001\u0001\u0001\0\u0002\t\u0001\u0001\u0003\t\u0001\0\u0001\u0001\u0001\0\u0002\u0001\u0001\0\u0001\u0001\u0001\t\u0001\0\u0001\u0001\u0001\t\u0001\u0001\u0001\t\u0002\u0001\u0002\t\u0003\0\u0001\t\u0001\u0001\u0002\t\u0002\0\u0001\u0001\u0006\0\u0001\t\u0001\0\u0001\u0001\u0002\0\u0002\t\u0003\0\u0001\t\u0004\0\u0001\u0001\u0001\0\u0001\u0001\u0002\0\u0001\t\u0002\0\u0001\t\u0001\0\u0001\u0001\u0007\0\u0002\t\u0017\0\u0002\t\u0001\0\u0001\t\u000e\0\u0001\t";

	private static int[] zzUnpackAttribute() {
		int[] result = new int[196];
		int offset = 0;
		offset = zzUnpackAttribute(ZZ_ATTRIBUTE_PACKED_0, offset, result);
		return result;
	}

	private static int zzUnpackAttribute(String packed, int offset, int[] result) {
		int i = 0; /* index in packed string  */
		int j = offset; /* index in unpacked array */
		int l = packed.length();
		while (i < l) {
			int count = packed.charAt(i++);
			char value = packed.charAt(i++);
			do result[j++] = value;
			while (--count > 0);
		}
		return j;
	}

	private java.io.Reader zzReader;

	private int zzState;

	private int zzLexicalState = YYINITIAL;

	private char zzBuffer[] = new char[ZZ_BUFFERSIZE];

	private int zzMarkedPos;

	private int zzCurrentPos;

	private int zzStartRead;

	private int zzEndRead;

	private boolean zzAtEOF;

	private int zzFinalHighSurrogate = 0;

	private int yyline;

	private int yycolumn;

	private long yychar;

	private boolean zzAtBOL = true;

	private boolean zzEOFDone;

	@Override protected void init(java.io.Reader r) {
		yyreset(r);
		if (!zzAtBOL) zzAtBOL = true;
		yylineno = 1;
		states.clear();
	}

	private int yylineno = 1;

	@Override protected int getLineNumber() {
		return this.yylineno;
	}

	@Override protected char[] matchText() {
		return zzBuffer;
	}

	@Override protected int matchLength() {
		return zzMarkedPos - zzStartRead;
	}

	@Override protected int matchPos() {
		return zzStartRead;
	}

	protected int matchAt(int offset) {
		return zzBuffer[zzStartRead + offset];
	}

	protected void rescan() {
		zzMarkedPos = zzStartRead;
	}

	protected void rescan(LexBuffer lv) {
		String represent = lv.toString();
		for (int i = 0; i < represent.length() && zzMarkedPos > 0; ++i) {
			// write the buffer's characters back, last one first, moving the marked position backwards
			zzBuffer[--zzMarkedPos] = represent.charAt(lv.length() - i - 1);
		}
	}

	Stack<Integer> states = new Stack<Integer>();

	public void yy_push_state(int s) {
		states.push(yystate());
		yybegin(s);
	}

	public void yy_pop_state() {
		yybegin(states.pop());
	}

	public void correct_yylineno() {
		if (this.zzBuffer[this.zzMarkedPos] == '\n') yylineno--;
	}

	MIRBoDesignerFlexLexer(java.io.Reader in, MIRParserOptions options) {
		super(options);
		this.zzReader = in;
	}

	private static int zzCMap(int input) {
		int offset = input & 255;
		return offset == input ? ZZ_CMAP_BLOCKS[offset] : ZZ_CMAP_BLOCKS[ZZ_CMAP_TOP[input >> 8] | offset];
	}

	private boolean zzRefill() throws java.io.IOException {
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
			char newBuffer[] = new char[zzBuffer.length * 2];
			System.arraycopy(zzBuffer, 0, newBuffer, 0, zzBuffer.length);
			zzBuffer = newBuffer;
			zzEndRead += zzFinalHighSurrogate;
			zzFinalHighSurrogate = 0;
		}
		int requested = zzBuffer.length - zzEndRead;
		int numRead = zzReader.read(zzBuffer, zzEndRead, requested);

		if (numRead == 0) {
			throw new java.io.IOException(
					"Reader returned 0 characters. See JFlex examples/zero-reader for a workaround.");
		}
		if (numRead > 0) {
			zzEndRead += numRead;
			if (Character.isHighSurrogate(zzBuffer[zzEndRead - 1])) {
				if (numRead == requested) {
					zzEndRead--;
					zzFinalHighSurrogate = 1;
				} else {
					int c = zzReader.read();
					if (c == -1) {
						return true;
					} else {
						zzBuffer[zzEndRead++] = (char) c;
					}
				}
			}
			return false;
		}

		return true;
	}

	public final void yyclose() throws java.io.IOException {
		zzAtEOF = true;
		zzEndRead = zzStartRead;

		if (zzReader != null) zzReader.close();
	}

	public final void yyreset(java.io.Reader reader) {
		zzReader = reader;
		zzEOFDone = false;
		yyResetPosition();
		zzLexicalState = YYINITIAL;
		if (zzBuffer.length > ZZ_BUFFERSIZE) zzBuffer = new char[ZZ_BUFFERSIZE];
	}

	private final void yyResetPosition() {
		zzAtBOL = true;
		zzAtEOF = false;
		zzCurrentPos = 0;
		zzMarkedPos = 0;
		zzStartRead = 0;
		zzEndRead = 0;
		zzFinalHighSurrogate = 0;
		yyline = yycolumn = 0;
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
		if (number > yylength()) zzScanError(ZZ_PUSHBACK_2BIG);

		zzMarkedPos -= number;
	}

	@Override public int yylex() throws java.io.IOException {
		int zzInput;
		int zzAction;
		int zzCurrentPosL;
		int zzMarkedPosL;
		int zzEndReadL = zzEndRead;
		char[] zzBufferL = zzBuffer;
		int[] zzTransL = ZZ_TRANS;
		int[] zzRowMapL = ZZ_ROWMAP;
		int[] zzAttrL = ZZ_ATTRIBUTE;

		while (true) {
			zzMarkedPosL = zzMarkedPos;

			zzAction = -1;

			zzCurrentPosL = zzCurrentPos = zzStartRead = zzMarkedPosL;

			zzState = ZZ_LEXSTATE[zzLexicalState];

			// set up zzAction for empty match case:
			int zzAttributes = zzAttrL[zzState];
			if ((zzAttributes & 1) == 1) zzAction = zzState;

			zzForAction : {
				while (true) {

					if (zzCurrentPosL < zzEndReadL) {
						zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
						zzCurrentPosL += Character.charCount(zzInput);
					} else if (zzAtEOF) {
						zzInput = YYEOF;
						break zzForAction;
					} else {
						zzCurrentPos = zzCurrentPosL;
						zzMarkedPos = zzMarkedPosL;
						boolean eof = zzRefill();
						// get translated positions and possibly new buffer
						zzCurrentPosL = zzCurrentPos;
						zzMarkedPosL = zzMarkedPos;
						zzBufferL = zzBuffer;
						zzEndReadL = zzEndRead;
						if (eof) {
							zzInput = YYEOF;
							break zzForAction;
						} else {
							zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
							zzCurrentPosL += Character.charCount(zzInput);
						}
					}
					int zzNext = zzTransL[zzRowMapL[zzState] + zzCMap(zzInput)];
					if (zzNext == -1)
						break zzForAction;
					zzState = zzNext;

					zzAttributes = zzAttrL[zzState];
					if ((zzAttributes & 1) == 1) {
						zzAction = zzState;
						zzMarkedPosL = zzCurrentPosL;
						if ((zzAttributes & 8) == 8) break zzForAction;
					}

				}
			}

			// store the (updated) local findings in the global fields and count the matched lines
			zzMarkedPos = zzMarkedPosL;
			for (int pos = zzStartRead; pos < zzMarkedPos; ++pos) {
				if (zzBuffer[pos] == '\n') ++yylineno;
			}

			if (zzInput == YYEOF && zzStartRead == zzCurrentPos) {
				zzAtEOF = true;
				return YYEOF;
			} else {
				switch (zzAction < 0 ? zzAction : ZZ_ACTION[zzAction]) {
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
						text.set(matchText());
						originalText.set(matchText());
						return 257;
					}
					case 5: {
						text.set(matchText());
						originalText.append(matchText());
						break;
					}
					case 6: {
						text.empty();
						originalText.set(matchText());
						return 256;
					}
					case 7: {
						text.set(matchText());
						originalText.set(matchText());
						return 258;
					}
					case 8: {
						text.set(matchText());
						originalText.set(matchText());
						if (matchLength() == 1) {
							return matchAt(0);
						}
						return 259;
					}
					case 9: {
						yy_push_state(dquote_name);
						text.empty();
						originalText.set(matchText());
						break;
					}
					case 10: {
						text.set(matchText());
						originalText.set(matchText());
						return matchAt(0);
					}
					case 11: {
						yy_push_state(quote_string);
						text.empty();
						originalText.set(matchText());
						break;
					}
					case 12: {
						text.set(matchText());
						originalText.set(matchText());
						return 263;
					}
					case 13: {
						yy_push_state(sbracket_name);
						text.empty();
						originalText.set(matchText());
						break;
					}
					case 14: {
						yy_push_state(bquote_name);
						text.empty();
						originalText.set(matchText());
						break;
					}
					case 15: {
						text.set("[");
						originalText.set(matchText());
						return '[';
					}
					case 16: {
						if (yystate() == fn) {
							yy_pop_state();
							originalText.set(matchText());
							return 256;
						}
						text.set("]");
						originalText.set(matchText());
						return ']';
					}
					case 17: {
						yy_pop_state();
						originalText.append(matchText());
						return 261;
					}
					case 18: {
						yy_pop_state();
						originalText.append(matchText());
						return 265;
					}
					case 19: {
						text.append(matchText());
						originalText.append(matchText());
						if (options.supportPseudoBacktickName()) {
							return matchAt(0);
						}
						break;
					}
					case 20: {
						yy_pop_state();
						originalText.append(matchText());
						if (options.supportPseudoBacktickName()) {
							text.empty();
							return 256;
						}
						return 270;
					}
					case 21: {
						yy_pop_state();
						originalText.append(matchText());
						return 270;
					}
					case 22: {
						originalText.append(matchText());
						break;
					}
					case 23: {
						yy_pop_state();
						originalText.append(matchText());
						return 267;
					}
					case 24: {
						yy_pop_state();
						rescan();
						return 258;
					}
					case 25: {
						yy_pop_state();
						text.append(matchText());
						originalText.append(matchText());
						return 258;
					}
					case 26: {
						yy_pop_state();
						originalText.set(matchText());
						return 256;
					}
					case 27: {
						text.set(".");
						originalText.set(matchText());
						return '.';
					}
					case 28: {
						yy_push_state(at_dquote);
						originalText.append(matchText());
						break;
					}
					case 29: {
						yy_pop_state();
						originalText.append(matchText());
						return 257;
					}
					case 30: {
						yy_push_state(at_bquote);
						originalText.append(matchText());
						break;
					}
					case 31: {
						yy_pop_state();
						originalText.append(matchText());
						break;
					}
					case 32: {
						originalText.append(matchText());
						break;
					}
					case 33: {
						yy_pop_state();
						originalText.append(matchText());
						return 257;
					}
					case 34: {
						yy_push_state(paragraph);
						originalText.append(matchText());
						break;
					}
					case 35: {
						yy_pop_state();
						originalText.append(matchText());
						break;
					}
					case 36: {
						yy_push_state(dash_comment);
						text.empty();
						originalText.set(matchText());
						break;
					}
					case 37: {
						text.set(matchText());
						originalText.set(matchText());
						return 262;
					}
					case 38: {
						yy_push_state(star_comment);
						text.empty();
						originalText.set(matchText());
						break;
					}
					case 39: {
						text.set(matchText());
						originalText.set(matchText());
						return 264;
					}
					case 40: {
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
					case 41: {
						text.append(matchText(), 1);
						originalText.append(matchText());
						break;
					}
					case 42: {
						originalText.append(matchText());
						if (!options.supportBackslashEscaping()) {
							yy_pop_state();
							text.append(matchText(), 1);
							return 265;
						}
						text.append(matchText());
						break;
					}
					case 43: {
						yy_pop_state();
						originalText.append(matchText());
						return 267;
					}
					case 44: {
						originalText.append(matchText());
						break;
					}
					case 45: {
						originalText.append(matchText());
						break;
					}
					case 46: {
						yy_push_state(fn);
						originalText.set(matchText());
						return 256;
					}
					case 47: {
						// the match only covers the first two code points
						zzMarkedPos = Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead - zzStartRead, zzStartRead, 2);
						originalText.append(matchText());
						if (options.supportNestedStarComments()) {
							yy_push_state(star_comment);
							break;
						}
						correct_yylineno();
						break;
					}
					case 48: {
						yy_push_state(prompt_hack);
						text.set(matchText());
						originalText.set(matchText());
						break;
					}
					case 49: {
						yy_push_state(at_dim);
						text.empty();
						originalText.set(matchText());
						return 256;
					}
					case 50: {
						yy_push_state(at_table);
						text.empty();
						originalText.set(matchText());
						break;
					}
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
					case 79:
					case 80:
					case 81:
					case 82:
					case 83:
					case 84:
					case 85:
					case 86:
					case 87:
					case 88:
					case 89:
					case 90:
					case 91:
					case 92:
					case 93:
					case 94:
					case 95:
					case 96:
					case 97:
					case 98:
					case 99:
					case 100:
						break;
					default: {
						zzScanError(ZZ_NO_MATCH);
						break;
					}
				}
			}
			if (zzInput == YYEOF) return YYEOF;
		}
	}
}
