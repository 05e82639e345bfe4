package MITI.expression.analyzer.lexer;

import MITI.expression.analyzer.engine.MIRParserOptions;

import java.io.IOException;
import java.io.Reader;
import java.util.Stack;

class MIRBoReporterFlexLexer extends MIRFlexLexer
{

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
  public static final int equal = 28;
  public static final int name_hack = 30;
  private static final int ZZ_LEXSTATE[] =
  {
      0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 
      5, 5, 6, 6, 7, 7, 8, 8, 9, 9, 
      10, 10, 10, 10, 11, 11, 12, 12, 13, 13, 
      14, 14
  };
  private static final int ZZ_CMAP_TOP[] = zzUnpackcmap_top();
  private static final String ZZ_CMAP_TOP_PACKED_0 = "\001\0\u0020\u0100" + "\001\u0200\u000E\u0100\001\u0300\u00A7\u0100\010\u0400\037\u0100" + "\001\u0500\u1000\u0100";

  private static int[] zzUnpackcmap_top() {
    int result[] = new int[4352];
    int offset = 0;
    offset = zzUnpackcmap_top(ZZ_CMAP_TOP_PACKED_0, offset, result);
    return result;
  }

  private static int zzUnpackcmap_top(String packed, int offset, int result[])
  {
    int i = 0;

    int j = offset;
    int l = packed.length();
    for(; i < l;)
    {
      int count = packed.charAt(i++);
      char value = packed.charAt(i++);
      do
        result[j++] = value;
      while(--count > 0);
    }

    return j;
  }

  private static final int ZZ_CMAP_BLOCKS[] = zzUnpackcmap_blocks();
  private static final String ZZ_CMAP_BLOCKS_PACKED_0 = "\u0001\0\b\u0001\u0001\0\u0001\u0002\u0001\0\u0001\u0001\u0001\u0002\u0012\u0001\u0001\0\u0001\u0003\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0007\u0001\u0003\u0001\b\u0002\t\u0001\n\u0001\u000b\u0001\t\u0001\u000b\u0001\f\u0001\r\u0001\u000e\t\u000f\u0002\t\u0001\u0010\u0001\u0011\u0001\u0012\u0001\t\u0001\u0013\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0002\u0001\u0001\u001c\u0001\u001d\u0001\u0001\u0001\u001e\u0001\u001f\u0001 \u0001\u0001\u0001!\u0001\u0001\u0001\"\u0001#\u0001\u0001\u0001$\u0001%\u0001&\u0001\u0001\u0001\t\u0001'\u0001(\u0001\u0003\u0001\u0001\u0001)\u0001\u0014\u0001\u0015\u0001\u0016\u0001\u0017\u0001\u0018\u0001\u0019\u0001\u001a\u0001\u001b\u0002\u0001\u0001\u001c\u0001\u001d\u0001\u0001\u0001\u001e\u0001\u001f\u0001 \u0001\u0001\u0001!\u0001\u0001\u0001\"\u0001#\u0001\u0001\u0001$\u0001%\u0001&\u0001\u0001\u0001\t\u0001\u0003\u0001*\u0001\u0003\u0001\u0001\u0001+\u001f,\u0001-\u001f,\u0002\u0001\u0001.\u0001/\f\u0001\u00010\u00011\u0005\u0001\u00011\n\u0001\u00012\u00013\u0146\u0001\u0001\u001c\u00d5\u0001\u0001\0\u00ff\u0001\u01004\f\u0001\u0001\t\u00f3\u0001";

  private static int[] zzUnpackcmap_blocks() {
    int result[] = new int[1536];
    int offset = 0;
    offset = zzUnpackcmap_blocks(ZZ_CMAP_BLOCKS_PACKED_0, offset, result);
    return result;
  }

  private static int zzUnpackcmap_blocks(String packed, int offset, int result[])
  {
    int i = 0;
    int j = offset;
    int l = packed.length();
    for(; i < l;)
    {
      int count = packed.charAt(i++);
      char value = packed.charAt(i++);
      do
        result[j++] = value;
      while(--count > 0);
    }

    return j;
  }

