/*
 * Base for the grammar classes: subclasses implement parse and isSpaceToken, and this class holds
 * per-parse state and error recovery. Tokens arrive from the engine through getNextToken, which
 * also keeps a short window of recent tokens used as error context. On a syntax error, skipUntil
 * pushes a set of stop tokens, and skipToken then consumes tokens until that stack empties,
 * nesting into bracket pairs taken from pairTokens. init must run before each parse, because it
 * clears this state and rebuilds the pair table for the current lang type.
 */
package MITI.expression.analyzer.parser;

import MITI.expression.analyzer.engine.MIRParser;
import MITI.expression.analyzer.engine.MIRParserFlags;
import MITI.expression.analyzer.engine.MIRParserOptions;
import MITI.expression.analyzer.engine.MIRToken;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpression;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIRStatementNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public abstract class MIRBisonParser extends MIRParserHelper {

	/**
	 * True only when the mimb.debug.exp system property is "true" in any letter case; it is read
	 * once, when the class loads.
	 */
	private static final boolean isDebug = Boolean.valueOf(System.getProperty("mimb.debug.exp"));

	private MIRParser engine = null;

	MIRParserFlags flags;
	MIRParserOptions options;

	MIRExpression  expression = null;
	
	boolean recoverFromSyntaxErrors;
	
	protected MIRBisonParser() {
	}
	
	protected MIRBisonParser(MIRParser engine) {
		this.engine  = engine;

		this.flags   = this.engine.getFlags();
		this.options = this.engine.getOptions();
	}

	public void init() {
		cleanup();

		// skip tokens until one of these is found if a syntax error occurs
		pairTokens.clear();
		pairTokens.put(Integer.valueOf(40), Integer.valueOf(41)); // (
		pairTokens.put(266, 313);
		pairTokens.put(265, 313);
		// Each opening token maps to the token that closes it; lang types other than 1, 2 and 4
		// keep only the three shared entries.
		if (this.options.getLangType() == 1) {
			pairTokens.put(273, 313);
			pairTokens.put(341, 313);
			pairTokens.put(366, 313);
		} else if (this.options.getLangType() == 2) {
			pairTokens.put(273, 313);
		} else if (this.options.getLangType() == 4) {
			pairTokens.put(273, 437);
			pairTokens.put(341, 313);
			pairTokens.put(366, 313);
			pairTokens.put(462, 313);
		}
	}

	public MIRExpression parseExpression() {
		this.expression  = new MIRExpression();
	
		// Without recovery, any recorded error discards the whole expression even when parse()
		// succeeded; with recovery, only a false result from parse() does.
		if (!parse() || (!recoverFromSyntaxErrors && this.engine.getErrorCount() > 0)) {
			this.expression.delete();
			this.expression = null;
		}
		return this.expression;
	}

	public abstract boolean parse();

	public void addParsingError(String msg, int startLine, int startColumn, int endLine, int endColumn) {
		// Without recovery, only the first error is kept, since every later report returns here
		// once the count is above zero.
		if (!recoverFromSyntaxErrors && this.engine.getErrorCount() > 0)
			return;
		
		// we need a string representation of these locations
		String loc = String.format("(%d,%d,%d,%d)", startLine, startColumn, endLine, endColumn);

		// The context is the original text of the last few tokens (at most CONTEXT_SIZE) joined
		// with no separator.
		StringBuilder context = new StringBuilder();
		for (MIRToken token : this.contextTokens) {
			context.append(token.getOriginalText());
		}

		this.engine.addParsingError(loc, msg, context.toString());
	}

	public void addExtraOption(String option) {
		this.engine.getExtraOptions().add(option);
	}

	public void ignoreLastError() {
		this.engine.removeLastError();
	}

	//
	// tokens
	//

	public MIRToken getNextToken() {
		MIRToken token = this.engine.getBisonToken();

		addContextToken(token);

		return token;
	}

	//
	// context tokens
	//

	// last tokens for error context
	private static final int CONTEXT_SIZE = 7;
	private ArrayList<MIRToken> contextTokens = new ArrayList<MIRToken>();

	private void addContextToken(MIRToken token) {
		// A copy is stored, and when an eighth token arrives the oldest is dropped, so the window
		// never holds more than seven.
		MIRToken clone = new MIRToken(token);
		this.contextTokens.add(clone);

		if (this.contextTokens.size() > CONTEXT_SIZE)
			this.contextTokens.remove(0);
	}

	//
	// skipping tokens
	//

	//context management for skipping tokens
	private Stack<Set<Integer>> skipTokens = new Stack<Set<Integer>>();
	private Map<Integer,Integer> pairTokens = new HashMap<Integer,Integer>();

	public boolean skipUntil(int tk, Integer... tokens) {
		return skipUntil(false, tk, tokens);
	}
	
	/**
	 * Unless noDefault is set, lang types 1, 2, 4 and 20 get the large default stop set, with 422
	 * and 466 added except for lang type 4; other lang types get only 314. The custom tokens are
	 * added in every case. If tk is already a stop token, the whole stack is cleared and false
	 * means nothing is skipped; otherwise the set is pushed and true is returned.
	 */
	public boolean skipUntil(boolean noDefault, int tk, Integer... tokens) {
		Set<Integer> in = new HashSet<Integer>();
		if (!noDefault) {
			//default tokens to be skipped
			if (this.engine.getOptions().getLangType() == 2 ||
				this.engine.getOptions().getLangType() == 4 ||
				this.engine.getOptions().getLangType() == 1 ||
				this.engine.getOptions().getLangType() == 20) {
				in.addAll(Arrays.asList(
						314, 266, 265, 304, 303, 296, 310, 415, 416, 336, 417, 260, 349,
						452, 306, 318, 271, 372, 273, 325, 449, 342, 462, 428, 346, 322, 295));
				if (this.engine.getOptions().getLangType() != 4) {
					in.addAll(Arrays.asList(422, 466));
				}
			} else {
				in.add(314);
			}
		}

		//custom tokens for skipping
		in.addAll(Arrays.asList(tokens));
		if (in.contains(Integer.valueOf(tk)))
			{
				this.skipTokens.clear();

				//not skipping
				return false; 
			}

		this.skipTokens.push(in);
		return true;
	}

	// read and optionally merge all tokens until given token or return null;
	public MIRToken readUntil(Integer tk, int until) {
		if (tk == null)
			return null;

		// When tk equals until, nothing is read: the skip stack is cleared and null is returned.
		if (tk.intValue() == until) {
			this.skipTokens.clear();
			return null;
		}

		Set<Integer> skip = new HashSet<Integer>();
		skip.add(tk);
		this.skipTokens.push(skip);

		MIRToken token = getNextToken();
		MIRToken parent = token;

		// Every token that skipToken keeps, including spaces and tokens inside balanced pairs, is
		// merged into parent, the first token read. The loop stops on the token that pops the {tk}
		// set or on a non-positive code.
		for (; skipToken(token); token = getNextToken())
			parent.merge(token);

		token.mergePositions(parent);
		// unput the last token, which the context records again when it is read again
		this.contextTokens.remove(this.contextTokens.size() - 1);
		this.engine.unput(token);
		return parent;
	}

	// skip a token and decide if we should continue skipping
	boolean skipToken(MIRToken token) {
		//check if we need to skip any tokens
		if (token.getCode() <= 0)
			{
				// A non-positive code ends all skipping at once, whatever nesting is on the stack.
				this.skipTokens.clear();
				return false;
			}

		// Space tokens are always consumed and never change the stack.
		if (isSpaceToken(token.getCode()))
			return true;

		//check if we are still in skipping mode
		if (!this.skipTokens.isEmpty())
			{
				// Example: after skipUntil, token 40 pushes {41}, so a stop token before the 41 is
				// only skipped. The 41 pops that set, and a later stop token pops the outer set,
				// so false is returned for that token.
				if (this.skipTokens.peek().contains(token.getCode()))
					//expected token found, discard the current context
					this.skipTokens.pop();
				else if (this.pairTokens.containsKey(token.getCode()))
					{
						//if any pair tokens then change the context
						Set<Integer> pair = new HashSet<Integer>();
						pair.add(this.pairTokens.get(token.getCode()));
						this.skipTokens.push(pair);
					}
			}

		return !this.skipTokens.isEmpty();
	}

	abstract boolean isSpaceToken(int code);

	/**
	 * pairTokens is not cleared here; init rebuilds it separately.
	 */
	private void cleanup() {
		this.contextTokens.clear();
		this.skipTokens.clear();
		this.statements.clear();
	}

	public static MIRBisonParser createGenericParser(MIRParser engine, boolean recoverFromSyntaxErrors) {
		return createParser(new MIRGenericParser(), engine, recoverFromSyntaxErrors);
	}

	public static MIRBisonParser createMdxParser(MIRParser engine, boolean recoverFromSyntaxErrors) {
		return createParser(new MIRMdxParser(), engine, recoverFromSyntaxErrors);
	}

	private static MIRBisonParser createParser(MIRBisonParser parser, MIRParser engine, boolean recoverFromSyntaxErrors) {
		parser.engine  = engine;

		parser.flags   = engine.getFlags();
		parser.options = engine.getOptions();
		parser.recoverFromSyntaxErrors = recoverFromSyntaxErrors;

		return parser;
	}

	public static boolean isInDebugMode() {
		return isDebug;
	}

	public MIRExpressionNode getXmlColumns() {
		// Only lang type 2 has XML columns: eight element nodes, id through text, chained with
		// ADD_TO_LAST_NODE and returned as the head id node. Any other lang type gives null.
		if (this.engine.getOptions().getLangType() == 2) {
	    	MIRElementNode name = createElementNode("id",        "bigint");
	    	ADD_TO_LAST_NODE(name, createElementNode("parentid",  "bigint"));
	    	ADD_TO_LAST_NODE(name, createElementNode("localname", "nvarchar"));
	    	ADD_TO_LAST_NODE(name, createElementNode("prefix",    "nvarchar"));
	    	ADD_TO_LAST_NODE(name, createElementNode("namespaceuri", "nvarchar"));
	    	ADD_TO_LAST_NODE(name, createElementNode("datatype",  "nvarchar"));
	    	ADD_TO_LAST_NODE(name, createElementNode("prev",      "bigint"));
	    	ADD_TO_LAST_NODE(name, createElementNode("text",      "ntext"));
	    	return name;
		}

		return null;
	}

	void registerStatement(MIRExpressionNode node, Position start, Position stop) {
		if (node instanceof MIRStatementNode) {
			if (start == null)
				this.statements.put((MIRStatementNode) node, new int[] { 1, 1, stop.getLine(), stop.getColumn()});
			else
				this.statements.put((MIRStatementNode) node, new int[] { start.getLine(), start.getColumn(), stop.getLine(), stop.getColumn() });
		}
	}

    private MIRElementNode createElementNode(String name, String type) {
    	MIRElementNode node = new MIRElementNode();
    	node.setName(name);
    	node.setDataType(type);

    	MIRElementNamePart part = new MIRElementNamePart();
    	part.setName(name);

    	node.addElementNamePart(part);
    	SET_ELEMENT_NODE_KIND(node, (byte) 2);
    	SET_ELEMENT_NODE_TYPE(node, (short) 77);

    	return node;
	}
	
	// statement node locations: start line, start column, end line, end column
	private Map<MIRStatementNode, int[]> statements = new HashMap<MIRStatementNode, int[]>();
	
	public int[] getStatementNodeLocation(MIRStatementNode node) {
		return this.statements.get(node);
	}

	public void flagNewStatement(int line, boolean newStatement) {
		this.flags.flagNewStatement(newStatement);
	}
}
