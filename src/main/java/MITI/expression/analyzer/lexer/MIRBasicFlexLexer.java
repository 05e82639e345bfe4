package MITI.expression.analyzer.lexer;

import MITI.expression.analyzer.engine.MIRParserOptions;

import java.io.IOException;
import java.io.Reader;
import java.util.Stack;

class MIRBasicFlexLexer extends MIRFlexLexer {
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
    private static final int[] ZZ_LEXSTATE = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 10, 10, 10, 10, 11, 11, 0, 0};
    private static final int[] ZZ_CMAP_TOP = zzUnpackcmap_top();
    private static final String ZZ_CMAP_TOP_PACKED_0 = "\u0001\0/\u0100\u0001\u0200\u00a7\u0100\b\u0300\u001f\u0100\u0001\u0400\u1000\u0100";

    private static int[] zzUnpackcmap_top() {
        final int[] result = new int[4352];
        zzUnpackcmap_top(ZZ_CMAP_TOP_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackcmap_top(final String packed, int offset, final int[] result) {
        int i = 0;
        int j = offset;
        final int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do {result[j++] = value;} while (--count > 0);
        }
        return j;
    }

    private static final int[] ZZ_CMAP_BLOCKS = zzUnpackcmap_blocks();
    private static final String ZZ_CMAP_BLOCKS_PACKED_0 = "\u0001\0\b\u0001\u0001\0\u0001\u0002\u0001\0\u0001\u0001\u0001\u0002\u0012\u0001\u0001\0\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0002\u0003\u0001\u0007\u0002\b\u0001\t\u0001\n\u0001\b\u0001\u000b\u0001\f\u0001\r\u0001\u000e\t\u000f\u0002\b\u0003\u0003\u0001\b\u0001\u0010\u0001\u0011\u0001\u0012\u0002\u0011\u0001\u0013\u0001\u0011\u0007\u0001\u0001\u0014\t\u0001\u0001\u0015\u0002\u0001\u0001\b\u0001\u0016\u0001\u0017\u0001\u0003\u0001\u0001\u0001\u0018\u0001\u0011\u0001\u0012\u0002\u0011\u0001\u0013\u0001\u0011\u0007\u0001\u0001\u0014\t\u0001\u0001\u0015\u0002\u0001\u0001\b\u0001\u0003\u0001\u0019\u0001\u0003\u0001\u0001\u0001\u001a\u001f\u001b\u0001\u001c\u001f\u001b\u0002\u0001\u0001\u001d\u0001\u001e\f\u0001\u0001\u001f\u0001 \u0005\u0001\u0001 \n\u0001\u0001!\u0001\"\u011c\u0001\u0001\0\u00ff\u0001\u0100#\f\u0001\u0001\b\u00f3\u0001";

    private static int[] zzUnpackcmap_blocks() {
        final int[] result = new int[1280];
        zzUnpackcmap_blocks(ZZ_CMAP_BLOCKS_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackcmap_blocks(final String packed, int offset, final int[] result) {
        int i = 0;
        int j = offset;
        final int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do {result[j++] = value;} while (--count > 0);
        }
        return j;
    }

    private static final int[] ZZ_ACTION = zzUnpackAction();
    private static final String ZZ_ACTION_PACKED_0 = "\u0001\0\u0003\u0001\u0001\u0002\u0001\u0003\u0003\u0001\u0003\0\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\b\u0001\t\u0001\u0006\u0001\b\u0001\u0006\u0002\n\u0002\u0005\u0001\u000b\u0001\u0004\u0001\u0005\u0001\u0004\u0002\u0005\u0001\u0004\u0001\u0001\u0001\f\u0001\u0001\u0001\r\u0001\0\u0001\u0001\u0001\r\u0001\u0001\u0001\u0002\u0001\r\u0001\0\u0001\u0003\u0001\u000e\u0001\u000f\u0001\u0001\u0001\u0010\u0001\0\u0001\u0001\u0001\u0010\u0001\u0001\u0001\u0010\u0003\u0011\u0001\u0012\u0001\u0013\u0001\u0014\u0001\u0013\u0001\u0014\u0001\u0013\u0002\u0014\u0001\u0013\u0003\0\u0001\u0015\u0001\u0016\u0001\u0017\u0002\0\u0001\n\u0001\u0018\u0001\u0005\u0002\0\u0001\u0019\u0001\u001a\u0003\0\u0001\u001b\u0004\0\u0001\u0014\u0002\0\u0001\u001c\u0001\u001d";

    private static int[] zzUnpackAction() {
        final int[] result = new int[93];
        zzUnpackAction(ZZ_ACTION_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackAction(final String packed, int offset, final int[] result) {
        int i = 0;
        int j = offset;
        final int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do {result[j++] = value;} while (--count > 0);
        }
        return j;
    }

    private static final int[] ZZ_ROWMAP = zzUnpackRowMap();
    private static final String ZZ_ROWMAP_PACKED_0 = "\0\0\0$\0H\0l\0\u0090\0\u00b4\0\u00d8\0\u00fc\0\u0120\0\u0144\0\u0168\0\u018c\0\u01b0\0\u01d4\0\u01b0\0\u01b0\0\u01b0\0\u01b0\0\u01f8\0\u021c\0\u0240\0\u0264\0\u0288\0\u02ac\0\u02d0\0\u01b0\0\u02f4\0\u0318\0\u033c\0\u0360\0\u0384\0\u03a8\0\u03cc\0\u01b0\0\u03f0\0\u0414\0\u0438\0\u045c\0\u0480\0\u04a4\0\u04c8\0\u04ec\0\u0510\0\u0534\0\u01b0\0\u01b0\0\u0558\0\u01b0\0\u057c\0\u05a0\0\u05c4\0\u05e8\0\u060c\0\u01b0\0\u0630\0\u0654\0\u01b0\0\u01b0\0\u0678\0\u069c\0\u06c0\0\u06e4\0\u0708\0\u072c\0\u0750\0\u02f4\0\u033c\0\u03a8\0\u01b0\0\u0774\0\u01b0\0\u021c\0\u0798\0\u07bc\0\u01b0\0\u07e0\0\u0804\0\u0828\0\u01b0\0\u01b0\0\u0480\0\u084c\0\u0870\0\u01b0\0\u0894\0\u069c\0\u06e4\0\u0750\0\u08b8\0\u08dc\0\u0900\0\u0900\0\u01b0";

    private static int[] zzUnpackRowMap() {
        final int[] result = new int[93];
        zzUnpackRowMap(ZZ_ROWMAP_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackRowMap(final String packed, int offset, final int[] result) {
        int i = 0;
        int j = offset;
        final int l = packed.length();
        while (i < l) {
            int high = packed.charAt(i++) << 16;
            result[j++] = high | packed.charAt(i++);
        }
        return j;
    }

    private static final int[] ZZ_TRANS = zzUnpackTrans();
    private static final String ZZ_TRANS_PACKED_0 = "\u0001\r\u0001\u000e\u0001\r\u0001\u000f\u0001\u0010\u0002\u0011\u0001\u0012\u0001\u0011\u0002\u000f\u0001\u0013\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0011\u0001\u000e\u0001\u0018\u0001\u0019\u0001\u0018\u0002\u000e\u0001\u0011\u0001\u001a\u0001\u0011\u0002\u000e\u0001\r\u0001\u001b\u0001\u001c\u0001\u001d\u0001\u001e\u0001\u001f\u0001 \u0001\u000e\u0005!\u0001\"\u001e!\u0007#\u0001$\u000e#\u0001%\r#\u0007&\u0001'\u000e&\u0001(\r&\u0004)\u0001*\u0011)\u0001+\r)\f,\u0001-\u000b,\u0001.\u000b,\u0004/\u00010\u0011/\u00011\r/\u00172\u00013\f2\u00194\u00015\n4\t6\u00017\u00036\u00018\u00156\u0001\0\u00026\u00019 6\u0001\0\u0001:\u0001;\u0003:\u0002;\u0007:\t;\u0003:\u0002;\u0001:\u0001<\u0001=\u0001>\u0001?\u0001@\u0001A\u0001;%\0\u0001\u000e\u0003\0\u0002\u000e\u0007\0\u0002\u000e\u0001\0\u0006\u000e\u0003\0\u0002\u000e\u0001\0\u0001B\u0001\u001c\u0001C\u0001\u001e\u0001\u001f\u0001D\u0001\u000e\u000b\0\u0001E&\0\u0002F\u001d\0\u0001G\u0003\0\u0001E\"\0\u0001H\u0001\0\u0002\u0017\u0003\0\u0001I\u0001\0\u0001J\u001a\0\u0001H\u0001\0\u0002\u0017\u0003\0\u0001I\u0011\0\u0001\u000e\u0003\0\u0002\u000e\u0001\u0012\u0006\0\u0002\u000e\u0001\0\u0006\u000e\u0003\0\u0002\u000e\u0001\0\u0001B\u0001\u001c\u0001C\u0001\u001e\u0001\u001f\u0001D\u0001\u000e\u0001\0\u0001\u000e\u0003\0\u0002\u000e\u0001K\u0006\0\u0002\u000e\u0001\0\u0006\u000e\u0003\0\u0002\u000e\u0001\0\u0001B\u0001\u001c\u0001C\u0001\u001e\u0001\u001f\u0001D\u001d\u000e\u0001\0!\u000e\u0001L\u0002\u000e\u0001\u001f\u0001\u001c\u0002\u001e\u0001\u001f\u0001\u001c\u0001\u000e\u001a\0\u0003\u000e\b\0\u0001\u000e\u0003\0\u0002\u000e\u0007\0\u0002\u000e\u0001\0\u0006\u000e\u0003\0\u0003\u000e\u0001B\u0001\u001c\u0001C\u0001\u001e\u0001\u001f\u0001D\u001d\u000e\u0001\0\u0001\u001f\u0001\u001c\u0002\u001e\u0001\u001f\u0001\u001c\u001b\u000e\u0001M\t\u000e\u0005!\u0001\0\u001e!\u0007#\u0001\0\u000e#\u0001N\r#\u0007\0\u0001O\u001c\0\u0007#\u0001P\u001c#\u0007&\u0001Q\u000e&\u0001(\r&\u0007\0\u0001&\u001c\0\u0007&\u0001(\u000e&\u0001(\r&\u0004)\u0001\0\u0011)\u0001R\r)\u0004\0\u0001O\u001f\0\u0004)\u0001P\u001f)\f,\u0001\0\u000b,\u0001\0\u000b,\u0004/\u0001\0\u0011/\u0001S\u0011/\u0001P\u001f/\u00172\u0001\0\f2\u0017\0\u0001O\f\0\u00194\u0001\0\n4\u0019\0\u0001O\u0017\0\u0001T\u001f\0\u0001U\u001b\0\u0001;\u0003\0\u0002;\u0007\0\t;\u0003\0\u0002;\u0001\0\u0001V\u0001=\u0001W\u0001?\u0001@\u0001X\u001d;\u0001\0!;\u0001Y\u0002;\u0001@\u0001=\u0002?\u0001@\u0001=\u0001;\u001a\0\u0003;\b\0\u0001;\u0003\0\u0002;\u0007\0\t;\u0003\0\u0003;\u0001V\u0001=\u0001W\u0001?\u0001@\u0001X\u001d;\u0001\0\u0001@\u0001=\u0002?\u0001@\u0001=\u001b;\u0001Z\t;\u000e\0\u0002F\u0003\0\u0001I\u001a\0\u0002[\u0002\0\u0002\\\"\0\u0002J\u0001\0\u0003J\u0010\0\u001d\u000e\u0001\u001f\u0001\u001c\u0002\u001e\u0001\u001f\u0001\u001c\u001b\u000e\u0001\0\t\u000e\u0007#\u0001\0\u001c#\u0004)\u0001\0\u001f)\u0004/\u0001\0\u001f/\r]\u0001\0\u0016]\u001d;\u0001@\u0001=\u0002?\u0001@\u0001=\u001b;\u0001\0\t;\u000e\0\u0002\\\u0014\0";

    private static int[] zzUnpackTrans() {
        final int[] result = new int[2340];
        zzUnpackTrans(ZZ_TRANS_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackTrans(final String packed, int offset, final int[] result) {
        int i = 0;
        int j = offset;
        final int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            int value = packed.charAt(i++);
            value--;
            do {result[j++] = value;} while (--count > 0);
        }
        return j;
    }

    private static final String[] ZZ_ERROR_MSG = {"Unknown internal scanner error", "Error: could not match input", "Error: pushback value was too large"};
    private static final int ZZ_UNKNOWN_ERROR = 0;
    private static final int ZZ_NO_MATCH = 1;
    private static final int ZZ_PUSHBACK_2BIG = 2;
    private static final int[] ZZ_ATTRIBUTE = zzUnpackAttribute();
    private static final String ZZ_ATTRIBUTE_PACKED_0 = "\u0001\0\b\u0001\u0003\0\u0001\t\u0001\u0001\u0004\t\u0007\u0001\u0001\t\u0007\u0001\u0001\t\u0002\u0001\u0001\0\u0005\u0001\u0001\0\u0001\u0001\u0002\t\u0001\u0001\u0001\t\u0001\0\u0004\u0001\u0001\t\u0002\u0001\u0002\t\u0007\u0001\u0003\0\u0001\t\u0001\u0001\u0001\t\u0002\0\u0001\u0001\u0001\t\u0001\u0001\u0002\0\u0002\t\u0003\0\u0001\t\u0004\0\u0001\u0001\u0002\0\u0001\u0001\u0001\t";

    private static int[] zzUnpackAttribute() {
        final int[] result = new int[93];
        zzUnpackAttribute(ZZ_ATTRIBUTE_PACKED_0, 0, result);
        return result;
    }

    private static int zzUnpackAttribute(final String packed, int offset, final int[] result) {
        int i = 0;
        int j = offset;
        final int l = packed.length();
        while (i < l) {
            int count = packed.charAt(i++);
            char value = packed.charAt(i++);
            do {result[j++] = value;} while (--count > 0);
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

    @Override
    protected void init(final Reader reader) {
        yyreset(reader);
        if (!zzAtBOL) zzAtBOL = true;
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
        return (zzMarkedPos-zzStartRead);
    }

    @Override
    protected int matchPos() {
        return (zzStartRead);
    }

    protected int matchAt(int i) {
        return (zzBuffer[zzStartRead+i]);
    }

    protected void rescan() {
        zzMarkedPos = zzStartRead;
    }

    // Writes the buffer's text back into the scan buffer, last character first, before the marked position.
    protected void rescan(LexBuffer b) {
        String text = b.toString();
        for (int i = 0; i < text.length() && zzMarkedPos > 0; i++) {
            zzBuffer[--zzMarkedPos] = text.charAt(b.length()-i-1);
        }
    }

    Stack<Integer> states = new Stack<>();
    public void yy_push_state(final int state) {
        states.push(yystate());
        yybegin(state);
    }
    public void yy_pop_state() {
        yybegin(states.pop());
    }

    public void correct_yylineno() {
        if (zzBuffer[zzMarkedPos] == '\n') yylineno--;
    }

    MIRBasicFlexLexer(java.io.Reader in, MIRParserOptions options) {
        super(options);
        this.zzReader = in;
    }

    private static int zzCMap(int input) {
        int offset = input & 255;
        return offset == input?ZZ_CMAP_BLOCKS[offset]:ZZ_CMAP_BLOCKS[ZZ_CMAP_TOP[input >> 8] | offset];
    }

    private boolean zzRefill() throws java.io.IOException {
        if(zzStartRead > 0) {
            zzEndRead += zzFinalHighSurrogate;
            zzFinalHighSurrogate = 0;
            System.arraycopy(zzBuffer, zzStartRead, zzBuffer, 0, zzEndRead-zzStartRead);
            zzEndRead -= zzStartRead;
            zzCurrentPos -= zzStartRead;
            zzMarkedPos -= zzStartRead;
            zzStartRead = 0;
        }

        if(zzCurrentPos >= zzBuffer.length - zzFinalHighSurrogate) {
            char newBuffer[] = new char[zzBuffer.length * 2];
            System.arraycopy(zzBuffer, 0, newBuffer, 0, zzBuffer.length);
            zzBuffer = newBuffer;
            zzEndRead += zzFinalHighSurrogate;
            zzFinalHighSurrogate = 0;
        }

        int requested = zzBuffer.length - zzEndRead;
        int totalRead = zzReader.read(zzBuffer, zzEndRead, requested);
        if(totalRead == 0) throw new IOException("Reader returned 0 characters. See JFlex examples/zero-reader for a workaround.");
        if(totalRead > 0) {
            zzEndRead += totalRead;
            if(Character.isHighSurrogate(zzBuffer[zzEndRead - 1])) {
                if(totalRead == requested) {
                    --zzEndRead;
                    zzFinalHighSurrogate = 1;
                } else {
                    int c = zzReader.read();
                    if(c == -1) return true;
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
        if(zzReader != null) zzReader.close();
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
        return new String( zzBuffer, zzStartRead, zzMarkedPos-zzStartRead );
    }
    public final char yycharat(int pos) {
        return zzBuffer[zzStartRead+pos];
    }
    public final int yylength() {
        return zzMarkedPos-zzStartRead;
    }

    private static void zzScanError(int errorCode) {
        String message;
        try {message = ZZ_ERROR_MSG[errorCode];
        } catch(ArrayIndexOutOfBoundsException e) {message = ZZ_ERROR_MSG[ZZ_UNKNOWN_ERROR];}
        throw new Error(message);
    }

    public void yypushback(int number) {
        if(number > yylength()) zzScanError(ZZ_PUSHBACK_2BIG);
        zzMarkedPos -= number;
    }

    @Override
    public int yylex() throws java.io.IOException {
        int zzInput = 0;
        int zzAction = 0;
        int zzCurrentPosL = 0;
        int zzMarkedPosL = 0;
        int zzEndReadL = zzEndRead;
        char[] zzBufferL = zzBuffer;
        int[] zzTransL = ZZ_TRANS;
        int[] zzRowMapL = ZZ_ROWMAP;
        int[] zzAttrL = ZZ_ATTRIBUTE;

        do {
            zzMarkedPosL = zzMarkedPos;
            zzAction = -1;

            zzCurrentPosL = zzCurrentPos = zzStartRead = zzMarkedPosL;

            zzState = ZZ_LEXSTATE[zzLexicalState];

            int zzLookAhead = zzCurrentPosL;
            if((zzAttrL[zzState] & 1) == 1) zzAction = zzState;

            while(true) {
                if(zzLookAhead < zzEndReadL) {
                    zzInput = Character.codePointAt(zzBufferL, zzLookAhead, zzEndReadL);
                    zzLookAhead += Character.charCount(zzInput);
                } else if(zzAtEOF) {
                    zzInput = -1;
                    break;
                } else {
                    zzCurrentPos = zzLookAhead;
                    zzMarkedPos = zzMarkedPosL;
                    boolean zzReachedEOF = zzRefill();
                    zzCurrentPosL = zzCurrentPos;
                    zzMarkedPosL = zzMarkedPos;
                    zzBufferL = zzBuffer;
                    zzEndReadL = zzEndRead;
                    if(!zzReachedEOF) {
                        zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
                        zzLookAhead = zzCurrentPosL + Character.charCount(zzInput);
                    } else {
                        zzInput = -1;
                        break;
                    }
                }
                int zzNext = zzTransL[zzRowMapL[zzState] + zzCMap(zzInput)];
                if(zzNext == -1) {
                    break;
                }
                zzState = zzNext;
                int zzAttributes = zzAttrL[zzState];
                if((zzAttributes & 1) == 1) {
                    zzAction = zzState;
                    zzMarkedPosL = zzLookAhead;
                    if((zzAttributes & 8) == 8) {
                        break;
                    }
                }
            }
            zzMarkedPos = zzMarkedPosL;
            for (int i = zzStartRead; i < zzMarkedPos; i++) {
                if (zzBuffer[i] == '\n') yylineno++;
            }
            if(zzInput == -1 && zzStartRead == zzCurrentPos) {
                zzAtEOF = true;
                return YYEOF;
            }

            switch (zzAction < 0 ? zzAction : ZZ_ACTION[zzAction]) { 
            case 1: 
            { text.append(matchText()); originalText.append(matchText());
            } 
            case 30: break;
             
            case 2: 
            { originalText.append(matchText()); text.append(matchText());
            } 
            case 31: break;
             
            case 3: 
            { text.append(matchText()); originalText.append(matchText()); if (options.supportPseudoBacktickName()) return 258;
            } 
            case 32: break;
             
            case 4: 
            { text.empty(); originalText.set(matchText()); return 256;
            } 
            case 33: break;
             
            case 5: 
            { text.set(matchText()); originalText.set(matchText()); return 258;
            } 
            case 34: break;
             
            case 6: 
            { text.set(matchText()); originalText.set(matchText()); if (matchLength() == 1) return matchAt(0); else return 259;
            } 
            case 35: break;
             
            case 7: 
            { yy_push_state(dquote_string); text.empty(); originalText.set(matchText());
            } 
            case 36: break;
             
            case 8: 
            { text.set(matchText()); originalText.set(matchText()); return matchAt(0);
            } 
            case 37: break;
             
            case 9: 
            { yy_push_state(quote_string); text.empty(); originalText.set(matchText());
            } 
            case 38: break;
             
            case 10: 
            { text.set(matchText()); originalText.set(matchText()); return 263;
            } 
            case 39: break;
             
            case 11: 
            { yy_push_state(bquote_name); text.empty(); originalText.set(matchText());
            } 
            case 40: break;
             
            case 12: 
            { yy_pop_state(); originalText.append(matchText()); return 261;
            } 
            case 41: break;
             
            case 13: 
            { yy_pop_state(); originalText.append(matchText());  return 265;
            } 
            case 42: break;
             
            case 14: 
            { text.append(matchText()); originalText.append(matchText()); if (options.supportPseudoBacktickName()) return matchAt(0);
            } 
            case 43: break;
             
            case 15: 
            { yy_pop_state(); originalText.append(matchText()); if (options.supportPseudoBacktickName()) { text.empty(); return 256; } return 270;
            } 
            case 44: break;
             
            case 16: 
            { yy_pop_state(); originalText.append(matchText()); return 270;
            } 
            case 45: break;
             
            case 17: 
            { originalText.append(matchText());
            } 
            case 46: break;
             
            case 18: 
            { yy_pop_state(); originalText.append(matchText()); return 267;
            } 
            case 47: break;
             
            case 19: 
            { yy_pop_state(); rescan(); return 258;
            } 
            case 48: break;
             
            case 20: 
            { yy_pop_state(); text.append(matchText()); originalText.append(matchText()); return 258;
            } 
            case 49: break;
             
            case 21: 
            { yy_push_state(dash_comment); text.empty(); originalText.set(matchText());
            } 
            case 50: break;
             
            case 22: 
            { text.set(matchText()); originalText.set(matchText()); return 262;
            } 
            case 51: break;
             
            case 23: 
            { yy_push_state(star_comment); text.empty(); originalText.set(matchText());
            } 
            case 52: break;
             
            case 24: 
            { if (options.supportEscapeStringConstants()) { yy_push_state(equote_string); text.empty(); originalText.set(matchText()); } else { yypushback(1); text.set(matchText()); originalText.set(matchText()); return 258; }
            } 
            case 53: break;
             
            case 25: 
            { text.append(matchText(),1); originalText.append(matchText());
            } 
            case 54: break;
             
            case 26: 
            { originalText.append(matchText()); if(!options.supportBackslashEscaping()) { yy_pop_state(); text.append(matchText(),1); return 265; } else text.append(matchText());
            } 
            case 55: break;
             
            case 27: 
            { yy_pop_state(); originalText.append(matchText());  return 267;
            } 
            case 56: break;
             
            case 28: 
            { text.set(matchText()); originalText.set(matchText()); return 264;
            } 
            case 57: break;
             
            case 29: 
            { zzMarkedPos = Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead - zzStartRead, zzStartRead, 2);
            if (options.supportNestedStarComments()) yy_push_state(star_comment);
            else { originalText.append(matchText()); correct_yylineno(); }
            } 
            case 58: break;
             
            default: 
              zzScanError(ZZ_NO_MATCH);
              break;
          } 
        } while (zzInput != -1);
        return YYEOF;
    } 

}