  private static final int ZZ_ACTION[] = zzUnpackAction();
  private static final String ZZ_ACTION_PACKED_0 = "\u0001\0\u0003\u0001\u0001\u0002\u0001\u0003\u0003\u0001\u0006\0\u0001\u0004\u0001\u0005\u0001\u0006\u0001\u0004\u0001\u0001\u0001\u0007\u0001\u0001\u0001\b\u0001\0\u0001\u0001\u0001\b\u0001\u0001\u0001\u0002\u0001\b\u0001\0\u0001\u0003\u0001\t\u0001\n\u0001\u0001\u0001\u000b\u0001\0\u0001\u0001\u0001\u000b\u0001\u0001\u0001\u000b\u0003\f\u0001\r\u0001\u000e\u0001\u000f\u0001\u000e\u0001\u000f\u0001\u000e\u0002\u000f\u0001\u000e\u0001\0\u0001\u0010\u0001\u0011\u0001\u0012\u0001\u0013\u0001\u0012\u0002\u0014\u0001\u0011\u0005\u0010\u0001\u0004\u0001\u0010\u0001\u0004\u0002\u0010\u0001\u0004\u0001\u0001\u0001\u0015\u0001\u0016\u0001\u0017\u0001\0\u0001\u0018\u0001\u0019\u0003\0\u0001\u001a\u0004\0\u0001\u000f\u0004\0\u0001\u001b\u0001\u001c\u0002\0\u0001\u0014\u0001\0\u0006\u0010\u0001\0\u0001\u001d\u0001\0\u0001\u001c\u0001\u001e\u0006\u0010\u0001\u001f\u0005\u0010\u0001\u0011\u0005\u0010";

  private static int[] zzUnpackAction() {
    int result[] = new int[127];
    int offset = 0;
    offset = zzUnpackAction(ZZ_ACTION_PACKED_0, offset, result);
    return result;
  }

  private static int zzUnpackAction(String packed, int offset, int result[])
  {
    int i = 0;
    int j = offset;
    int l = packed.length();
    for(; i < l;)
    {
      int count = packed.charAt(i++);
      char value = packed.charAt(i++);
      do
        result[j++] = value;
      while(--count > 0);
    }

    return j;
  }

  private static final int ZZ_ROWMAP[] = zzUnpackRowMap();
  private static final String ZZ_ROWMAP_PACKED_0 = "\0\0\u00005\0j\0\u009f\0\u00d4\0\u0109\0\u013e\0\u0173\0\u01a8\0\u01dd\0\u0212\0\u0247\0\u027c\0\u02b1\0\u02e6\0\u031b\0\u031b\0\u031b\0\u0350\0\u0385\0\u031b\0\u03ba\0\u03ef\0\u0424\0\u0459\0\u048e\0\u04c3\0\u04f8\0\u052d\0\u0562\0\u0597\0\u031b\0\u031b\0\u05cc\0\u031b\0\u0601\0\u0636\0\u066b\0\u06a0\0\u06d5\0\u031b\0\u070a\0\u073f\0\u031b\0\u031b\0\u0774\0\u07a9\0\u07de\0\u0813\0\u0848\0\u087d\0\u08b2\0\u0350\0\u08e7\0\u031b\0\u031b\0\u031b\0\u091c\0\u0951\0\u0986\0\u09bb\0\u09f0\0\u0a25\0\u0a5a\0\u0a8f\0\u0ac4\0\u0af9\0\u0b2e\0\u0b63\0\u0b98\0\u0bcd\0\u0c02\0\u0c37\0\u031b\0\u031b\0\u031b\0\u0c6c\0\u031b\0\u031b\0\u048e\0\u0ca1\0\u0cd6\0\u031b\0\u0d0b\0\u07a9\0\u0813\0\u08b2\0\u0d40\0\u0d75\0\u0af9\0\u0b63\0\u0c02\0\u0daa\0\u031b\0\u091c\0\u0ddf\0\u0e14\0\u0e49\0\u0e7e\0\u0eb3\0\u0ee8\0\u0f1d\0\u0f52\0\u0f87\0\u0fbc\0\u031b\0\u0ff1\0\u1026\0\u031b\0\u105b\0\u1090\0\u10c5\0\u10fa\0\u112f\0\u1164\0\u08e7\0\u1199\0\u11ce\0\u1203\0\u1238\0\u126d\0\u08e7\0\u12a2\0\u12d7\0\u130c\0\u1341\0\u1376";

  private static int[] zzUnpackRowMap() {
    int result[] = new int[127];
    int offset = 0;
    offset = zzUnpackRowMap(ZZ_ROWMAP_PACKED_0, offset, result);
    return result;
  }

  private static int zzUnpackRowMap(String packed, int offset, int result[])
  {
    int i = 0;

    int j = offset;
    int l = packed.length();
    for(; i < l;)
    {
      int high = packed.charAt(i++) << 16;
      result[j++] = high | packed.charAt(i++);
    }

    return j;
  }

  private static final int ZZ_TRANS[] = zzUnpackTrans();
  private static final String ZZ_TRANS_PACKED_0 = "\u0004\u0010\u0001\u0011\f\u0010\u0001\u0012\u0006\u0010\u0001\u0013\u001b\u0010\u0001\0\u0005\u0014\u0001\u0015/\u0014\b\u0016\u0001\u0017\u001e\u0016\u0001\u0018\r\u0016\b\u0019\u0001\u001a\u001e\u0019\u0001\u001b\r\u0019\u0004\u001c\u0001\u001d\"\u001c\u0001\u001e\r\u001c\f\u001f\u0001 \u001c\u001f\u0001!\u000b\u001f\u0004\"\u0001#\"\"\u0001$\r\"(%\u0001&\f%*'\u0001(\n'\n)\u0001*\u0002)\u0001+&)\u0001\0\u0002)\u0001,1)\u0001\0\u0001-\u0001.\u0003-\u0002.\u0007-\u0002.\u0003-\u0015.\u0003-\u0002.\u0001-\u0001/\u00010\u00011\u00012\u00013\u00014\u0001.\u0011\0\u0001\u0012\u0006\0\u00015\u001c\0\u0001\u0010\u00016\u0001\u0010\u00017\u0001\u0011\u00028\u00017\u00019\u00018\u00027\u0001:\u00017\u0001;\u0001<\u0001=\u00027\u00018\u00016\u0001>\u0001?\u00076\u0001@\u00026\u0001A\u00026\u0001B\u00036\u00018\u0001\u0010\u00018\u00026\u0001\u0010\u0001C\u0001D\u0001E\u0001F\u0001G\u0001H\u00016\u0010I\u0001J\u0001I\u0001K\"I=\0\u0001L,\0\u0005\u0014\u0001\0/\u0014\b\u0016\u0001\0\u001e\u0016\u0001M\r\u0016\b\0\u0001N,\0\b\u0016\u0001O,\u0016\b\u0019\u0001P\u001e\u0019\u0001\u001b\r\u0019\b\0\u0001\u0019,\0\b\u0019\u0001\u001b\u001e\u0019\u0001\u001b\r\u0019\u0004\u001c\u0001\0\"\u001c\u0001Q\r\u001c\u0004\0\u0001N0\0\u0004\u001c\u0001O0\u001c\f\u001f\u0001\0\u001c\u001f\u0001\0\u000b\u001f\u0004\"\u0001\0\"\"\u0001R\u0011\"\u0001O0\"(%\u0001\0\f%(\0\u0001N\f\0*'\u0001\0\n'*\0\u0001N\u0017\0\u0001S1\0\u0001T+\0\u0001.\u0003\0\u0002.\u0007\0\u0002.\u0003\0\u0015.\u0003\0\u0002.\u0001\0\u0001U\u00010\u0001V\u00012\u00013\u0001W..\u0001\u00002.\u0001X\u0002.\u00013\u00010\u00022\u00013\u00010\u0001.+\0\u0003.\b\0\u0001.\u0003\0\u0002.\u0007\0\u0002.\u0003\0\u0015.\u0003\0\u0003.\u0001U\u00010\u0001V\u00012\u00013\u0001W..\u0001\0\u00013\u00010\u00022\u00013\u00010,.\u0001Y\t.\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00146\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u000e\0\u0002],\0\u0001^\u0004\0\u0001_\u0001\0\u0002<\b\0\u0001`\f\0\u0001a\u0016\0\u0001^\u0004\0\u0001_\u0001\0\u0002<\b\0\u0001`\u001c\0\u0010b\u0001\0\u0001b\u0001\0\"b\u0001\0\u00016\u0003\0\u00026\u0001\0\u00019\u0005\0\u00026\u0004\0\t6\u0001c\u00016\u0001d\b6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u000f6\u0001e\u00046\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0001\0\u00019\u0005\0\u00026\u0004\0\u00146\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00046\u0001f\u000f6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00076\u0001g\f6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\.6\u0001\u000026\u0001h\u00026\u0001G\u0001D\u0002F\u0001G\u0001D\u00016+\0\u00036\b\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00146\u0003\0\u00036\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\.6\u0001\0\u0001G\u0001D\u0002F\u0001G\u0001D,6\u0001i\t6\u0010I\u0001\0\u0001I\u0001\0\"I\b\u0016\u0001\0,\u0016\u0004\u001c\u0001\u00000\u001c\u0004\"\u0001\u00000\"\rj\u0001\0'j..\u00013\u00010\u00022\u00013\u00010,.\u0001\0\t.\u0007\0\u0001^\u0006\0\u0002]\b\0\u0001`'\0\u0001k\u0002\0\u0002l,\0\u0001^\u0006\0\u0002a\u0004\0\u0006a\u001b\0\u0010b\u0001\0\u0001b\u0001m\"b\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u000b6\u0001n\b6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00036\u0001o\u00106\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\r6\u0001p\u00066\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\f6\u0001q\u00076\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00046\u0001r\u000f6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\/6\u0001G\u0001D\u0002F\u0001G\u0001D,6\u0001\0\t6\u000e\0\u0002l,\0\u0001^\u0006\0\u0002l&\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00026\u0001s\u00116\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00126\u0001t\u00016\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\r6\u0001u\u00066\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u000b6\u0001v\b6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\r6\u0001w\u00066\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\b6\u0001t\u000b6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00046\u0001x\u000f6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\r6\u0001y\u00066\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00046\u0001z\u000f6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\n6\u0001{\t6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u000e6\u0001t\u00056\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u000e6\u0001|\u00056\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\f6\u0001}\u00076\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u0001~\u00136\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00066\u0001\u007f\r6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016\u0001\0\u00016\u0003\0\u00026\u0007\0\u00026\u0004\0\u00046\u0001t\u000f6\u0003\0\u00026\u0001\0\u0001Z\u0001D\u0001[\u0001F\u0001G\u0001\\\u00016";
  private static final int ZZ_UNKNOWN_ERROR = 0;
  private static final int ZZ_NO_MATCH = 1;
  private static final int ZZ_PUSHBACK_2BIG = 2;

  private static int[] zzUnpackTrans() {
    int result[] = new int[5035];
    int offset = 0;
    offset = zzUnpackTrans(ZZ_TRANS_PACKED_0, offset, result);
    return result;
  }

  private static int zzUnpackTrans(String packed, int offset, int result[])
  {
    int i = 0;
    int j = offset;
    int l = packed.length();
    for(; i < l;)
    {
      int count = packed.charAt(i++);
      int value = packed.charAt(i++);
      for(value--; count-- > 0; result[j++] = value);
    }

    return j;
  }

  private static final String ZZ_ERROR_MSG[] = {
      "Unknown internal scanner error", "Error: could not match input", "Error: pushback value was too large"
  };
  private static final int ZZ_ATTRIBUTE[] = zzUnpackAttribute();
  private static final String ZZ_ATTRIBUTE_PACKED_0 = "\u0001\0\b\u0001\u0006\0\u0003\t\u0002\u0001\u0001\t\u0002\u0001\u0001\0\u0005\u0001\u0001\0\u0001\u0001\u0002\t\u0001\u0001\u0001\t\u0001\0\u0004\u0001\u0001\t\u0002\u0001\u0002\t\u0007\u0001\u0001\0\u0001\u0001\u0003\t\u0010\u0001\u0003\t\u0001\0\u0002\t\u0003\0\u0001\t\u0004\0\u0001\u0001\u0004\0\u0001\u0001\u0001\t\u0002\0\u0001\u0001\u0001\0\u0006\u0001\u0001\0\u0001\t\u0001\0\u0001\u0001\u0001\t\u0012\u0001";
  private Reader zzReader;
  private int zzState;

  private static int[] zzUnpackAttribute() {
    int result[] = new int[127];
    int offset = 0;
    offset = zzUnpackAttribute(ZZ_ATTRIBUTE_PACKED_0, offset, result);
    return result;
  }

  private static int zzUnpackAttribute(String packed, int offset, int result[])
  {
    int i = 0;
    int j = offset;
    int l = packed.length();
    for(; i < l;)
    {
      int count = packed.charAt(i++);
      char value = packed.charAt(i++);
      do
        result[j++] = value;
      while(--count > 0);
    }

    return j;
  }

  private int zzLexicalState;
  private char zzBuffer[];
  private int zzMarkedPos;
  private int zzCurrentPos;
  private int zzStartRead;
  private int zzEndRead;
  private boolean zzAtEOF;
  private int zzFinalHighSurrogate;

  {
    zzLexicalState = YYINITIAL;
    zzBuffer = new char[ZZ_BUFFERSIZE];

    zzFinalHighSurrogate = 0;
  }


  private int yyline;
  private int yycolumn;
  private long yychar;
  private boolean zzAtBOL;
  private boolean zzEOFDone;

  protected void init (Reader yyr)
  {
    yyreset(yyr);
    if (!zzAtBOL)
      zzAtBOL = true;

    yylineno = 1;
    states.clear();
  }
  private int yylineno = 1;

  protected int getLineNumber() {
    return yylineno;
  }
  protected char[] matchText() {
    return zzBuffer;
  }

  protected int matchLength() {
    return zzMarkedPos-zzStartRead;
  }

  protected int matchPos() {
    return zzStartRead;
  }

  protected int matchAt(int n) {
    return zzBuffer[zzStartRead+n];
  }

  protected void rescan() {
    zzMarkedPos = zzStartRead;
  }
  protected void rescan(LexBuffer t)
  {
    String s = t.toString();
    for (int j = 0; j < s.length() && zzMarkedPos > 0; j++) {
      zzBuffer[--zzMarkedPos] = s.charAt(t.length() - j - 1);
    }
  }

  Stack<Integer> states = new Stack<Integer>();

  public void yy_push_state(int state) {
    states.push(yystate());
    yybegin(state);
  }
  public void yy_pop_state() {
    yybegin(states.pop());
  }
  public void correct_yylineno() {
    if (zzBuffer[zzMarkedPos]=='\n')
      yylineno--;
  }

  MIRBoReporterFlexLexer(Reader in, MIRParserOptions options)
  {
    super(options);
    zzFinalHighSurrogate = 0;
    zzAtBOL = true;

    zzReader = in;
  }

  private static int zzCMap(int input)
  {
    int offset = input & 0xff;
    return offset != input ? ZZ_CMAP_BLOCKS[ZZ_CMAP_TOP[input >> 8] | offset] : ZZ_CMAP_BLOCKS[offset];
  }

  private boolean zzRefill()
          throws IOException
  {
    if(zzStartRead > 0)
    {
      zzEndRead += zzFinalHighSurrogate;
      zzFinalHighSurrogate = 0;
      System.arraycopy(zzBuffer, zzStartRead, zzBuffer, 0, zzEndRead - zzStartRead);
      zzEndRead -= zzStartRead;
      zzCurrentPos -= zzStartRead;
      zzMarkedPos -= zzStartRead;
      zzStartRead = 0;
    }
    if(zzCurrentPos >= zzBuffer.length - zzFinalHighSurrogate)
    {
      char newBuffer[] = new char[zzBuffer.length * 2];
      System.arraycopy(zzBuffer, 0, newBuffer, 0, zzBuffer.length);
      zzBuffer = newBuffer;
      zzEndRead += zzFinalHighSurrogate;
      zzFinalHighSurrogate = 0;
    }
    int requested = zzBuffer.length - zzEndRead;
    int numRead = zzReader.read(zzBuffer, zzEndRead, requested);
    if(numRead == 0)
      throw new IOException("Reader returned 0 characters. See JFlex examples/zero-reader for a workaround.");
    if(numRead > 0)
    {
      zzEndRead += numRead;
      // keep a trailing high surrogate together with its low surrogate
      if(Character.isHighSurrogate(zzBuffer[zzEndRead - 1]))
        if(numRead == requested)
        {
          zzEndRead--;
          zzFinalHighSurrogate = 1;
        } else
        {
          int c = zzReader.read();
          if(c == -1)
            return true;
          else
            zzBuffer[zzEndRead++] = (char)c;
        }
      return false;
    }
    return true;
  }

  public final void yyclose()
          throws IOException
  {
    zzAtEOF = true;
    zzEndRead = zzStartRead;
    if(zzReader != null)
      zzReader.close();
  }

  public final void yyreset(Reader reader)
  {
    zzReader = reader;
    zzEOFDone = false;
    yyResetPosition();
    zzLexicalState = YYINITIAL;
    if(zzBuffer.length > ZZ_BUFFERSIZE)
      zzBuffer = new char[ZZ_BUFFERSIZE];
  }

  private final void yyResetPosition()
  {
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

  public final boolean yyatEOF()
  {
    return zzAtEOF;
  }

  public final int yystate()
  {
    return zzLexicalState;
  }

  public final void yybegin(int newState)
  {
    zzLexicalState = newState;
  }

  public final String yytext()
  {
    return new String(zzBuffer, zzStartRead, zzMarkedPos - zzStartRead);
  }

  public final char yycharat(int pos)
  {
    return zzBuffer[zzStartRead + pos];
  }

  public final int yylength()
  {
    return zzMarkedPos - zzStartRead;
  }

  private static void zzScanError(int errorCode)
  {
    String message;
    try
    {
      message = ZZ_ERROR_MSG[errorCode];
    }
    catch(ArrayIndexOutOfBoundsException e)
    {
      message = ZZ_ERROR_MSG[ZZ_UNKNOWN_ERROR];
    }
    throw new Error(message);
  }

  public void yypushback(int number)
  {
    if(number > yylength())
      zzScanError(ZZ_PUSHBACK_2BIG);
    zzMarkedPos -= number;
  }

  public int yylex()
          throws IOException
  {
    int zzEndReadL = zzEndRead;
    char zzBufferL[] = zzBuffer;
    int zzTransL[] = ZZ_TRANS;
    int zzRowMapL[] = ZZ_ROWMAP;
    int zzAttrL[] = ZZ_ATTRIBUTE;
    int zzInput;
    do {
      int zzMarkedPosL = zzMarkedPos;
      int zzAction = -1;
      zzStartRead = zzMarkedPosL;
      zzCurrentPos = zzMarkedPosL;
      int zzCurrentPosL = zzMarkedPosL;
      zzState = ZZ_LEXSTATE[zzLexicalState];
      // the start state may itself be accepting
      if((zzAttrL[zzState] & 1) == 1)
        zzAction = zzState;
      while(true)
      {
        if(zzCurrentPosL < zzEndReadL)
        {
          zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
          zzCurrentPosL += Character.charCount(zzInput);
        }
        else
        {
          if(zzAtEOF)
          {
            zzInput = -1;
            break;
          }
          zzCurrentPos = zzCurrentPosL;
          zzMarkedPos = zzMarkedPosL;
          boolean eof = zzRefill();
          zzCurrentPosL = zzCurrentPos;
          zzMarkedPosL = zzMarkedPos;
          zzBufferL = zzBuffer;
          zzEndReadL = zzEndRead;
          if(eof)
          {
            zzInput = -1;
            break;
          }
          zzInput = Character.codePointAt(zzBufferL, zzCurrentPosL, zzEndReadL);
          zzCurrentPosL += Character.charCount(zzInput);
        }
        int zzNext = zzTransL[zzRowMapL[zzState] + zzCMap(zzInput)];
        if(zzNext == -1)
          break;
        zzState = zzNext;
        int zzAttributes = zzAttrL[zzState];
        if((zzAttributes & 1) == 1)
        {
          zzAction = zzState;
          zzMarkedPosL = zzCurrentPosL;
          if((zzAttributes & 8) == 8)
            break;
        }
      }
      zzMarkedPos = zzMarkedPosL;
      for(int i = zzStartRead; i < zzMarkedPos; i++)
        if(zzBuffer[i]=='\n')
          yylineno++;
      if(zzInput == -1 && zzStartRead == zzCurrentPos)
      {
        zzAtEOF = true;
        return YYEOF;
      }
      switch(zzAction >= 0 ? ZZ_ACTION[zzAction] : zzAction){
        case 1:
          text.append(matchText()); originalText.append(matchText());
          break;
        case 2:
          originalText.append(matchText()); text.append(matchText());
          break;
        case 3:
          text.append(matchText()); originalText.append(matchText());
          if ( options.supportPseudoBacktickName() ) return 258;
          break;
        case 4:
          text.empty(); originalText.set(matchText()); return 256;
        case 5:
          yy_push_state(dquote_string); text.empty(); originalText.set(matchText());
          break;
        case 6:
          yy_push_state(equal); text.empty(); originalText.set(matchText());return 256;
        case 7:
          yy_pop_state(); originalText.append(matchText()); return 261;
        case 8:
          yy_pop_state(); originalText.append(matchText()); return 265;
        case 9:
          text.append(matchText()); originalText.append(matchText());
          if ( options.supportPseudoBacktickName() ) return matchAt(0);
          break;
        case 10:
          yy_pop_state(); originalText.append(matchText());
          if ( options.supportPseudoBacktickName() ) { text.empty(); return 256; }
          else return 270;
        case 11:
          yy_pop_state(); originalText.append(matchText()); return 270;
        case 12:
          originalText.append(matchText());
          break;
        case 13:
          yy_pop_state(); originalText.append(matchText()); return 267;
        case 14:
          { yy_pop_state(); rescan();
            return 258;
          }
        case 15:
          yy_pop_state(); text.append(matchText()); originalText.append(matchText());
          return 258;
        case 16:
          text.set(matchText()); originalText.set(matchText());
          return 258;
        case 17:
          text.set(matchText()); originalText.set(matchText());
          if(matchLength()==1) return matchAt(0);
          return 259;
        case 18:
          text.set(matchText()); originalText.set(matchText());
          return matchAt(0);
        case 19:
          yy_push_state(quote_string); text.empty(); originalText.set(matchText());
          break;
        case 20:
          text.set(matchText()); originalText.set(matchText());
          return 263;
        case 21:
          text.empty(); originalText.set(matchText());
          break;
        case 22:
          yy_pop_state(); originalText.append(matchText()); return 257;
        case 23:
          if(options.supportEscapeStringConstants()) {
            yy_push_state(equote_string); text.empty();
            originalText.set(matchText());
            break; }
          yypushback(1); text.set(matchText()); originalText.set(matchText());
          return 258;
        case 24:
          text.append(matchText(),1);originalText.append(matchText());
          break;
        case 25:
          originalText.append(matchText());
          if ( !options.supportBackslashEscaping() )
          { yy_pop_state(); text.append(matchText(),1); return 265; }
          text.append(matchText());
          break;
        case 26:
          yy_pop_state(); originalText.append(matchText()); return 267;
        case 27:
          text.set(matchText());originalText.set(matchText());
          return 262;
        case 28:
          text.set(matchText());originalText.set(matchText());
          return 264;
        case 29:
          zzMarkedPos=Character.offsetByCodePoints(zzBufferL, zzStartRead, zzEndRead-zzStartRead, zzStartRead, 2);
          if(options.supportNestedStarComments() ) { yy_push_state(star_comment); break; }
          originalText.append(matchText());correct_yylineno();
          break;
        case 30:
          // re-scan the matched text in the name_hack state
          yy_push_state(name_hack); rescan();
          break;
        case 31:
          text.set(matchText());originalText.set(matchText());
          return 265;
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 37:
        case 38:
        case 39:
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
          break;
        default:
          zzScanError(ZZ_NO_MATCH);
          break;
      }
    } while(zzInput != -1);
    return YYEOF;
  }
}
