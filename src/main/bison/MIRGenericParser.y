/*
 * Generic SQL and formula grammar (GNU Bison 3.8, Java skeleton). Tokens come from the rule
 * engine through MIRBisonParser.getNextToken() as bison codes; every code is declared with the
 * number the rules emit (see the token list below). Trees are built only through the helpers of
 * MIRParserHelper. Layout choices written down here (the rules below say the rest):
 *  - a script is a list of statements separated by END_STATEMENT (';', GO, ...); a statement that
 *    starts with a keyword may also follow another one without a separator, and any statement may
 *    follow a block ending with END; a plain expression (tool formulas) is held by a statement of
 *    type 0; statements the rules mark to be skipped are read to their end and not kept;
 *  - queries: type 1 with delimiters "SELECT", "FROM", "WHERE", "GROUP BY", "HAVING", "ORDER BY";
 *    set operators give type 6 whose child 0 is the operator named UNION, EXCEPT or INTERSECT;
 *    WITH is a delimiter "WITH" of query nodes (name, column list, query);
 *  - FROM holds table elements (type 75), "AS" operators (table or sub-statement, alias) and
 *    sub-statements; each join condition is a delimiter "ON" in FROM after its table;
 *  - columns are elements of type 77, dotted names one element with one part per name;
 *  - binary operators are named by the token text ("+", "=", "<>", "AND", "LIKE", "NOT IN"...);
 *    unary ones ("-", "NOT", "EXISTS", "DISTINCT"...) have only a right operand;
 *  - functions are operation nodes with their arguments as children; a named argument is an
 *    "=" operator (name, value); CASE, CAST, CONVERT and IF are operation nodes named so, a data
 *    type being a constant; a window function is an "OVER" operator (function, delimiter
 *    "WINDOW");
 *  - IN lists are a delimiter "LIST" on the right of the IN operator, sub-queries the statement.
 */
%language "Java"
%define api.parser.class {MIRGenericParser}
%define api.parser.extends {MIRBisonParser}
%define api.package {MITI.expression.analyzer.parser}
%define api.position.type {Position}
%define api.token.prefix {TK_}
%define lex_throws {}
%define parse.error verbose
%locations

%code imports {
import MITI.expression.analyzer.engine.MIRToken;
import MITI.sdk.MIRBranchingNode;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNamePart;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperationNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRQueryNode;
import MITI.sdk.MIRStatementNode;

import java.util.List;
}

%code lexer {
	public Object getLVal() {
		return token;
	}

	public Position getStartPos() {
		return new Position(token.getStartLine(), token.getStartColumn());
	}

	public Position getEndPos() {
		return new Position(token.getEndLine(), token.getEndColumn());
	}

	/**
	 * Space tokens and the tokens a recovery skips never reach the grammar. A statement may start
	 * at the beginning of the text, after END_STATEMENT and after BEGIN or LOOP (the grammar
	 * flags the other places), which the rule engine reads as flags; the flag drops once a token
	 * has been read. An IMPORT token spelled LOAD DATA (MySQL, Hive) goes to the grammar as
	 * LOAD_DATA, a name $$ (Postgres) as DOLLAR_QUOTE.
	 */
	public int yylex() {
		if (!ahead.isEmpty()) {
			token = ahead.remove();
			if (options.getToolType() == 1 || options.getToolType() == 4)
				token = endIf(token);
			return token.getCode() <= 0 ? 0 : token.getCode();
		}
		if (token == null || token.getCode() <= 0 || token.getCode() == 314 || token.getCode() == 266
				|| token.getCode() == 265 || token.getCode() == 366)
			flagNewStatement(token == null ? 1 : token.getEndLine(), true);
		do {
			if (pending != null) {
				token = pending;
				pending = null;
			} else {
				token = getNextToken();
				pending = endsStatement(token);
				if (pending == null && options.getLangType() == 3)
					pending = db2Word(token);
			}
		} while (skipLine(token) || skipToken(token) || dropTriggerAs(token));
		flagNewStatement(token.getEndLine(), false);
		if (token.getCode() == 268 && (options.getLangType() == 7 || options.getLangType() == 9 && options.getToolType() == 13)
				&& (token.getText().equals("&&") || token.getText().equals("||")))
			return token.getText().equals("&&") ? 261 : 388; // Java and SSIS: logical AND and OR
		if (token.getCode() == 346 && token.getText().toUpperCase().startsWith("LOAD"))
			return 350;
		if (token.getCode() == 377 && token.getText().equals("$$"))
			return 429;
		if (options.getToolType() == 22 && (token.getCode() == 377 || token.getCode() == 292))
			daxColumn();
		// a Cognos ?parameter? is one name
		if (options.getToolType() == 1 && token.getCode() == '?')
			for (MIRToken t = token; t.getCode() > 0 && (t == token || t.getCode() != '?'); token.setCode(377)) {
				t = getNextToken();
				token.merge(t);
			}
		if (options.getToolType() == 1 || options.getToolType() == 4)
			token = endIf(token);
		return token.getCode() <= 0 ? 0 : token.getCode();
	}

	/**
	 * Cognos and Web Intelligence write IF ... THEN ... [ELSE ...] without END: an END is given
	 * before the token that closes it (')', ',', ';', END, FOR, a second ELSE, the end of the text).
	 * ifs holds per open IF or CASE: I (IF), T (after THEN), E (after ELSE), C (CASE); '(' marks
	 * a parenthesis.
	 */
	private MIRToken endIf(MIRToken t) {
		int c = t.getCode();
		int last = ifs.length() - 1;
		char top = last < 0 ? ' ' : ifs.charAt(last);
		boolean closes = c <= 0 || c == ')' || c == ',' || c == ';' || c == 314 || c == 313 || c == 330
				|| c == 311 && top == 'E';
		if (closes && top == 'I') {
			ifs.setLength(last);
			return endIf(t);
		}
		if (closes && (top == 'T' || top == 'E')) {
			ifs.setLength(last);
			ahead.addFirst(t);
			return new MIRToken(313, "END", "", t.getStartLine(), t.getStartColumn(), t.getStartLine(), t.getStartColumn());
		}
		if (c == '(' || c == 341 || c == 273)
			ifs.append(c == '(' ? '(' : c == 341 ? 'I' : 'C');
		else if (c == ')' || c == 313 && top == 'C')
			ifs.setLength(Math.max(c == ')' ? ifs.lastIndexOf("(") : last, 0));
		else if (c == 439 && top == 'I' || c == 311 && top == 'T')
			ifs.setCharAt(last, c == 439 ? 'T' : 'E');
		return t;
	}

	/** DAX Table[Column] and 'Table'[Column]: the table and a '.' come before the column. */
	private void daxColumn() {
		MIRToken next;
		do {
			next = getNextToken();
		} while (skipToken(next));
		if (next.getCode() == 404) {
			token.setCode(token.getCode() == 292 ? 404 : 377);
			ahead.add(new MIRToken('.', ".", "", next.getStartLine(), next.getStartColumn(), next.getStartLine(), next.getStartColumn()));
		}
		ahead.add(next);
	}

	/**
	 * Records the error at the offending token and, unless that token already ends a statement,
	 * skips up to the next one (END_STATEMENT and, in some languages, statement keywords).
	 */
	public void yyerror(Location loc, String msg) {
		addParsingError(msg, loc.begin.getLine(), loc.begin.getColumn(), loc.end.getLine(), loc.end.getColumn());
		skipUntil(token.getCode());
	}
}

%code {
	/** The last token read: the offending token of a syntax error. */
	private MIRToken token;
	/** Tokens read ahead (DAX columns), returned before the next ones. */
	private final java.util.LinkedList<MIRToken> ahead = new java.util.LinkedList<MIRToken>();
	private final StringBuilder ifs = new StringBuilder();

	/** An END_STATEMENT still to be read after the token that swallowed it. */
	private MIRToken pending;

	/** The DB2 rules have no SQL PL words: ELSEIF, WHILE, LOOP and DO (a block opener, as in
	 *  the Teradata rules) come as names and get their codes here; a unit word followed by '('
	 *  is a function name (YEAR(d), DAYS(d)); '@' (the terminator of SQL PL scripts) ends a
	 *  statement; '?' is a parameter marker; the word after END that names the block (END IF,
	 *  END WHILE...) joins the END token. The token read ahead is returned for the next read. */
	private MIRToken db2Word(MIRToken t) {
		String word = t.getText().toUpperCase();
		if (t.getCode() == '@' || t.getCode() == '?')
			t.setCode(t.getCode() == '@' ? 314 : 292);
		if (t.getCode() == 377)
			t.setCode(word.equals("ELSEIF") ? 312 : word.equals("WHILE") ? 462 : word.equals("LOOP") ? 366 : word.equals("DO") ? 265 : 377);
		if (t.getCode() != 313 && t.getCode() != 397)
			return null;
		MIRToken next = getNextToken();
		while (isSpaceToken(next.getCode()))
			next = getNextToken();
		if (t.getCode() == 397 && next.getCode() == '(')
			t.setCode(377);
		else if (t.getCode() == 313 && next.getCode() > 0
				&& java.util.Arrays.asList("IF", "LOOP", "WHILE", "FOR", "CASE", "REPEAT").contains(next.getText().toUpperCase())) {
			t.merge(next);
			return null;
		}
		db2Word(next);
		return next;
	}

	/** The AS ending a T-SQL trigger header is still to be dropped. */
	private boolean triggerAs;

	/** Drops the AS that ends a trigger header; the body starts a statement. */
	private boolean dropTriggerAs(MIRToken t) {
		if (!triggerAs)
			return false;
		triggerAs = false;
		if (t.getCode() != 263)
			return false;
		flagNewStatement(t.getEndLine(), true);
		return true;
	}

	/** A statement read up to its ';' or the end of its line (Oracle SET, SPOOL, EXIT...). */
	private boolean lineSkip;

	/** Skips while lineSkip holds; the next line starts a statement. */
	private boolean skipLine(MIRToken t) {
		if (!lineSkip || t.getCode() == 314 || t.getCode() <= 0) {
			lineSkip = false;
			return false;
		}
		if (t.getCode() == 430 && t.getOriginalText().indexOf('\n') >= 0) {
			lineSkip = false;
			flagNewStatement(t.getEndLine(), true);
		}
		return true;
	}

	/** A block end or a skipped phrase whose rule took the ';' after it (Oracle END IF;, END p;,
	 *  EXIT WHEN c%NOTFOUND;) is followed by an END_STATEMENT of its own. */
	private static MIRToken endsStatement(MIRToken t) {
		return (t.getCode() == 313 || t.getCode() == 343) && t.getOriginalText().endsWith(";")
				? new MIRToken(314, ";", ";", t.getEndLine(), t.getEndColumn(), t.getEndLine(), t.getEndColumn()) : null;
	}

	public void init() {
		super.init();
		this.token = null;
		this.pending = null;
		this.lineSkip = false;
		this.ahead.clear();
		this.ifs.setLength(0);
		this.triggerAs = false;
	}

	boolean isSpaceToken(int code) {
		return code == 430 || code == 343;
	}

	private MIRStatementNode located(MIRStatementNode node, Location loc) {
		registerStatement(node, loc.begin, loc.end);
		return node;
	}

	/** The chain of top statements goes to the expression, each on its own. */
	private void tops(MIRExpressionNode chain) {
		while (chain != null) {
			MIRExpressionNode next = chain.getNextExpressionNode();
			if (next != null)
				next.removePreviousExpressionNode();
			this.expression.addStatementNode((MIRStatementNode) chain);
			chain = next;
		}
	}

	private static MIRExpressionNode chain(MIRExpressionNode head, MIRExpressionNode next) {
		if (head == null)
			return next;
		ADD_TO_LAST_NODE(head, next);
		return head;
	}

	private static MIRElementNode dot(MIRElementNode e, MIRElementNode next) {
		e.setName(e.getName() + ".");
		e.setOriginalText(e.getOriginalText() + ".");
		MERGE(e, next);
		return e;
	}

	/** A name in an expression is a column (77), but a DAX name without brackets is a table (75). */
	private int nameType(MIRElementNode name) {
		return options.getToolType() == 22 && name.getElementNamePartCount() == 1
				&& !GET_LAST_NAME_PART(name).getQuoted() ? 75 : 77;
	}

	private static <T extends MIRExpressionNode> T typed(T e, int type) {
		SET_ELEMENT_NODE_TYPE(e, (short) type);
		return e;
	}

	private static MIROperatorNode op(String name, MIRToken t, MIRExpressionNode left, MIRExpressionNode right) {
		return CREATE_OPERATOR_NODE(name, t.getOriginalText(), left, right);
	}

	/** An alias written without AS. */
	private static MIROperatorNode alias(MIRExpressionNode left, MIRExpressionNode right) {
		return CREATE_OPERATOR_NODE("AS", "", left, right);
	}

	private static MIROperatorNode unary(String name, MIRToken t, MIRExpressionNode right) {
		MIROperatorNode n = CREATE_OPERATOR_NODE(name, t.getOriginalText());
		n.addRightExpressionNode(right);
		return n;
	}

	private static MIRDelimiterNode delim(String name, MIRToken t, MIRExpressionNode children) {
		MIRDelimiterNode d = CREATE_DELIMITER_NODE(name, t.getOriginalText());
		if (children != null)
			ADD_ALL_NODES(d, children);
		return d;
	}

	/** Adds the non-null nodes as children in their order. */
	private static <T extends MIRExpressionNode> T add(T parent, MIRExpressionNode... children) {
		for (MIRExpressionNode child : children)
			if (child != null)
				ADD_ALL_NODES(parent, child);
		return parent;
	}

	/** A lone sub-query is its statement; another expression is held by a statement of the type
	 *  POSTPROCESS_EXPRESSION gives (0, or 15 for an assignment "x = e" in language 5). */
	private MIRStatementNode expressionStatement(MIRExpressionNode expression) {
		if (expression instanceof MIRStatementNode)
			return (MIRStatementNode) expression;
		return statement(POSTPROCESS_EXPRESSION(expression, this.options), expression);
	}

	private static MIRStatementNode statement(int type, MIRExpressionNode... children) {
		return add(CREATE_STATEMENT_NODE(type), children);
	}

	/** An operation named by a (dotted) name. */
	private static MIROperationNode function(MIRElementNode name) {
		MIRElementNode lookup = null;
		if (name.getElementNamePartCount() == 2 && name.getName().toUpperCase().startsWith(":LKP.")) {
			// Informatica :LKP.l(...): the operation ":LKP" whose first argument is the lookup l
			lookup = typed(CREATE_ELEMENT_NODE(GET_LAST_NAME_PART(name).getName(), name.getOriginalText().substring(5), false), 75);
			TRIM(name, 1);
		}
		MIROperationNode f = CREATE_OPERATION_NODE(name);
		f.setName(name.getName());
		f.setOriginalText(name.getOriginalText());
		return add(f, lookup);
	}

	/** Function arguments: "name => value" and "name := value" become "=" operators. */
	private static MIROperationNode call(MIROperationNode f, MIRExpressionNode args) {
		for (MIRExpressionNode a = args; a != null; a = a.getNextExpressionNode())
			if (a instanceof MIROperatorNode && (a.getName().equals("=>") || a.getName().equals(":="))
					&& ((MIROperatorNode) a).getLeftExpressionNode() instanceof MIRElementNode) {
				a.setName("=");
				SET_ELEMENT_NODE_TYPE(((MIROperatorNode) a).getLeftExpressionNode(), (short) 0);
			}
		return add(f, args);
	}

	private static MIRStatementNode setOperation(MIRToken t, MIRExpressionNode left, MIRExpressionNode right) {
		MIROperatorNode u = CREATE_OPERATOR_NODE(t.getText().toUpperCase(), t.getOriginalText());
		if (ADD_TO_UNION(u, left, right) != u)
			return (MIRStatementNode) left;
		return statement(6, u);
	}

	/** The delimiter "WITH" goes where the decoration meets it before the uses of its names: first
	 *  in the leftmost query of a set operation or of an INSERT's source (child 0 of a set
	 *  operation is its operator), after the target of other data changes (whose first table is
	 *  the one they write). */
	private static MIRStatementNode withClause(MIRStatementNode statement, MIRToken with, MIRExpressionNode ctes, MIRExpressionNode orderBy) {
		MIRStatementNode first = statement;
		if (first.getStatementType() == 2) {
			MIRStatementNode source = ((MIRQueryNode) ((MIRDelimiterNode) GET_FIRST_CHILD(first)).getExpressionNodeByPosition().get(0)).getQueryStatementNode();
			first = source == null ? first : source;
		}
		while (first.getStatementType() == 6 && ((MIROperatorNode) GET_FIRST_CHILD(first)).getLeftExpressionNode() instanceof MIRStatementNode)
			first = (MIRStatementNode) ((MIROperatorNode) GET_FIRST_CHILD(first)).getLeftExpressionNode();
		if (ctes != null) {
			int type = first.getStatementType();
			ADD_TO_PARENT(first, delim("WITH", with, ctes), type == 1 ? 0 : type == 3 || type == 8 || type == 18 ? 1 : -1);
		}
		return add(statement, orderBy);
	}

	/** After CREATE <name> and the token after it (read ahead, the object's name): a package is
	 *  parsed, a trigger's header skipped up to its body (BEGIN, DECLARE; in T-SQL the AS before
	 *  the body, which is dropped), anything else skipped. */
	private void createName(MIRToken word) {
		if (word.getText().equalsIgnoreCase("TRIGGER")) {
			triggerAs = options.getLangType() == 2 || options.getLangType() == 26;
			skipUntil(true, token.getCode(), 266, 303, 314, triggerAs ? 263 : 314);
		}
		else if (options.getLangType() == 2 || options.getLangType() == 26)
			// T-SQL: up to a statement keyword other than WITH (CREATE LOGIN x WITH PASSWORD...)
			skipUntil(true, token.getCode(), 314, 265, 266, 260, 271, 296, 304, 306, 310, 342, 349, 372, 422, 428, 452, 462);
		else if (!word.getText().equalsIgnoreCase("PACKAGE"))
			skipStatement();
	}

	/** Statements of a verb and a name that come as two names: T-SQL DEALLOCATE c, DB2 OPEN c,
	 *  CLOSE c, LEAVE l, ITERATE l, SAVEPOINT s. */
	private static boolean wordPair(MIRElementNode verb) {
		return java.util.Arrays.asList("DEALLOCATE", "OPEN", "CLOSE", "LEAVE", "ITERATE", "SAVEPOINT").contains(verb.getName().toUpperCase());
	}

	/** Oracle ROLLBACK TO s, read to its end. */
	private boolean rollbackTo(MIRElementNode verb) {
		if (!verb.getName().equalsIgnoreCase("ROLLBACK"))
			return false;
		skipStatement();
		return true;
	}

	/** SQL*Plus EXEC p: a call, type 11. */
	private static boolean exec(MIRElementNode verb) {
		return verb.getName().equalsIgnoreCase("EXEC");
	}

	/** DB2 has no DECLARE token: DECLARE is a name there (GET DIAGNOSTICS v = ROW_COUNT has the
	 *  same shape). */
	private static boolean declare(MIRElementNode name) {
		return name.getName().equalsIgnoreCase("DECLARE");
	}

	/** SAS statements around its SQL (PROC SQL, CONNECT TO, DISCONNECT FROM, EXECUTE (...) BY)
	 *  start with a word; but for EXECUTE, they are read to their end, unless the token read last
	 *  (Bison's lookahead after PROC SQL) already ends them. */
	private boolean sas(MIRElementNode word, String name) {
		if (options.getToolType() != 23 || !word.getName().equalsIgnoreCase(name))
			return false;
		if (!name.equals("EXECUTE"))
			skipUntil(token.getCode());
		return true;
	}

	/** Lets the rule engine read the next token as the start of a statement. */
	private void newStatement() {
		flagNewStatement(token.getEndLine(), true);
	}

	/** Skips the rest of a statement that is not kept, up to the next statement. */
	private void skipStatement() {
		skipUntil(0);
	}

	/** REMOVE: type 33 holding the rest of the statement (the files) as one element. */
	private MIRStatementNode remove() {
		MIRToken files = readUntil(314, token.getCode());
		return statement(33, files == null ? null : CREATE_ELEMENT_NODE(files.getText().trim(), files.getOriginalText().trim(), false));
	}

	/** Reads the tokens up to one with the text of the opening one, as a string constant. */
	private MIRExpressionNode quoted(MIRToken open) {
		MIRToken body = new MIRToken(open);
		MIRToken t;
		do {
			t = getNextToken();
			body.merge(t);
		} while (t.getCode() > 0 && !t.getText().equals(open.getText()));
		return CREATE_CONSTANT_NODE(body);
	}

	/** INSERT ... SET a = x, b = y: a query node with the columns and one VALUES row. */
	private static MIRQueryNode setInsert(MIRElementNode table, MIRToken set, MIRExpressionNode items) {
		MIRExpressionNode columns = null;
		MIRExpressionNode values = null;
		while (items != null) {
			MIRExpressionNode next = items.getNextExpressionNode();
			if (next != null)
				next.removePreviousExpressionNode();
			MIRExpressionNode column = ((MIROperatorNode) items).getLeftExpressionNode();
			MIRExpressionNode value = ((MIROperatorNode) items).getRightExpressionNode();
			column.removeLeftOfOperatorNode();
			value.removeRightOfOperatorNode();
			columns = chain(columns, column);
			values = chain(values, value);
			items = next;
		}
		return CREATE_QUERY_NODE(table, delim("COLUMNS", set, columns), statement(23, delim("VALUES", set, null), delim("ROW", set, values)));
	}

	/** Hive FROM s INSERT ... SELECT ...: the FROM goes to the query of the INSERT. */
	private static MIRStatementNode fromFirst(MIRStatementNode insert, MIRDelimiterNode from) {
		MIRDelimiterNode into = (MIRDelimiterNode) GET_FIRST_CHILD(insert);
		MIRStatementNode query = ((MIRQueryNode) into.getExpressionNodeByPosition().get(0)).getQueryStatementNode();
		if (query != null && query.getStatementType() == 1)
			add(query, from);
		return insert;
	}

	/** MySQL REPLACE INTO. */
	private static boolean replace(MIRToken name) {
		return name.getText().equalsIgnoreCase("REPLACE");
	}

	/** Written columns: features of kind 2. */
	private static MIRExpressionNode written(MIRExpressionNode columns) {
		SET_ELEMENT_NODE_TYPE(columns, (short) 77);
		SET_ELEMENT_NODE_KIND(columns, (byte) 2);
		return columns;
	}

	/** An Analysis Services calculated member, as MDX's WITH MEMBER: the delimiter "MEMBER" holding
	 *  "AS" (the formula, the new member's name), then the properties' "=" operators. */
	private static MIRStatementNode member(MIRToken t, MIRElementNode name, String as, MIRExpressionNode formula, MIRExpressionNode props) {
		return statement(0, add(delim("MEMBER", t, CREATE_OPERATOR_NODE("AS", as, formula, name)), props));
	}

	/** An assignment: "=" whose left side is a written column or variable. */
	private static MIROperatorNode assign(MIRElementNode target, MIRExpressionNode value) {
		return CREATE_OPERATOR_NODE("=", "=", written(target), value);
	}

	/** PIVOT: type 10 with delimiters "FROM" (the source), "SELECT" (the aggregates), "FOR" and
	 *  "IN", whose new columns, one per value and aggregate, named by the options from the alias or
	 *  the value (Oracle adds the aggregate's alias), reference their aggregate. */
	private MIRExpressionNode pivot(MIRToken pivot, MIRExpressionNode source, MIRExpressionNode aggregates, MIRToken forToken,
			MIRExpressionNode column, MIRToken in, MIRExpressionNode values, MIRElementNode alias) {
		MIRExpressionNode columns = null;
		for (MIRExpressionNode v = values; v != null; v = v.getNextExpressionNode()) {
			MIRExpressionNode name = GET_OUTPUT_NODE(v);
			for (MIRExpressionNode a = aggregates; a != null; a = a.getNextExpressionNode()) {
				MIRElementNode newColumn = CREATE_ELEMENT_NODE(options.getPivotColumnName(name.getName(), a), name.getOriginalText(), false);
				ADD_REFERENCED_NODE(newColumn, a);
				columns = chain(columns, newColumn);
			}
		}
		return aliased(statement(10, delim("FROM", pivot, source), delim("SELECT", pivot, aggregates), delim("FOR", forToken, column),
				delim("IN", in, columns)), alias);
	}

	/** LATERAL [VIEW] f(x) alias [AS columns]: with columns, or where the options name the default
	 *  columns of the function (Hive: col for explode), as OPENXML, a type 34 statement whose query
	 *  node lists them, each referencing the function's first argument, and whose operation is the
	 *  call. */
	private MIRExpressionNode lateral(MIRExpressionNode call, MIRElementNode alias, MIRToken as, MIRExpressionNode names) {
		String[] defaults = options.getFunctionAlias(call.getName());
		if (names == null && defaults == null)
			return aliased(call, alias);
		if (names == null)
			for (String name : defaults)
				if (!name.isEmpty())
					names = chain(names, CREATE_ELEMENT_NODE(name, "", false));
		List<MIRExpressionNode> args = call instanceof MIROperationNode ? ((MIROperationNode) call).getExpressionNodeByPosition() : null;
		for (MIRExpressionNode n = names; n != null; n = n.getNextExpressionNode())
			ADD_REFERENCED_NODE(n, args == null || args.isEmpty() ? null : args.get(0));
		return aliased(statement(34, CREATE_QUERY_NODE(null, add(CREATE_DELIMITER_NODE("COLUMNS", as == null ? "" : as.getOriginalText()),
				typed(names, 77)), null), call), alias);
	}

	/** UNPIVOT: type 28 with delimiters "FROM", "SELECT" (the value column, which references the
	 *  columns of IN), "FOR" (the name column) and "IN". */
	private static MIRExpressionNode unpivot(MIRToken unpivot, MIRExpressionNode source, MIRElementNode value, MIRToken forToken,
			MIRElementNode name, MIRToken in, MIRExpressionNode columns, MIRElementNode alias) {
		for (MIRExpressionNode c = columns; c != null; c = c.getNextExpressionNode())
			ADD_REFERENCED_NODE(value, c);
		return aliased(statement(28, delim("FROM", unpivot, source), delim("SELECT", unpivot, value), delim("FOR", forToken, name),
				delim("IN", in, columns)), alias);
	}

	/** A derived table with column names: type 34 whose query node holds them (each referencing
	 *  the item of a SELECT list at its position) and the query. */
	private static MIRStatementNode derived(MIRStatementNode query, MIRExpressionNode names) {
		MIRDelimiterNode columns = add(CREATE_DELIMITER_NODE("COLUMNS", ""), names);
		if (query.getStatementType() == 1) {
			List<MIRExpressionNode> items = ((MIRDelimiterNode) query.getExpressionNode("SELECT")).getExpressionNodeByPosition();
			List<MIRExpressionNode> list = columns.getExpressionNodeByPosition();
			for (int i = 0; i < list.size() && i < items.size(); i++)
				ADD_REFERENCED_NODE(list.get(i), items.get(i));
		}
		return statement(34, CREATE_QUERY_NODE(null, columns, query));
	}

	private static MIRExpressionNode aliased(MIRExpressionNode item, MIRElementNode alias) {
		return alias == null ? item : alias(item, typed(alias, 75));
	}

	private static MIRBranchingNode branch(MIRToken when, MIRStatementNode action, MIRExpressionNode condition) {
		MIRBranchingNode b = new MIRBranchingNode();
		b.setName("WHEN");
		return add(b, action, condition == null ? null : delim("WHEN", when, condition));
	}

	/** A CASE statement whose branches each hold one expression statement and nothing else is
	 *  a CASE expression where a statement may start (a formula): the operation "CASE" (operand,
	 *  conditions and values, else value) held by a statement of type 0. */
	private static MIRStatementNode caseStatement(MIRStatementNode statement, MIRToken token) {
		for (MIRExpressionNode branch : statement.getExpressionNodeByPosition()) {
			List<MIRExpressionNode> parts = ((MIRDelimiterNode) branch).getExpressionNodeByPosition();
			MIRExpressionNode body = parts.get(parts.size() - 1);
			if (!branch.getName().equals("CASE") && (parts.size() != (branch.getName().equals("WHEN") ? 2 : 1)
					|| !(body instanceof MIRStatementNode) || ((MIRStatementNode) body).getStatementType() != 0
					|| ((MIRStatementNode) body).getExpressionNodeCount() != 1))
				return statement;
		}
		MIROperationNode expression = CREATE_OPERATION_NODE(token, "CASE");
		for (MIRExpressionNode branch : statement.getExpressionNodeByPosition()) {
			List<MIRExpressionNode> parts = ((MIRDelimiterNode) branch).getExpressionNodeByPosition();
			((MIRDelimiterNode) branch).removeExpressionNodes();
			for (MIRExpressionNode part : parts) {
				if (part instanceof MIRStatementNode) {
					MIRStatementNode body = (MIRStatementNode) part;
					part = GET_FIRST_CHILD(body);
					body.removeExpressionNodes();
				}
				add(expression, part);
			}
		}
		return statement(0, expression);
	}

	/** A copy of a table name, or of "name AS alias"; null for other table items. */
	private static MIRExpressionNode copy(MIRExpressionNode item) {
		if (item instanceof MIROperatorNode) {
			MIRExpressionNode table = copy(((MIROperatorNode) item).getLeftExpressionNode());
			return table == null ? null : alias(table, copy(((MIROperatorNode) item).getRightExpressionNode()));
		}
		if (!(item instanceof MIRElementNode))
			return null;
		MIRElementNode copy = null;
		for (MIRElementNamePart p : ((MIRElementNode) item).getElementNamePartByPosition()) {
			MIRElementNode part = CREATE_ELEMENT_NODE(p.getName(), p.getName(), p.getQuoted());
			copy = copy == null ? part : dot(copy, part);
		}
		return typed(copy, 75);
	}

	/** Each branch of a MERGE is a statement of its own: an UPDATE gets the target and FROM the
	 *  source, an INSERT writes into the target and selects its values FROM the source (a table
	 *  source is copied; a sub-query source stays in USING only). */
	private static MIRStatementNode merge(MIRToken merge, MIRExpressionNode target, MIRToken using, MIRExpressionNode source,
			MIRToken on, MIRExpressionNode condition, MIRExpressionNode branches) {
		MIRBranchingNode node = new MIRBranchingNode();
		node.setName("MERGE");
		node.setOriginalText(merge.getOriginalText());
		for (MIRExpressionNode b = branches; b != null; b = b.getNextExpressionNode()) {
			MIRStatementNode action = (MIRStatementNode) ((MIRBranchingNode) b).getExpressionNodeByPosition().get(0);
			MIRExpressionNode from = copy(source);
			if (action.getStatementType() == 2) {
				MIRQueryNode q = (MIRQueryNode) ((MIRDelimiterNode) GET_FIRST_CHILD(action)).getExpressionNodeByPosition().get(0);
				MIRExpressionNode table = copy(target);
				q.addClassifierElementNode((MIRElementNode) (table instanceof MIROperatorNode ? ((MIROperatorNode) table).getLeftExpressionNode() : table));
				add(q.getQueryStatementNode(), from == null ? null : delim("FROM", using, from));
			} else if (action.getStatementType() == 3) {
				ADD_TO_PARENT(action, delim("UPDATE", merge, copy(target)), 0);
				add(action, from == null ? null : delim("FROM", using, from));
			}
		}
		return statement(18, delim("INTO", merge, target), delim("USING", using, source), delim("ON", on, condition), add(node, branches));
	}

	/** CREATE FUNCTION / PROCEDURE; a body that only returns a value or a query becomes the
	 *  delimiter "RETURN". */
	private static MIRStatementNode routine(MIRToken create, MIRToken kind, MIRElementNode name, MIRExpressionNode params,
			MIRExpressionNode returnedTable, MIRExpressionNode body) {
		MIRExpressionNode signature = returnedTable == null
				? delim(kind.getCode() == 335 ? "FUNCTION" : "PROCEDURE", kind, chain(typed(name, 23), params))
				: delim("TABLE", kind, CREATE_QUERY_NODE(typed(name, 23), (MIRDelimiterNode) returnedTable, null));
		if (body instanceof MIRStatementNode && ((MIRStatementNode) body).getStatementType() == 14
				&& ((MIRStatementNode) body).getExpressionNodeCount() > 0) {
			MIRExpressionNode value = GET_FIRST_CHILD((MIRStatementNode) body);
			((MIRStatementNode) body).removeExpressionNodes();
			body = delim("RETURN", create, value);
		}
		return statement(36, delim("CREATE", create, null), signature, body);
	}

	/** The method name of a METHOD token ".name" (or of the name the rules gave it, such as XML$QUERY). */
	private static MIRElementNode method(MIRToken t) {
		return CREATE_ELEMENT_NODE(t.getText().startsWith(".") ? t.getText().substring(1) : t.getText(),
				t.getOriginalText().substring(t.getOriginalText().indexOf('.') + 1), false);
	}

	/** A constant spelled by several tokens, such as DATE '2020-01-01' or VARCHAR(10). */
	private static String text(MIRToken... tokens) {
		StringBuilder b = new StringBuilder();
		for (MIRToken t : tokens)
			if (t != null)
				b.append(b.length() == 0 ? "" : " ").append(t.getOriginalText());
		return b.toString();
	}
}

%token <MIRToken> ADD                    258
%token <MIRToken> ALIAS                  259
%token <MIRToken> ALTER                  260
%token <MIRToken> AND                    261
%token <MIRToken> ASSIGN                 262
%token <MIRToken> AS                     263
%token <MIRToken> BEGIN_BLOCK            265
%token <MIRToken> BEGIN                  266
%token <MIRToken> BETWEEN                267
%token <MIRToken> BINOP                  268
%token <MIRToken> BY                     269
%token <MIRToken> CACHE                  270
%token <MIRToken> CALL                   271
%token <MIRToken> CALL_IMPLICIT          272
%token <MIRToken> CASE                   273
%token <MIRToken> CASE_STMT              274
%token <MIRToken> CAST                   275
%token <MIRToken> CAST_OP                276
%token <MIRToken> CHANGE                 277
%token <MIRToken> CALL_VECTORWISE        278
%token <MIRToken> CLONE                  279
%token <MIRToken> COLNUM                 280
%token <MIRToken> COLUMNS                281
%token <MIRToken> COMMENT                282
%token <MIRToken> COMPOSITE_TYPE         283
%token <MIRToken> COMPRESS               284
%token <MIRToken> KEY_CONSTRAINT         285
%token <MIRToken> CONSTRAINT             286
%token <MIRToken> CONST_BOOL             287
%token <MIRToken> CONST_DATE             288
%token <MIRToken> CONST_FLOAT            289
%token <MIRToken> CONST_INT              290
%token <MIRToken> CONST_REAL             291
%token <MIRToken> CONST_STRING           292
%token <MIRToken> CONSTANT               293
%token <MIRToken> CONVERT                294
%token <MIRToken> COPY                   295
%token <MIRToken> CREATE                 296
%token <MIRToken> CURSOR                 297
%token <MIRToken> DATABASE               298
%token <MIRToken> DATA_SOURCE            299
%token <MIRToken> DATATYPE_ATTR          300
%token <MIRToken> DATATYPE               301
%token <MIRToken> DATATYPE_EX            302
%token <MIRToken> DECLARE                303
%token <MIRToken> DECLARE_VAR            304
%token <MIRToken> DEFAULT                305
%token <MIRToken> DELETE                 306
%token <MIRToken> DIRECTORY              308
%token <MIRToken> DIMENSION              309
%token <MIRToken> DROP                   310
%token <MIRToken> ELSE                   311
%token <MIRToken> ELSEIF                 312
%token <MIRToken> END                    313
%token <MIRToken> END_STATEMENT          314
%token <MIRToken> EXCEPTION              315
%token <MIRToken> EXCEPT                 316
%token <MIRToken> EXECUTE_AS             317
%token <MIRToken> EXECUTE                318
%token <MIRToken> EXISTS                 319
%token <MIRToken> EXIT                   320
%token <MIRToken> EXPAND_ON              321
%token <MIRToken> EXPORT                 322
%token <MIRToken> CONNECTION             323
%token <MIRToken> EXTERNAL               324
%token <MIRToken> FETCH                  325
%token <MIRToken> FILE                   326
%token <MIRToken> FILE_FORMAT            327
%token <MIRToken> FILTER                 328
%token <MIRToken> FOR_JSON               329
%token <MIRToken> FOR                    330
%token <MIRToken> FOREIGN                331
%token <MIRToken> FROM                   332
%token <MIRToken> FROM_STMT              333
%token <MIRToken> FUNCNAME               334
%token <MIRToken> FUNCTION               335
%token <MIRToken> GRANT                  336
%token <MIRToken> GROUP_BY               337
%token <MIRToken> GROUPING_SETS          338
%token <MIRToken> HAVING                 339
%token <MIRToken> IF                     340
%token <MIRToken> IF_EXPR                341
%token <MIRToken> IF_STMT                342
%token <MIRToken> IGNORE                 343
%token <MIRToken> IGNORE_STMT            344
%token <MIRToken> IGNORE_STMT2           345
%token <MIRToken> IMPORT                 346
%token <MIRToken> IN                     347
%token <MIRToken> INDEX                  348
%token <MIRToken> INSERT                 349
%token <MIRToken> LOAD_DATA              350 /* no rule emits it: yylex, for IMPORT spelled LOAD DATA */
%token <MIRToken> INSERT_FUNC            351
%token <MIRToken> INTERSECT              352
%token <MIRToken> INOUT                  353
%token <MIRToken> INTO                   354
%token <MIRToken> IS                     355
%token <MIRToken> JOIN                   356
%token <MIRToken> JSON_TABLE             357
%token <MIRToken> DOLLAR_EXPANSION       358
%token <MIRToken> DIV                    359
%token <MIRToken> LABEL                  360
%token <MIRToken> LATERAL                361
%token <MIRToken> LIKE                   362
%token <MIRToken> LIKE_HIVE_ILIKE        363
%token <MIRToken> LOG_ERRORS             364
%token <MIRToken> NOLOGGING              365
%token <MIRToken> LOOP                   366
%token <MIRToken> LOCATION               367
%token <MIRToken> MACRO                  368
%token <MIRToken> MATCHED                369
%token <MIRToken> MEASURES               370
%token <MIRToken> MEMBER                 371
%token <MIRToken> MERGE                  372
%token <MIRToken> METHOD                 373
%token <MIRToken> MAPPING                374
%token <MIRToken> MODEL                  375
%token <MIRToken> MOVE                   376
%token <MIRToken> NAME                   377
%token <MIRToken> NAMED                  378
%token <MIRToken> NOT                    379
%token <MIRToken> NULL                   380
%token <MIRToken> OF                     381
%token <MIRToken> OFFSET                 382
%token <MIRToken> ON                     383
%token <MIRToken> OPEN                   384
%token <MIRToken> OPERATOR               385
%token <MIRToken> OPTION                 386
%token <MIRToken> OPTIMIZE_FOR           387
%token <MIRToken> OR                     388
%token <MIRToken> ORDER_BY               389
%token <MIRToken> OUTPUT                 390
%token <MIRToken> OUT_PARAM              391
%token <MIRToken> OVER                   392
%token <MIRToken> PARTITION              393
%token <MIRToken> PARTITION_BY           394
%token <MIRToken> PASSING                395
%token <MIRToken> PIVOT                  396
%token <MIRToken> POSTFIX                397
%token <MIRToken> POSTFIX_AT             398
%token <MIRToken> PRAGMA                 399
%token <MIRToken> PREFIX                 400
%token <MIRToken> JSON_PATH_OP           401
%token <MIRToken> PROCEDURE              402
%token <MIRToken> NOCOPY                 403
%token <MIRToken> QUOTED_NAME            404
%token <MIRToken> RANGE                  405
%token <MIRToken> WITHIN_GROUP           406
%token <MIRToken> RAISE                  407
%token <MIRToken> RECORD                 408
%token <MIRToken> REFERENCES             409
%token <MIRToken> REF                    410
%token <MIRToken> REMOVE                 411
%token <MIRToken> RENAME                 412
%token <MIRToken> RENAME_SF              413
%token <MIRToken> RESERVED               414
%token <MIRToken> RETURNS                415
%token <MIRToken> RETURN                 416
%token <MIRToken> REVOKE                 417
%token <MIRToken> ROUTINE_OPTION         418
%token <MIRToken> ROWS                   419
%token <MIRToken> RULES                  420
%token <MIRToken> SAMPLE                 421
%token <MIRToken> SELECT                 422
%token <MIRToken> SELECT_DISTINCT_ON     423
%token <MIRToken> SELECT_OPTION          424
%token <MIRToken> SELECT_OPTION_PAREN    425
%token <MIRToken> SET_RECORD             426
%token <MIRToken> SET_ROW                427
%token <MIRToken> SET                    428
%token <MIRToken> DOLLAR_QUOTE           429 /* no rule emits it: yylex, for the name $$ */
%token <MIRToken> SPACE                  430
%token <MIRToken> START_WITH             431
%token <MIRToken> SYS_REFCURSOR          432
%token <MIRToken> SYNONYM                433
%token <MIRToken> SWAP_WITH              434
%token <MIRToken> TABLE                  435
%token <MIRToken> TBLPROPERTIES          436
%token <MIRToken> TD_END                 437
%token <MIRToken> TD_INSERT              438
%token <MIRToken> THEN                   439
%token <MIRToken> TIME_ZONE              440
%token <MIRToken> STRTOK_SPLIT_TO_TABLE  441
%token <MIRToken> TO                     442
%token <MIRToken> TOP                    443
%token <MIRToken> TRUNCATE               444
%token <MIRToken> TYPE                   445
%token <MIRToken> UNARY_OP               447
%token <MIRToken> UNION                  449
%token <MIRToken> UNIQUE                 450
%token <MIRToken> UNPIVOT                451
%token <MIRToken> UPDATE                 452
%token <MIRToken> URL                    453
%token <MIRToken> USE                    454
%token <MIRToken> USING                  455
%token <MIRToken> VALUES                 456
%token <MIRToken> VARRAY                 457
%token <MIRToken> VIEW                   458
%token <MIRToken> WHEN                   459
%token <MIRToken> WHERE_BI               460
%token <MIRToken> WHERE                  461
%token <MIRToken> WHILE                  462
%token <MIRToken> WINDOW                 463
%token <MIRToken> WITH_HINT              464
%token <MIRToken> WITH_RETURN            465
%token <MIRToken> WITH                   466
%token <MIRToken> WRAPPED                467
%token <MIRToken> XMLTABLE               468

%token <MIRToken> '(' ')' ',' '.' '*' '=' '<' '>' '+' '-' '/' '%' '^' '|' '&' '~' '$' ':'
%token <MIRToken> '!' ';' '{' '}'
%token <MIRToken> '[' ']'
%type <MIRExpressionNode> copy_into
%type <MIRStatementNode> copy_stmt copy_source
%type <MIRElementNode> copy_end stage
%type <String> opt_stage_path
%type <MIRToken> kw_name
%type <MIRExpressionNode> formula_elseifs
%type <MIRExpressionNode> dax_vars semi_list member_props
%token <MIRToken> '?' '@'
%type <MIRStatementNode> passed
%type <MIRExpressionNode> method_call table_props table_prop
%type <MIRExpressionNode> expr pred aexpr primary literal func_call case_expr when_list opt_else
%type <MIRExpressionNode> expr_list arg_list opt_args arg in_rhs window opt_partition opt_window_order opt_frame frame_bound name_list name_refs
%type <MIRExpressionNode> select_items select_item from_items from_item table_item join_item order_items order_item
%type <MIRExpressionNode> group_items group_item xml_columns lateral select_tail opt_from opt_where opt_group_by opt_having opt_order_by query_tail cte_list cte
%type <MIRElementNode> name_ref name alias opt_alias pivot_alias
%type <MIRStatementNode> statement kw_statement query kw_query par_query body_kw body_par query_term select_core subquery
%type <MIRToken> data_type type_name exists_if set_op opt_not cmp_op add_op mul_op frame_kind
%type <MIRToken> declared_type insert_kw table_kw routine_kw skipped skipped_proc if_kw rename_kw type_path
%type <MIRStatementNode> block_stmt single_stmt dml_stmt insert_stmt update_stmt delete_stmt merge_stmt create_stmt drop_stmt alter_stmt call_stmt proc_stmt
%type <MIRStatementNode> values_core merge_action opt_package package_init
%type <MIRExpressionNode> multi_inserts multi_insert cast_arg handler_conditions output_clause ref_list opt_exceptions exceptions handlers handler exception_names
%type <MIRExpressionNode> declare_items declare_item
%type <MIRExpressionNode> dollar_body load_options td_table_function
%type <MIRExpressionNode> case_whens open_list closed_list block elseifs opt_else_block declarations declaration routine_body opt_returns returns
%type <MIRDelimiterNode> columns opt_table_def opt_columns
%type <MIRExpressionNode> row_list set_list set_item merge_whens merge_when opt_when_cond column_defs column_def
%type <MIRStatementNode> opt_as_query source
%type <MIRExpressionNode> opt_params param_list call_target exec_args exec_arg table_names
%type <MIRElementNode> table_name param handler_condition

%precedence ROUTINE_WORDS
%precedence DML JOIN
%precedence ',' ON
%precedence RETURN
%precedence SELECT WITH VALUES SELECT_DISTINCT_ON FETCH WHEN WITH_HINT IF IF_STMT
%precedence FOR
%precedence THEN
%precedence ELSE
%precedence END
%right '?' ':'
%left OR
%left AND
%precedence NOT
%left '=' '<' '>' BINOP
%left '|' '&' OPERATOR
%left '+' '-'
%left '*' '/' '%' DIV
%left '^'
%left TIME_ZONE
%precedence UMINUS UNARY_OP '~' PREFIX
%precedence CAST_OP
%left JSON_PATH_OP
%precedence EXCEPT /* SELECT * EXCEPT (a, b): the columns left out */

%expect 0

%%

script
	: open_list                    { tops($1); }
	| closed_list                  { tops($1); }
	;

/* Statement lists, as chains. open_list: any statement may come next (the start, after
   END_STATEMENT, or after a block ending with END, whose token may have taken the ';');
   closed_list ends with a statement, and only END_STATEMENT or a statement starting with a
   keyword may follow it. A syntax error skips to the next statement. */
open_list
	: %empty                       { $$ = null; }
	| open_list END_STATEMENT
	| closed_list END_STATEMENT
	| open_list block_stmt         { $$ = chain($1, located($2, @2)); }
	| closed_list block_stmt       { $$ = chain($1, located($2, @2)); }
	;

closed_list
	: open_list statement          { $$ = chain($1, located($2, @2)); }
	| closed_list kw_statement     { $$ = chain($1, located($2, @2)); }
	| open_list error
	| closed_list error
	;

statement
	: kw_statement
	| par_query
	| expr                         { $$ = expressionStatement($1); }
	| name_ref ASSIGN expr         { $$ = statement(3, delim("SET", $2, assign($1, $3))); }
	| '=' expr                     { $$ = statement(0, $2); }
	| name name_ref '=' expr       { $$ = statement(3, add(CREATE_DELIMITER_NODE("SET", $1.getOriginalText()), assign($2, $4))); }
	| name ':' kw_statement        { $$ = $3; }
	| dax_vars RETURN expr         { $$ = statement(14, chain($1, $3)); }
	| aexpr '=' kw_query           { $$ = statement(3, delim("SET", $2, $1 instanceof MIRElementNode ? assign((MIRElementNode) $1, $3) : op("=", $2, $1, $3))); }
	/* Teradata USING (fields) before the data change that reads them */
	| USING '(' column_defs ')' dml_stmt { $$ = $5; }
	| '.'                          { $$ = null; newStatement(); skipUntil(true, token.getCode(), 314); }
	| RESERVED name_ref            { $$ = null; }
	| name func_call               { $$ = statement(11, $2); if (!$1.getName().equalsIgnoreCase("EXEC")) { yyerror(@1, "syntax error, unexpected NAME"); return YYERROR; } }
	| NAME DOLLAR_QUOTE            { $$ = statement(19, quoted($2)); if (!$1.getText().equalsIgnoreCase("DO")) { yyerror(@1, "syntax error, unexpected NAME"); return YYERROR; } }
	| NAME INTO table_name source  { $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, null, $4))); if (!replace($1)) { yyerror(@1, "syntax error, unexpected NAME"); return YYERROR; } }
	| NAME INTO table_name columns source
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, $4, $5))); if (!replace($1)) { yyerror(@1, "syntax error, unexpected NAME"); return YYERROR; } }
	| name data_type opt_default   { $$ = statement(21, delim("DECLARE", $2, $1)); $1.setDataType(text($2)); }
	| name ALIAS FOR expr          { $$ = statement(21, delim("DECLARE", $2, $1)); }
	| name CURSOR FOR query        { $$ = statement(21, $1, delim("CURSOR", $2, $4)); }
	| CALL_IMPLICIT exec_args      { $$ = statement(11, call(CREATE_OPERATION_NODE($1), $2)); }
	| name ON                      { $$ = null; skipStatement(); }
	| name name_ref                { $$ = exec($1) ? statement(11, function($2)) : null; if (!exec($1) && !wordPair($1) && !sas($1, "PROC")) { yyerror(@2, "syntax error, unexpected NAME"); return YYERROR; } }
	/* SAS (tool 23) statements around its SQL; in other tools, errors */
	| name TO                      { $$ = null; if (!sas($1, "CONNECT") && !rollbackTo($1)) { yyerror(@2, "syntax error, unexpected TO"); return YYERROR; } }
	| name FROM                    { $$ = null; if (!sas($1, "DISCONNECT")) { yyerror(@2, "syntax error, unexpected FROM"); return YYERROR; } }
	| name_ref '(' passed ')' BY name
		{ $$ = $3; if (!sas($1, "EXECUTE")) { yyerror(@2, "syntax error, unexpected '('"); return YYERROR; } }
	| EXECUTE '(' passed ')' BY name { $$ = $3; }
	| '(' passed ')' BY name       { $$ = $2; }
	| name name_ref TO name_ref
		{ $$ = statement(31, add(CREATE_DELIMITER_NODE("TABLE", ""), typed($2, 75)), delim("RENAME", $3, typed($4, 75)));
		  if (!$1.getName().equalsIgnoreCase("RENAME")) { yyerror(@2, "syntax error, unexpected NAME"); return YYERROR; } }
	| name CONST_INT raise_args
		{ $$ = null; if (!$1.getName().equalsIgnoreCase("RAISERROR")) { yyerror(@2, "syntax error, unexpected CONST_INT"); return YYERROR; } }
	| name name declared_type opt_default
		{ $$ = statement(21, add(CREATE_DELIMITER_NODE("DECLARE", $1.getOriginalText()), $2)); $2.setDataType(text($3));
		  if ($1.getName().equalsIgnoreCase("GET") || sas($1, "PROC")) $$ = null; else if (!declare($1)) { yyerror(@2, "syntax error, unexpected NAME"); return YYERROR; } }
	| name name CURSOR opt_with_return FOR query
		{ $$ = statement(21, $2, delim("CURSOR", $3, $6)); if (!declare($1)) { yyerror(@2, "syntax error, unexpected NAME"); return YYERROR; } }
	| name name NAME TABLE table_name opt_table_def declare_options
		{ MIRDelimiterNode table = delim("TABLE", $4, CREATE_QUERY_NODE($5, $6, null));
		  table.setOriginalText(text($3, $4));
		  $$ = statement(5, add(CREATE_DELIMITER_NODE("DECLARE", $1.getOriginalText()), $2), table);
		  if (!declare($1)) { yyerror(@2, "syntax error, unexpected NAME"); return YYERROR; } }
	| name name NAME FOR handler_conditions single_stmt
		{ $$ = statement(7, add(CREATE_DELIMITER_NODE("HANDLER", $3.getOriginalText()), $5), $6); if (!declare($1)) { yyerror(@2, "syntax error, unexpected NAME"); return YYERROR; } }
	| func_call ASSIGN expr        { $$ = statement(3, delim("SET", $2, CREATE_OPERATOR_NODE("=", "=", $1, $3))); }
	/* in the formula language (type 9) CREATE, WITH and AS are names: CREATE MEMBER as in create_stmt */
	| name MEMBER name_ref name expr member_props
		{ $$ = member($2, $3, $4.getOriginalText(), $5, $6);
		  if (!$1.getName().equalsIgnoreCase("CREATE") && !$1.getName().equalsIgnoreCase("WITH")) { yyerror(@2, "syntax error, unexpected MEMBER"); return YYERROR; }
		  if (!$4.getName().equalsIgnoreCase("AS")) { yyerror(@4, "syntax error, unexpected NAME"); return YYERROR; } }
	;

/* a statement SAS passes to a database: EXECUTE (statement) BY connection; in some languages
   the rules make EXECUTE a space */
passed : dml_stmt | create_stmt | drop_stmt | alter_stmt ;

kw_statement
	: kw_query
	| dml_stmt %prec DML
	/* RETURNING, as T-SQL OUTPUT: type 17 holding the statement, a delimiter "RETURNING", then the
	   delimiter "SELECT" of the returned items (child 2, the result set) */
	| dml_stmt RETURN select_items { $$ = statement(17, $1, delim("RETURNING", $2, null), delim("SELECT", $2, $3)); }
	| dml_stmt RETURN select_items INTO name_list
		{ $$ = statement(17, $1, delim("RETURNING", $2, null), delim("SELECT", $2, $3)); }
	| create_stmt
	| drop_stmt
	| alter_stmt
	| call_stmt
	| proc_stmt
	| WITH cte_list dml_stmt       { $$ = withClause($3, $1, $2, null); }
	| REMOVE                       { $$ = remove(); }
	| copy_stmt
	| LOAD_DATA load_from CONST_STRING opt_names INTO table_name load_options
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($6, (MIRDelimiterNode) $7,
				statement(20, CREATE_ELEMENT_NODE($3.getText(), $3.getOriginalText(), false))))); }
	| FROM_STMT from_items insert_stmt { $$ = fromFirst($3, delim("FROM", $1, $2)); }
	| skipped                      { $$ = null; if (options.getLangType() == 1 && $1.getCode() == 344) lineSkip = true;
		                             /* Snowflake ALTER SESSION SET ...: SET would stop the default skip */
		                             else if (options.getLangType() == 20 && $1.getCode() == 344) skipUntil(true, $1.getCode(), 314);
		                             else skipStatement(); }
	| grant_kw { skipUntil(true, token.getCode(), 314, 442, 332); } grantees
		                           { $$ = null; }
	| IGNORE_STMT2                 { $$ = null; skipUntil(true, token.getCode(), 314, 266, 303); }
	| DATABASE name                { $$ = null; skipStatement(); }
	;

/* Sybase RAISERROR n 'text' [, args] */
raise_args : %empty | exec_args ;

/* GRANT and REVOKE: the privileges may be statement keywords (SELECT, INSERT...), so they are
   skipped up to TO or FROM, then the grantees up to the end of the statement (Oracle: its ';') */
grant_kw : GRANT | REVOKE ;

grantees
	: %empty
	| to_from { skipUntil(options.getLangType() == 1, token.getCode(), 314); }
	;

to_from : TO | FROM ;

dml_stmt
	: dml_stmt LOG_ERRORS opt_log_into                 { $$ = $1; }
	| insert_stmt
	| update_stmt
	| delete_stmt
	| merge_stmt
	;

/* Oracle LOG ERRORS [INTO table [(tag)]], not kept */
opt_log_into
	: %empty
	| INTO name_ref
	| INTO name_ref '(' expr ')'
	;

/* LOAD DATA [LOCAL] INFILE|INPATH 'file' | FROM S3 [FILE] 'file' ... INTO TABLE t: an INSERT whose
   source is a type 20 statement holding the file; the options are read, the column list kept */
load_from : FILE | NAME | FROM NAME ;

load_options
	: %empty                                           { $$ = null; }
	| load_options columns                             { $$ = $2; }
	| load_options PARTITION '(' expr_list ')'
	| load_options NAME CONST_INT NAME
	| load_options DATATYPE_ATTR
	;

/* statements that are read to their end and not kept */
skipped
	: IGNORE_STMT | USE | TRUNCATE | IMPORT | EXPORT
	;

/* COPY INTO (Snowflake): an INSERT (type 2) whose source is the query or, for a stage or a
   table, a type 20 statement holding it; its options are read to the end of the statement.
   Other COPY / BULK INSERT statements are read to their end and not kept. */
copy_stmt
	: COPY { if (!$1.getText().toUpperCase().endsWith("INTO")) skipStatement(); } copy_into
		{ $$ = $3 == null ? null : statement(2, delim("INTO", $1, $3)); }
	;

copy_into
	: %empty                                           { $$ = null; }
	| copy_end FROM copy_source copy_options           { $$ = CREATE_QUERY_NODE($1, null, $3); }
	| table_name columns FROM copy_source copy_options { $$ = CREATE_QUERY_NODE($1, $2, $4); }
	;

copy_end
	: table_name                                       { $$ = $1; }
	| stage                                            { $$ = $1; }
	;

copy_source
	: subquery
	| copy_end                                         { $$ = statement(20, $1); }
	| CONST_STRING                                     { $$ = statement(20, typed(CREATE_ELEMENT_NODE($1), 75)); }
	;

copy_options
	: %empty
	| NAME                                             { skipStatement(); }
	| OPTION                                           { skipStatement(); }
	;

/* a stage @name[/path]: one element (a classifier) named by the whole reference */
stage
	: '@' name_ref opt_stage_path
		{ $$ = typed(CREATE_ELEMENT_NODE("@" + $2.getName() + $3, "@" + $2.getOriginalText() + $3, false), 75); }
	;

opt_stage_path
	: %empty                                           { $$ = ""; }
	| CONST_STRING                                     { $$ = $1.getText(); }
	;

/* ---------------------------------------------------------------- queries */

/* a query starting with a keyword may follow a statement without a separator; one starting with
   '(' may not, since a name followed by '(' is a function call */
query
	: kw_query
	| par_query
	;

kw_query
	: body_kw query_tail                               { $$ = withClause($1, null, null, $2); }
	| WITH cte_list body_kw query_tail                 { $$ = withClause($3, $1, $2, $4); }
	| WITH cte_list body_par query_tail                { $$ = withClause($3, $1, $2, $4); }
	| WITH cte_list subquery query_tail                { $$ = withClause($3, $1, $2, $4); }
	;

/* a lone parenthesised query is read as an expression (see statement) */
par_query
	: body_par query_tail                              { $$ = withClause($1, null, null, $2); }
	| subquery ORDER_BY order_items                    { $$ = withClause($1, null, null, delim("ORDER BY", $2, $3)); }
	;

/* set operators are read left to right */
body_kw
	: select_core
	| values_core
	| body_kw set_op query_term                        { $$ = setOperation($2, $1, $3); }
	;

body_par
	: subquery set_op query_term                       { $$ = setOperation($2, $1, $3); }
	| body_par set_op query_term                       { $$ = setOperation($2, $1, $3); }
	;

query_term
	: select_core
	| values_core
	| subquery
	;

set_op
	: UNION | EXCEPT | INTERSECT
	;

subquery
	: '(' query ')'                                    { $$ = $2; $2.setBlock(true); }
	;

select_core
	: SELECT select_items select_tail                  { $$ = statement(1, delim("SELECT", $1, $2), $3); }
	| SELECT select_items INTO ref_list select_tail    { $$ = statement(1, delim("SELECT", $1, $2), delim("INTO", $3, written($4)), $5); }
	| SELECT top select_items select_tail              { $$ = statement(1, delim("SELECT", $1, $3), $4); }
	| SELECT_DISTINCT_ON '(' expr_list ')' select_items select_tail
		{ $$ = statement(1, delim("SELECT", $1, $5), $6); }
	;

/* the clauses after the SELECT list, as a chain of delimiters; START WITH, CONNECT BY and
   QUALIFY are delimiters named by their token text */
select_tail
	: opt_from opt_where opt_group_by opt_having       { $$ = chain(chain(chain($1, $2), $3), $4); }
	| select_tail START_WITH expr                      { $$ = chain($1, delim($2.getText().toUpperCase(), $2, $3)); }
	| select_tail SAMPLE expr_list                     { $$ = $1; }
	| select_tail WINDOW windows                       { $$ = $1; }
	| select_tail MODEL model_parts                    { $$ = $1; }
	/* Teradata EXPAND ON c AS p [BY ...]: a delimiter "EXPAND ON" holding the "AS" (BY is skipped) */
	| select_tail EXPAND_ON expr AS name               { $$ = chain($1, delim("EXPAND ON", $2, op("AS", $4, $3, $5))); }
	| select_tail EXPAND_ON expr name                  { $$ = chain($1, delim("EXPAND ON", $2, alias($3, $4))); }
	;

/* Oracle MODEL [PARTITION BY (...)] DIMENSION BY (...) MEASURES (...) RULES [options] (...):
   nothing reads it, each part is read to its closing parenthesis; option words (IGNORE NAV,
   ITERATE (n), AUTOMATIC ORDER...) are read and dropped */
model_parts
	: model_part
	| model_parts model_part
	;

model_part : PARTITION_BY paren_skip | DIMENSION paren_skip | MEASURES paren_skip | RULES | NAME | paren_skip ;

paren_skip : '(' { readUntil(41, 40); } ')' ;

/* WINDOW w AS (...): named windows, not kept */
windows
	: name AS '(' window ')'
	| windows ',' name AS '(' window ')'
	;

/* TOP n [PERCENT]: only a limit, not kept in the tree */
top
	: TOP CONST_INT
	| TOP '(' expr ')'
	| top POSTFIX
	| top WITH POSTFIX
	;

select_items
	: select_item
	| select_items ',' select_item                     { $$ = chain($1, $3); }
	;

select_item
	: expr
	| expr alias                                       { $$ = alias($1, $2); }
	| expr AS alias                                    { $$ = op("AS", $2, $1, $3); }
	| expr NAMED alias                                 { $$ = op("AS", $2, $1, $3); }
	| '*'                                              { $$ = typed(CREATE_ELEMENT_NODE("*", "*", false), 77); }
	| '*' NAME '(' select_items ')'                    { $$ = typed(CREATE_ELEMENT_NODE("*", "*", false), 77); }
	| '*' EXCEPT '(' name_list ')'                     { $$ = typed(CREATE_ELEMENT_NODE("*", "*", false), 77); }
	| name_ref '.' '*'                                 { $$ = typed(dot($1, CREATE_ELEMENT_NODE("*", "*", false)), 77); }
	;

alias
	: name
	| CONST_STRING                                     { $$ = CREATE_ELEMENT_NODE($1); }
	;

opt_from
	: %empty                                           { $$ = null; }
	| FROM from_items                                  { $$ = delim("FROM", $1, $2); }
	;

from_items
	: from_item
	| from_items ',' from_item                         { $$ = chain($1, $3); }
	;

from_item
	: table_item
	| from_item join_item                              { $$ = chain($1, $2); }
	;

join_item
	: JOIN table_item                                  { $$ = $2; }
	| LATERAL lateral                                  { $$ = $2; }
	| JOIN table_item ON expr                          { $$ = chain($2, delim("ON", $3, $4)); }
	| JOIN table_item USING '(' expr_list ')'          { $$ = chain($2, delim("USING", $3, $5)); }
	;

table_item
	: name_ref opt_alias                               { $$ = $2 == null ? typed($1, 75) : alias(typed($1, 75), typed($2, 75)); }
	| name_ref AS alias                                { $$ = op("AS", $2, typed($1, 75), typed($3, 75)); }
	| subquery opt_alias                               { $$ = $2 == null ? $1 : alias($1, typed($2, 75)); }
	| subquery AS alias                                { $$ = op("AS", $2, $1, typed($3, 75)); }
	| subquery AS alias '(' name_list ')'              { $$ = op("AS", $2, derived($1, $5), typed($3, 75)); }
	/* Teradata FOREIGN TABLE (query)@server: the query read as a sub-query */
	| FOREIGN subquery POSTFIX_AT name_ref opt_alias   { $$ = $5 == null ? $2 : alias($2, typed($5, 75)); }
	| FOREIGN subquery POSTFIX_AT name_ref AS alias    { $$ = op("AS", $5, $2, typed($6, 75)); }
	| table_item WITH_HINT '(' expr_list ')'           { $$ = $1; }
	| name_ref POSTFIX_AT name_ref opt_alias           { $$ = $4 == null ? typed($1, 75) : alias(typed($1, 75), typed($4, 75)); }
	| RESERVED opt_alias                               { $$ = $2 == null ? typed(CREATE_ELEMENT_NODE($1), 75) : alias(typed(CREATE_ELEMENT_NODE($1), 75), typed($2, 75)); }
	| func_call opt_alias                              { $$ = $2 == null ? $1 : alias($1, typed($2, 75)); }
	| func_call AS alias                               { $$ = op("AS", $2, $1, typed($3, 75)); }
	/* SAS pass-through CONNECTION TO x (query) alias; Spark files format.`path` */
	| CONNECTION subquery pivot_alias                  { $$ = $3 == null ? $2 : alias($2, typed($3, 75)); }
	| FILE_FORMAT '.' name opt_alias                   { $$ = $4 == null ? typed(dot(CREATE_ELEMENT_NODE($1), $3), 75) : alias(typed(dot(CREATE_ELEMENT_NODE($1), $3), 75), typed($4, 75)); }
	| func_call AS name '(' column_defs ')'            { $$ = aliased(statement(34, CREATE_QUERY_NODE(null, delim("COLUMNS", $4, $5), null), $1), $3); }
	| LATERAL lateral                                  { $$ = $2; }
	| XMLTABLE '(' arg PASSING expr_list COLUMNS column_defs ')' pivot_alias
		{ $$ = aliased(statement(34, CREATE_QUERY_NODE(null, delim("COLUMNS", $6, $7), null), call(CREATE_OPERATION_NODE($1, "XMLTABLE"), chain($3, $5))), $9); }
	| JSON_TABLE '(' expr_list COLUMNS '(' column_defs ')' ')' pivot_alias
		{ $$ = aliased(statement(34, CREATE_QUERY_NODE(null, delim("COLUMNS", $4, $6), null), call(CREATE_OPERATION_NODE($1, "JSON_TABLE"), $3)), $9); }
	| TABLE '(' td_table_function RETURNS opt_table_def ')' AS name
		{ $$ = aliased(statement(34, CREATE_QUERY_NODE(null, $5, null), $3), $8); }
	| stage opt_alias                                  { $$ = $2 == null ? $1 : alias($1, typed($2, 75)); }
	| stage '(' expr_list ')' opt_alias                { $$ = $5 == null ? $1 : alias($1, typed($5, 75)); }
	| name_ref name '(' expr_list ')' opt_alias        { $$ = $6 == null ? typed($1, 75) : alias(typed($1, 75), typed($6, 75)); }
	| XMLTABLE '(' opt_args ')' xml_columns pivot_alias
		{ $$ = aliased(statement(34, CREATE_QUERY_NODE(null, delim("COLUMNS", $1, $5), null), call(CREATE_OPERATION_NODE($1, "OPENXML"), $3)), $6); }
	| table_item PIVOT '(' select_items FOR name_ref IN '(' select_items ')' ')' pivot_alias
		{ $$ = pivot($2, $1, $4, $5, typed($6, 77), $7, $9, $12); }
	| table_item UNPIVOT '(' name FOR name IN '(' name_list ')' ')' pivot_alias
		{ $$ = unpivot($2, $1, $4, $5, $6, $7, typed($9, 77), $12); }
	;

/* OPENXML: a type 34 statement whose query node lists the columns (WITH (...), else the default
   edge table) and whose operation is the call */
xml_columns
	: %empty %prec RETURN                              { $$ = getXmlColumns(); }
	| WITH_HINT '(' column_defs ')'                    { $$ = $3; }
	;

/* LATERAL [VIEW] f(x) [alias [AS columns]] (see lateral()) */
lateral
	: func_call opt_alias                              { $$ = lateral($1, $2, null, null); }
	| func_call name AS name_list %prec DML            { $$ = lateral($1, $2, $3, $4); }
	| subquery pivot_alias                             { $$ = $2 == null ? $1 : alias($1, typed($2, 75)); }
	;

/* Teradata TABLE (f(...) RETURNS (columns)) AS alias */
td_table_function
	: func_call
	| STRTOK_SPLIT_TO_TABLE '(' opt_args ')'           { $$ = call(CREATE_OPERATION_NODE($1), $3); }
	;

opt_alias
	: %empty                                           { $$ = null; }
	| name
	;

pivot_alias
	: opt_alias
	| AS alias                                         { $$ = $2; }
	;

opt_where
	: %empty                                           { $$ = null; }
	| WHERE expr                                       { $$ = delim("WHERE", $1, $2); }
	| WHERE_BI expr                                    { $$ = delim("WHERE", $1, $2); }
	;

opt_group_by
	: %empty                                           { $$ = null; }
	| GROUP_BY group_items                             { $$ = delim("GROUP BY", $1, $2); }
	| GROUP_BY group_items GROUPING_SETS '(' group_items ')'
		{ $$ = delim("GROUP BY", $1, $2); }
	;

/* GROUP BY ROLLUP (a, b) and GROUPING SETS ((a), (b)): a parenthesised list is a delimiter "LIST" */
group_items
	: group_item
	| group_items ',' group_item                       { $$ = chain($1, $3); }
	;

group_item
	: expr %prec RETURN
	| '(' group_item ',' group_items ')'               { $$ = delim("LIST", $1, chain($2, $4)); }
	| '(' ')'                                          { $$ = delim("LIST", $1, null); }
	;

opt_having
	: %empty                                           { $$ = null; }
	| HAVING expr                                      { $$ = delim("HAVING", $1, $2); }
	;

/* ORDER BY, then query options (hints such as OPTION (...), MAXDOP n, FOR UPDATE OF), which are
   recorded as extra options */
query_tail
	: opt_order_by
	| query_tail SELECT_OPTION                         { $$ = $1; addExtraOption($2.getText()); }
	| query_tail FOR_JSON                              { $$ = $1; }
	| query_tail SELECT_OPTION name_refs               { $$ = $1; addExtraOption($2.getText()); }
	| query_tail SELECT_OPTION_PAREN '(' { $<MIRToken>$ = readUntil(41, 40); } ')'
		{ $$ = $1; addExtraOption($2.getText() + "(" + ($<MIRToken>4 == null ? "" : $<MIRToken>4.getOriginalText().trim()) + ")"); }
	;

opt_order_by
	: %empty                                           { $$ = null; }
	| ORDER_BY order_items                             { $$ = delim("ORDER BY", $1, $2); }
	| ORDER_BY order_items NAME NAME                   { $$ = delim("ORDER BY", $1, $2); } /* NULLS FIRST|LAST, no entry */
	| ORDER_BY order_items ORDER_BY order_items        { $$ = delim("ORDER BY", $1, chain($2, $4)); }
	| ORDER_BY order_items OFFSET aexpr ROWS %prec RETURN
		{ $$ = delim("ORDER BY", $1, $2); }
	| ORDER_BY order_items OFFSET aexpr ROWS FETCH aexpr ROWS
		{ $$ = delim("ORDER BY", $1, $2); }
	;

order_items
	: order_item
	| order_items ',' order_item                       { $$ = chain($1, $3); }
	;

order_item
	: expr
	| expr POSTFIX                                     { $$ = $1; }
	;

cte_list
	: cte
	| cte_list ',' cte                                 { $$ = chain($1, $3); }
	;

cte
	: name AS subquery
		{ $$ = CREATE_QUERY_NODE(typed($1, 75), null, $3); }
	| name '(' name_list ')' AS subquery
		{ $$ = CREATE_QUERY_NODE(typed($1, 75), delim("COLUMNS", $2, $3), $6); }
	;

/* ---------------------------------------------------------------- expressions */

expr
	: expr OR expr                                     { $$ = op($2.getText().toUpperCase(), $2, $1, $3); }
	| expr AND expr                                    { $$ = op($2.getText().toUpperCase(), $2, $1, $3); }
	| NOT expr                                         { $$ = unary("NOT", $1, $2); }
	| pred
	/* Java, SSIS c ? a : b and BASIC IF c THEN a ELSE b (no END): the operation IF (c, a, b) */
	| expr '?' expr ':' expr                           { $$ = add(CREATE_OPERATION_NODE($2, "IF"), $1, $3, $5); }
	| IF_EXPR expr THEN expr formula_elseifs ELSE expr %prec ELSE
		{ $$ = add(CREATE_OPERATION_NODE($1, "IF"), chain(chain(chain($2, $4), $5), $7)); }
	;

pred
	: aexpr
	| aexpr opt_not BETWEEN aexpr AND aexpr            { $$ = op($2 == null ? "BETWEEN" : "NOT BETWEEN", $3, $1, op("AND", $5, $4, $6)); }
	| aexpr opt_not LIKE aexpr                         { $$ = op($2 == null ? $3.getText().toUpperCase() : "NOT " + $3.getText().toUpperCase(), $3, $1, $4); }
	| aexpr opt_not LIKE_HIVE_ILIKE aexpr              { $$ = op($2 == null ? "ILIKE" : "NOT ILIKE", $3, $1, $4); }
	| aexpr opt_not IN in_rhs                          { $$ = op($2 == null ? "IN" : "NOT IN", $3, $1, $4); }
	| aexpr IS aexpr                                   { $$ = op($2.getText().toUpperCase(), $2, $1, $3); }
	| EXISTS subquery                                  { $$ = unary("EXISTS", $1, $2); }
	| '(' expr ',' expr_list ')' opt_not IN in_rhs     { $$ = op($6 == null ? "IN" : "NOT IN", $7, delim("LIST", $1, chain($2, $4)), $8); }
	;

opt_not
	: %empty                                           { $$ = null; }
	| NOT
	;

/* MySQL GROUP_CONCAT(... SEPARATOR ',') */
opt_separator : %empty | NAME CONST_STRING ;

/* Teradata: a data type conversion a (INTEGER, FORMAT '9') keeps only the type */
opt_attr : %empty | ',' DATATYPE_ATTR ;

in_rhs
	: subquery                                         { $$ = $1; }
	| '(' expr_list ')'                                { $$ = delim("LIST", $1, $2); }
	| '(' expr semi_list ')'                           { $$ = delim("LIST", $1, chain($2, $3)); }
	| '{' expr_list '}'                                { $$ = delim("LIST", $1, $2); }
	| name_ref                                         { $$ = typed($1, 77); }
	| func_call
	;

aexpr
	: aexpr cmp_op aexpr %prec '='                     { $$ = op($2.getText(), $2, $1, $3); }
	| aexpr add_op aexpr %prec '+'                     { $$ = op($2.getText(), $2, $1, $3); }
	| aexpr mul_op aexpr %prec '*'                     { $$ = op($2.getText(), $2, $1, $3); }
	| aexpr '|' aexpr                                  { $$ = op("|", $2, $1, $3); }
	| aexpr '&' aexpr                                  { $$ = op("&", $2, $1, $3); }
	| aexpr '^' aexpr                                  { $$ = op("^", $2, $1, $3); }
	| aexpr OPERATOR aexpr                             { $$ = op($2.getText(), $2, $1, $3); }
	| aexpr JSON_PATH_OP aexpr                         { $$ = op(":", $2, $1, $3); }
	| aexpr CAST_OP type_name                          { $$ = add(CREATE_OPERATION_NODE($2, "CAST"), $1, CREATE_CONSTANT_NODE($3)); }
	| aexpr CAST_OP type_name '[' ']'                  { $$ = add(CREATE_OPERATION_NODE($2, "CAST"), $1, CREATE_CONSTANT_NODE($3.getText() + "[]", $3.getOriginalText() + "[]")); }
	| aexpr TIME_ZONE aexpr                            { $$ = op("AT TIME ZONE", $2, $1, $3); }
	| '-' aexpr %prec UMINUS                           { $$ = unary("-", $1, $2); }
	| '+' aexpr %prec UMINUS                           { $$ = unary("+", $1, $2); }
	| '~' aexpr                                        { $$ = unary("~", $1, $2); }
	| UNARY_OP aexpr                                   { $$ = unary($1.getText(), $1, $2); }
	| PREFIX aexpr                                     { $$ = unary($1.getText().toUpperCase(), $1, $2); }
	/* Java and SSIS casts (type) x: CAST (x, type) */
	| '(' data_type ')' aexpr %prec UMINUS             { $$ = add(CREATE_OPERATION_NODE($1, "CAST"), $4, CREATE_CONSTANT_NODE($2)); }
	| DATATYPE_EX add_op aexpr %prec '+'               { $$ = op($2.getText(), $2, CREATE_CONSTANT_NODE($1), $3); }
	| PREFIX '(' expr ',' expr_list ')'                { $$ = unary($1.getText().toUpperCase(), $1, delim("LIST", $2, chain($3, $5))); }
	| primary
	;

cmp_op : '=' | '<' | '>' | BINOP ;
add_op : '+' | '-' ;
mul_op : '*' | '/' | '%' | DIV ;

primary
	: literal
	| name_ref                                         { $$ = typed($1, nameType($1)); }
	| '$' CONST_INT                                    { $$ = typed(CREATE_ELEMENT_NODE("$" + $2.getText(), "$" + $2.getOriginalText(), false), 77); }
	| JSON_PATH_OP name                                { $$ = $2; }
	| '$' name                                         { $$ = CREATE_ELEMENT_NODE("$" + $2.getName(), "$" + $2.getOriginalText(), false); }
	| '?'                                              { $$ = CREATE_CONSTANT_NODE($1); }
	| '[' opt_args ']'                                 { $$ = call(CREATE_OPERATION_NODE($1, "ARRAY"), $2); }
	/* SSIS @[Ns::v] and NULL(type); Java i++ (an operator with only a left operand), Integer.MAX_VALUE */
	| '@' QUOTED_NAME                                  { $$ = typed(CREATE_ELEMENT_NODE($2), 77); }
	| primary UNARY_OP                                 { $$ = op($2.getText(), $2, $1, null); }
	| CONST_STRING METHOD '(' opt_args ')'             { $$ = op(".", $2, CREATE_CONSTANT_NODE($1), call(function(method($2)), $4)); }
	| '(' expr ')' METHOD '(' opt_args ')'             { $$ = op(".", $4, $2, call(function(method($4)), $6)); }
	| METHOD '(' opt_args ')'                          { $$ = call(CREATE_OPERATION_NODE($1), $3); }
	| NULL '(' data_type ')'                           { $$ = add(CREATE_OPERATION_NODE($1, "NULL"), CREATE_CONSTANT_NODE($3)); }
	| DATATYPE '.' name                                { $$ = typed(dot(CREATE_ELEMENT_NODE($1), $3), 77); }
	| DATATYPE '.' CONST_BOOL                          { $$ = CREATE_CONSTANT_NODE($1.getText() + "." + $3.getText(), $1.getOriginalText() + "." + $3.getOriginalText()); }
	| func_call
	| func_call WITHIN_GROUP '(' ORDER_BY order_items ')'
		{ $$ = $1; }
	| func_call WITHIN_GROUP '(' ORDER_BY order_items ')' OVER window ')'
		{ $$ = op("OVER", $7, $1, $8); }
	| func_call WITHIN_GROUP '(' ORDER_BY order_items ')' OVER '(' window ')'
		{ $$ = op("OVER", $7, $1, $9); }
	| '&' name                                         { $$ = CREATE_CONSTANT_NODE("&" + $2.getName(), "&" + $2.getOriginalText()); }
	| func_call OVER window ')'                        { $$ = op("OVER", $2, $1, $3); }
	| func_call FILTER '(' WHERE expr ')'              { $$ = $1; }
	| func_call FILTER '(' WHERE expr ')' OVER window ')'
		{ $$ = op("OVER", $7, $1, $8); }
	| RESERVED '[' opt_args ']'                        { $$ = add(CREATE_OPERATION_NODE($1), $3); }
	| name_ref '[' expr ']'                            { $$ = op("[", $2, typed($1, 77), $3); }
	| func_call '[' expr ']'                           { $$ = op("[", $2, $1, $3); }
	/* BASIC substring x[start, length]: the index is a delimiter "LIST" */
	| name_ref '[' expr ',' expr_list ']'              { $$ = op("[", $2, typed($1, 77), delim("LIST", $2, chain($3, $5))); }
	| func_call OVER '(' window ')'                    { $$ = op("OVER", $2, $1, $4); }
	| case_expr
	| if_kw '(' arg ',' arg_list ')'                   { $$ = call(CREATE_OPERATION_NODE($1, "IF"), chain($3, $5)); }
	| CAST '(' expr AS type_name ')'                   { $$ = add(CREATE_OPERATION_NODE($1, "CAST"), $3, CREATE_CONSTANT_NODE($5)); }
	| CONVERT '(' data_type ',' expr_list ')'          { $$ = add(CREATE_OPERATION_NODE($1, "CONVERT"), CREATE_CONSTANT_NODE($3), $5); }
	| CONVERT '(' expr_list ')'                        { $$ = add(CREATE_OPERATION_NODE($1, "CONVERT"), $3); }
	| CAST '(' expr ',' type_name ')'                  { $$ = add(CREATE_OPERATION_NODE($1, "CAST"), $3, CREATE_CONSTANT_NODE($5)); }
	| CAST '(' expr AS DATATYPE_ATTR ')'               { $$ = add(CREATE_OPERATION_NODE($1, "CAST"), $3, CREATE_CONSTANT_NODE($5)); }
	| '(' expr ')'                                     { $$ = $2; }
	| ':' name                                         { $$ = CREATE_ELEMENT_NODE(":" + $2.getName(), ":" + $2.getOriginalText(), false); }
	| subquery                                         { $$ = $1; }
	| name_ref '(' NAMED alias ')'                     { $$ = op("AS", $3, typed($1, 77), $4); }
	| func_call '(' NAMED alias ')'                    { $$ = op("AS", $3, $1, $4); }
	| name_ref '(' DATATYPE_ATTR ')'                   { $$ = typed($1, 77); }
	| name_ref '(' data_type opt_attr ')'              { $$ = add(CREATE_OPERATION_NODE($2, "CAST"), typed($1, 77), CREATE_CONSTANT_NODE($3)); }
	| '{' expr_list '}'                                { $$ = delim("LIST", $1, $2); }
	| func_call '{' levels '}'                         { $$ = $1; }
	;

/* Qlik set analysis {<Year = {2020}>} before an aggregated expression, read and dropped */
set_modifiers
	: name '=' '{' opt_args '}'
	| set_modifiers ',' name '=' '{' opt_args '}'
	;

/* MicroStrategy metric levels {~+, Year-} are read and dropped */
levels
	: level
	| levels ',' level
	;

level
	: '~' | '~' '+' | '^' | name_ref | name_ref '+' | name_ref '-' | '!' name_ref
	;

literal
	: CONST_STRING                                     { $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_INT                                        { $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_FLOAT                                      { $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_REAL                                       { $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_DATE                                       { $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_BOOL                                       { $$ = CREATE_CONSTANT_NODE($1); }
	| NULL                                             { $$ = CREATE_CONSTANT_NODE($1); }
	| RESERVED                                         { $$ = CREATE_CONSTANT_NODE($1); }
	| DEFAULT                                          { $$ = CREATE_CONSTANT_NODE($1); }
	| DATATYPE CONST_STRING                            { $$ = CREATE_CONSTANT_NODE(text($1, $2), text($1, $2)); }
	;

func_call
	: name_ref '(' opt_args ')'                        { $$ = call(function($1), $3); }
	| name_ref '(' opt_args ORDER_BY order_items opt_separator ')'
		{ $$ = call(function($1), $3); }
	| name_ref '(' kw_query ')'
		{ $$ = $1.getName().equalsIgnoreCase("LATERAL") ? $3 : call(function($1), $3); }
	| FUNCNAME '(' opt_args ')'                        { $$ = call(CREATE_OPERATION_NODE($1), $3); }
	| INSERT_FUNC '(' opt_args ')'                     { $$ = call(CREATE_OPERATION_NODE($1), $3); }
	| INDEX '(' opt_args ')'                           { $$ = call(CREATE_OPERATION_NODE($1), $3); }
	| DATATYPE '(' cast_arg ')'                        { $$ = call(CREATE_OPERATION_NODE($1), $3); }
	| DATATYPE '(' cast_arg ',' expr_list ')'          { $$ = call(CREATE_OPERATION_NODE($1), chain($3, $5)); }
	| IF_EXPR '(' arg ',' arg_list ')'                 { $$ = call(CREATE_OPERATION_NODE($1, "IF"), chain($3, $5)); }
	| IF_EXPR '(' arg arg_sep arg_list ')'             { $$ = call(CREATE_OPERATION_NODE($1, "IF"), chain($3, $5)); }
	| IF_EXPR expr THEN expr formula_elseifs END
		{ $$ = add(CREATE_OPERATION_NODE($1, "IF"), chain(chain($2, $4), $5)); }
	| IF_EXPR expr THEN expr formula_elseifs ELSE expr END
		{ $$ = add(CREATE_OPERATION_NODE($1, "IF"), chain(chain(chain($2, $4), $5), $7)); }
	| method_call
	;

/* Java method calls "x.m(...)" (METHOD is ".m"): on a one-part name (a class, an object such as
   globalMap), one operation with the dotted name; on a qualified column (row1.name), a call or a
   string, and for the methods the rules rename (T-SQL x.query( is XML$QUERY), a "." operator
   (the receiver, the operation) */
method_call
	: name_ref METHOD '(' opt_args ')'
		{ $$ = $1.getElementNamePartCount() == 1 && $2.getText().startsWith(".") ? call(function(dot($1, method($2))), $4)
				: op(".", $2, typed($1, 77), call(function(method($2)), $4)); }
	| func_call METHOD '(' opt_args ')'                { $$ = op(".", $2, $1, call(function(method($2)), $4)); }
	| DATATYPE METHOD '(' opt_args ')'                 { $$ = call(function(dot(CREATE_ELEMENT_NODE($1), method($2))), $4); }
	;

/* the first argument of a DB2 cast function such as VARCHAR(x), DECIMAL(x, 11, 2) */
cast_arg
	: name_ref                                         { $$ = typed($1, 77); }
	| func_call
	| RESERVED                                         { $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_STRING                                     { $$ = CREATE_CONSTANT_NODE($1); }
	;

opt_args
	: %empty                                           { $$ = null; }
	| arg_list
	| '*'                                              { $$ = CREATE_CONSTANT_NODE("*", "*"); }
	| URL IS arg                                       { $$ = null; }
	;

/* FROM, FOR and ':' also separate arguments: TRIM(x FROM y), EXTRACT(YEAR FROM d), SUBSTRING(s FROM 1
   FOR 2), Tableau {FIXED a : SUM(b)} (read as FIXED (a : SUM(b))) */
arg_list
	: arg
	| arg_list ',' arg                                 { $$ = chain($1, $3); }
	| arg_list FROM arg                                { $$ = chain($1, $3); }
	| arg_list FOR arg                                 { $$ = chain($1, $3); }
	| arg_list USING arg                               { $$ = chain($1, $3); }
	| DATATYPE FROM arg                                { $$ = chain(CREATE_CONSTANT_NODE($1), $3); }
	| arg_list ':' arg                                 { $$ = chain($1, $3); }
	| arg_list arg_sep arg                             { $$ = chain($1, $3); }
	/* a Qlik file's format spec (txt, URL is [...]): the URL is read and dropped */
	| arg_list ',' URL IS arg                          { $$ = $1; }
	;

/* formula separators: ';' (Web Intelligence), BY and USING (Oracle BI aggregates and FILTER) */
arg_sep : ';' | END_STATEMENT | BY ;

/* the rest of a Web Intelligence list (a; b; c) */
semi_list
	: ';' expr                                         { $$ = $2; }
	| END_STATEMENT expr                               { $$ = $2; }
	| semi_list ';' expr                               { $$ = chain($1, $3); }
	| semi_list END_STATEMENT expr                     { $$ = chain($1, $3); }
	;

/* IF (a, b) IN ... stays the function IF */
arg
	: expr %prec RETURN
	| POSTFIX                                          { $$ = CREATE_CONSTANT_NODE($1); }
	| name ASSIGN expr                                 { $$ = op(":=", $2, $1, $3); }
	| expr POSTFIX                                     { $$ = $1; }
	| '{' '<' set_modifiers '>' '}' expr               { $$ = $6; }
	| expr AS type_name                                { $$ = op("AS", $2, $1, CREATE_CONSTANT_NODE($3)); }
	| aexpr '-' '>' expr                               { $$ = op("->", $2, $1, $4); }
	;

window
	: opt_partition opt_window_order opt_frame         { $$ = add(CREATE_DELIMITER_NODE("WINDOW", ""), $1, $2, $3); }
	;

opt_partition
	: %empty                                           { $$ = null; }
	| PARTITION_BY expr_list                           { $$ = delim("PARTITION BY", $1, $2); }
	;

opt_window_order
	: %empty                                           { $$ = null; }
	| ORDER_BY order_items                             { $$ = delim("ORDER BY", $1, $2); }
	;

opt_frame
	: %empty                                           { $$ = null; }
	| frame_kind frame_bound                           { $$ = delim($1.getText().toUpperCase(), $1, $2); }
	| frame_kind BETWEEN frame_bound AND frame_bound   { $$ = delim($1.getText().toUpperCase(), $1, chain($3, $5)); }
	;

frame_kind : ROWS | RANGE ;

frame_bound
	: aexpr
	| aexpr POSTFIX                                    { $$ = $1; }
	;

case_expr
	: CASE when_list opt_else END                      { $$ = add(CREATE_OPERATION_NODE($1, "CASE"), $2, $3); }
	| CASE aexpr when_list opt_else END                { $$ = add(CREATE_OPERATION_NODE($1, "CASE"), $2, $3, $4); }
	| CASE when_list opt_else TD_END                   { $$ = add(CREATE_OPERATION_NODE($1, "CASE"), $2, $3); }
	| CASE aexpr when_list opt_else TD_END             { $$ = add(CREATE_OPERATION_NODE($1, "CASE"), $2, $3, $4); }
	;

when_list
	: WHEN expr THEN expr                              { $$ = chain($2, $4); }
	| when_list WHEN expr THEN expr                    { $$ = chain(chain($1, $3), $5); }
	;

/* DAX VAR name = value ... RETURN: type 14 holding the assignments, then the result */
dax_vars
	: DATATYPE_EX name '=' expr                        { $$ = assign($2, $4); }
	| dax_vars DATATYPE_EX name '=' expr               { $$ = chain($1, assign($3, $5)); }
	;

/* formula IF: the operation "IF" with the conditions and values in their order; END may be
   left out */
formula_elseifs
	: %empty                                           { $$ = null; }
	| formula_elseifs ELSEIF expr THEN expr            { $$ = chain(chain($1, $3), $5); }
	;

opt_else
	: %empty                                           { $$ = null; }
	| ELSE expr                                        { $$ = $2; }
	;

/* a data type, also a name where no expression can stand */
type_name
	: data_type
	| NAME
	| type_path
	| NAME DATATYPE_ATTR                               { $$ = $1; $1.merge($2); }
	| NAME '(' CONST_INT ')'                           { $$ = $1; }
	| NAME '(' CONST_INT ',' CONST_INT ')'             { $$ = $1; }
	| NAME COMPOSITE_TYPE                              { $$ = $1; $1.merge($2); }
	| type_path DATATYPE_ATTR                          { $$ = $1; $1.merge($2); }
	| type_path COMPOSITE_TYPE                         { $$ = $1; $1.merge($2); }
	;

/* a dotted type name (Oracle pkg.t, emp.ename%TYPE): one token of the merged texts */
type_path
	: NAME '.' NAME                                    { $$ = $1; $1.merge($2); $1.merge($3); }
	| type_path '.' NAME                               { $$ = $1; $1.merge($2); $1.merge($3); }
	;

data_type
	: DATATYPE
	| DATATYPE_EX
	| SYS_REFCURSOR
	| DATATYPE '(' CONST_INT ')'                       { $$ = $1; }
	| DATATYPE '(' CONST_INT ',' CONST_INT ')'         { $$ = $1; }
	| DATATYPE '(' CONST_INT NAME ')'                  { $$ = $1; }
	| DATATYPE '(' CONST_INT DATATYPE ')'              { $$ = $1; }
	| data_type DATATYPE_ATTR
	;

expr_list
	: expr
	| expr_list ',' expr                               { $$ = chain($1, $3); }
	;

name_refs
	: name_ref                                         { $$ = $1; }
	| name_refs ',' name_ref                           { $$ = chain($1, $3); }
	;

name_list
	: name                                             { $$ = $1; }
	| name_list ',' name                               { $$ = chain($1, $3); }
	;

/* variables written by SELECT ... INTO, maybe record fields */
ref_list
	: name_ref                                         { $$ = $1; }
	| ref_list ',' name_ref                            { $$ = chain($1, $3); }
	;

/* CALL_IMPLICIT is the first word of a T-SQL batch: a procedure called with its arguments, else
   a name */
name_ref
	: name
	| CALL_IMPLICIT                                    { $$ = CREATE_ELEMENT_NODE($1); }
	| name_ref '.' name                                { $$ = dot($1, $3); }
	| name_ref '.' kw_name                             { $$ = dot($1, CREATE_ELEMENT_NODE($3.getOriginalText(), $3.getOriginalText(), false)); }
	| name_ref '.' '$' CONST_INT                       { $$ = dot($1, CREATE_ELEMENT_NODE("$" + $4.getText(), "$" + $4.getOriginalText(), false)); }
	| name_ref '.' '.' name                            { $$ = dot(dot($1, CREATE_ELEMENT_NODE("", "", false)), $4); }
	| name_ref '!' name                                { $$ = dot($1, $3); }
	;

name
	: NAME                                             { $$ = CREATE_ELEMENT_NODE($1); }
	| QUOTED_NAME                                      { $$ = CREATE_ELEMENT_NODE($1); }
	| COLNUM                                           { $$ = CREATE_ELEMENT_NODE($1); }
	| DOLLAR_EXPANSION                                 { $$ = CREATE_ELEMENT_NODE($1); }
	;

/* keywords that are names after a dot, as in `project.dataset.table` or t.date */
kw_name : TABLE | VIEW | DATATYPE | DATABASE | INDEX | FUNCTION | TYPE ;


/* ---------------------------------------------------------------- data changes */

/* INSERT: type 2, delimiter "INTO" holding a query node (table, column list, source) */
insert_stmt
	: insert_kw opt_into table_name source
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, null, $4))); }
	| insert_kw opt_into table_name columns source
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, $4, $5))); }
	| insert_kw PREFIX multi_inserts kw_query          { $$ = statement(19, $3, $4); }
	| insert_kw opt_into table_name DEFAULT VALUES
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, null, null))); }
	| insert_kw opt_into table_name PARTITION '(' expr_list ')' source
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, null, $8))); }
	/* MySQL INSERT IGNORE INTO: the word before INTO is read as a name and dropped */
	| insert_kw opt_into table_name INTO table_name source
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($5, null, $6))); }
	| insert_kw opt_into table_name INTO table_name columns source
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($5, $6, $7))); }
	| DIRECTORY CONST_STRING source
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE(null, null, $3))); }
	| insert_kw opt_into table_name SET set_list
		{ $$ = statement(2, delim("INTO", $1, setInsert($3, $4, $5))); }
	| insert_kw opt_into table_name source on_conflict
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, null, $4))); }
	| insert_kw opt_into table_name columns source on_conflict
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, $4, $5))); }
	| insert_kw opt_into table_name output_clause kw_query
		{ $$ = statement(17, statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, null, $5))), $4); }
	| insert_kw opt_into table_name columns output_clause kw_query
		{ $$ = statement(17, statement(2, delim("INTO", $1, CREATE_QUERY_NODE($3, $4, $6))), $5); }
	;

/* Oracle INSERT ALL / FIRST: a type 19 statement holding an INSERT per target (its VALUES),
   then the source query */
multi_inserts
	: multi_insert
	| multi_inserts multi_insert                       { $$ = chain($1, $2); }
	;

multi_insert
	: INTO table_name opt_columns values_core          { $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE($2, $3, $4))); }
	| WHEN expr THEN multi_insert                      { $$ = $4; }
	| ELSE multi_insert                                { $$ = $2; }
	;

/* ON CONFLICT ... DO NOTHING | DO UPDATE SET ..., ON DUPLICATE KEY UPDATE ...: not kept; a JOIN
   without ON before it takes the ON as its condition */
on_conflict
	: ON NAME NAME NAME
	| ON NAME NAME UPDATE set_list
	| ON NAME NAME UPDATE SET set_list opt_where
	| ON NAME '(' name_list ')' NAME NAME
	| ON NAME '(' name_list ')' NAME UPDATE SET set_list opt_where
	;

opt_columns
	: %empty                                           { $$ = null; }
	| columns
	;

/* T-SQL OUTPUT: the statement becomes child 0 of a type 17 statement followed by the delimiter
   "SELECT" of the output items, then the delimiter "INTO" of the target table; without INTO, the
   delimiter "OUTPUT" comes first, so that child 2 gives the result set */
output_clause
	: OUTPUT select_items                              { $$ = chain(delim("OUTPUT", $1, null), delim("SELECT", $1, $2)); }
	| OUTPUT select_items INTO table_name opt_columns  { $$ = chain(delim("SELECT", $1, $2), delim("INTO", $3, CREATE_QUERY_NODE($4, $5, null))); }
	;

/* the source of an INSERT or CREATE: a query, also a lone parenthesised one, or a call */
source
	: query
	| subquery
	| call_stmt
	;

insert_kw : INSERT | TD_INSERT ;
opt_into : %empty | INTO ;

table_name
	: name_ref                                         { $$ = typed($1, 75); }
	;

/* a written column list: columns of kind 2 */
columns
	: '(' name_list ')'                                { $$ = delim("COLUMNS", $1, written($2)); }
	;

/* VALUES: type 23, a delimiter "VALUES" then one delimiter "ROW" per row (the second child gives
   the outputs) */
values_core
	: VALUES row_list                                  { $$ = statement(23, delim("VALUES", $1, null), $2); }
	| VALUES name_ref                                  { $$ = statement(23, delim("VALUES", $1, null), delim("ROW", $1, typed($2, 77))); }
	| VALUES literal                                   { $$ = statement(23, delim("VALUES", $1, null), delim("ROW", $1, $2)); }
	;

row_list
	: '(' expr_list ')'                                { $$ = delim("ROW", $1, $2); }
	| row_list ',' '(' expr_list ')'                   { $$ = chain($1, delim("ROW", $3, $4)); }
	;

/* UPDATE: type 3, delimiters "UPDATE" (the table), "SET" ("=" operators), "FROM", "WHERE" */
update_stmt
	: UPDATE table_item SET set_list opt_from opt_where
		{ $$ = statement(3, delim("UPDATE", $1, $2), delim("SET", $3, $4), $5, $6); }
	| UPDATE table_item FROM from_items SET set_list opt_where
		{ $$ = statement(3, delim("UPDATE", $1, $2), delim("SET", $5, $6), delim("FROM", $3, $4), $7); }
	| UPDATE from_item join_item SET set_list opt_where
		{ $$ = statement(3, delim("UPDATE", $1, chain($2, $3)), delim("SET", $4, $5), $6); }
	| UPDATE top table_item SET set_list opt_from opt_where
		{ $$ = statement(3, delim("UPDATE", $1, $3), delim("SET", $4, $5), $6, $7); }
	| UPDATE table_item SET set_list output_clause opt_from opt_where
		{ $$ = statement(17, statement(3, delim("UPDATE", $1, $2), delim("SET", $3, $4), $6, $7), $5); }
	/* Oracle SET ROW = record: "SET" holds the record */
	| UPDATE table_item SET_ROW '=' expr opt_where     { $$ = statement(3, delim("UPDATE", $1, $2), delim("SET", $3, $5), $6); }
	;

set_list
	: set_item
	| set_list ',' set_item                            { $$ = chain($1, $3); }
	;

set_item
	: name_ref '=' expr                                { $$ = assign($1, $3); }
	| name_ref '=' VALUES '(' name_ref ')'             { $$ = assign($1, add(CREATE_OPERATION_NODE($3, "VALUES"), typed($5, 77))); }
	| name_ref ASSIGN expr                             { $$ = assign($1, $3); }
	| '(' name_list ')' '=' subquery                   { $$ = CREATE_OPERATOR_NODE("=", "=", delim("*", $1, written($2)), $5); }
	| '(' name_list ')' '=' '(' expr_list ')'          { $$ = CREATE_OPERATOR_NODE("=", "=", delim("*", $1, written($2)), delim("ROW", $5, $6)); }
	;

/* DELETE: type 8, delimiters "FROM" (the table), then "USING"/"FROM" sources and "WHERE" */
delete_stmt
	: DELETE FROM table_item opt_where                 { $$ = statement(8, delim("FROM", $2, $3), $4); }
	| DELETE FROM table_item USING from_items opt_where
		{ $$ = statement(8, delim("FROM", $2, $3), delim("USING", $4, $5), $6); }
	| DELETE table_item opt_where                      { $$ = statement(8, delim("FROM", $1, $2), $3); }
	| DELETE table_item FROM from_items opt_where      { $$ = statement(8, delim("DELETE", $1, $2), delim("FROM", $3, $4), $5); }
	| DELETE FROM table_item FROM from_items opt_where { $$ = statement(8, delim("DELETE", $1, $3), delim("FROM", $4, $5), $6); }
	| DELETE top FROM table_item opt_where             { $$ = statement(8, delim("FROM", $3, $4), $5); }
	| DELETE FROM table_item output_clause opt_from opt_where
		{ $$ = statement(17, statement(8, $5 == null ? delim("FROM", $2, $3) : delim("DELETE", $1, $3), $5, $6), $4); }
	| DELETE table_item output_clause opt_from opt_where
		{ $$ = statement(17, statement(8, $4 == null ? delim("FROM", $1, $2) : delim("DELETE", $1, $2), $4, $5), $3); }
	;

/* MERGE: type 18, delimiters "INTO", "USING", "ON", then the branching node "MERGE" with one
   branching node per WHEN whose child 0 is the branch statement (UPDATE, DELETE or INSERT) and
   whose delimiter "WHEN" holds the extra condition */
merge_stmt
	: MERGE opt_into table_item USING table_item ON expr merge_whens %prec RETURN
		{ $$ = merge($1, $3, $4, $5, $6, $7, $8); }
	| MERGE opt_into table_item USING table_item ON expr merge_whens output_clause
		{ $$ = statement(17, merge($1, $3, $4, $5, $6, $7, $8), $9); }
	;

merge_whens
	: merge_when
	| merge_whens merge_when                           { $$ = chain($1, $2); }
	;

merge_when
	: WHEN opt_not MATCHED opt_when_cond THEN merge_action
		{ $$ = branch($1, $6, $4); }
	;

opt_when_cond
	: %empty                                           { $$ = null; }
	| AND expr                                         { $$ = $2; }
	;

merge_action
	: UPDATE SET set_list                              { $$ = statement(3, delim("SET", $2, $3)); }
	| DELETE                                           { $$ = statement(8); }
	| insert_kw VALUES '(' expr_list ')'               { $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE(null, null, statement(1, delim("SELECT", $2, $4))))); }
	| insert_kw columns VALUES '(' expr_list ')'       { $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE(null, $2, statement(1, delim("SELECT", $3, $5))))); }
	| UPDATE SET set_list WHERE expr                   { $$ = statement(3, delim("SET", $2, $3), delim("WHERE", $4, $5)); }
	| insert_kw columns VALUES '(' expr_list ')' WHERE expr
		{ $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE(null, $2, statement(1, delim("SELECT", $3, $5), delim("WHERE", $7, $8))))); }
	| INSERT_FUNC columns VALUES '(' expr_list ')'     { $$ = statement(2, delim("INTO", $1, CREATE_QUERY_NODE(null, $2, statement(1, delim("SELECT", $3, $5))))); }
	;

/* ---------------------------------------------------------------- definitions */

/* CREATE TABLE / VIEW: type 5 with two children, the verb (its original text: CREATE..., CACHE)
   and the delimiter "TABLE" or "VIEW" (original text: the whole keyword phrase, such as GLOBAL
   TEMPORARY TABLE) holding a query node (name, column list, AS query) */
create_stmt
	: CREATE table_kw table_name opt_table_def opt_table_options opt_as_query opt_with_data
		{ $$ = statement(5, delim("CREATE", $1, null), delim($2.getText().toUpperCase().endsWith("VIEW") ? "VIEW" : "TABLE", $2, CREATE_QUERY_NODE($3, $4, $6))); }
	| CREATE OR NAME table_kw table_name opt_table_def opt_table_options opt_as_query
		{ $$ = statement(5, delim("CREATE", $1, null), delim($4.getText().toUpperCase().endsWith("VIEW") ? "VIEW" : "TABLE", $4, CREATE_QUERY_NODE($5, $6, $8))); }
	| CREATE table_kw exists_if NOT EXISTS table_name opt_table_def opt_table_options opt_as_query
		{ $$ = statement(5, delim("CREATE", $1, null), delim($2.getText().toUpperCase().endsWith("VIEW") ? "VIEW" : "TABLE", $2, CREATE_QUERY_NODE($6, $7, $9))); }
	| CACHE TABLE table_name opt_as_query
		{ $$ = statement(5, delim("CACHE", $1, null), delim("TABLE", $2, CREATE_QUERY_NODE($3, null, $4))); }
	| CREATE routine_kw name_ref opt_params opt_returns routine_options routine_body
		{ $$ = routine($1, $2, $3, $4, $5, $7); }
	| CREATE routine_kw name_ref '(' param_list ')' routine_words RETURN expr
		{ $$ = routine($1, $2, $3, $5, null, statement(14, $9)); }
	| CREATE routine_kw name_ref '(' ')' routine_words RETURN expr
		{ $$ = routine($1, $2, $3, null, null, statement(14, $8)); }
	| CREATE SYNONYM table_name FOR table_name
		{ $$ = statement(37, delim("CREATE", $1, null), delim("SYNONYM", $2, $3), delim("FOR", $4, $5)); }
	| CREATE create_other                              { $$ = null; skipStatement(); }
	| CREATE RESERVED                                  { $$ = null; skipStatement(); }
	| CREATE OR NAME routine_kw name_ref opt_params opt_returns routine_options routine_body
		{ $$ = routine($1, $4, $5, $6, $7, $9); }
	/* data mapping (tool 28): CREATE MAPPING m AS query is a new table; CONNECTION, read to its end */
	| CREATE MAPPING table_name opt_table_def opt_table_options opt_as_query
		{ $$ = statement(5, delim("CREATE", $1, null), delim("TABLE", $2, CREATE_QUERY_NODE($3, $4, $6))); }
	| CREATE CONNECTION                                { $$ = null; skipStatement(); }
	| CREATE routine_kw name_ref WRAPPED               { $$ = null; skipUntil(true, 0, 314); }
	| CREATE EXTERNAL                                  { $$ = null; skipStatement(); }
	/* Analysis Services cube script: CREATE MEMBER m AS formula, props: as MDX's WITH MEMBER, the
	   delimiter "MEMBER" holding "AS" (the formula, the new member), then the properties' "=" */
	| CREATE MEMBER name_ref AS expr member_props      { $$ = member($2, $3, $4.getOriginalText(), $5, $6); }
	/* a word before TABLE or VIEW (Spark STREAMING TABLE, MATERIALIZED VIEW) belongs to the keyword phrase */
	| CREATE NAME table_kw table_name opt_table_def opt_table_options opt_as_query
		{ $$ = statement(5, delim("CREATE", $1, null), add(CREATE_DELIMITER_NODE($3.getText().toUpperCase().endsWith("VIEW") ? "VIEW" : "TABLE",
				text($2, $3)), CREATE_QUERY_NODE($4, $5, $7))); }
	| CREATE NAME { createName($2); } opt_package
		{ $$ = $4; }
	;

/* the properties after an Analysis Services member's formula: , FORMAT_STRING = "0.0", VISIBLE = 1 */
member_props
	: %empty                                           { $$ = null; }
	| member_props ',' name '=' expr                   { $$ = chain($1, op("=", $4, $3, $5)); }
	;

/* Oracle CREATE PACKAGE [BODY]: type 19 with the delimiter "PACKAGE" (the name), the
   declarations (variables, cursors, types, routines of type 36) and the initialisation block;
   CREATE TRIGGER: its header is skipped, the BEGIN or DECLARE block of its body follows as a
   statement; any other CREATE <name> is read to its end after its name */
opt_package
	: %empty                                           { $$ = null; }
	| skipped_name                                     { $$ = null; }
	| name_ref is_as declarations package_init END     { $$ = statement(19, add(CREATE_DELIMITER_NODE("PACKAGE", ""), $1), $3, $4); }
	| NAME name_ref is_as declarations package_init END
		{ $$ = statement(19, delim("PACKAGE", $1, $2), $4, $5); }
	/* a wrapped (encoded) package is read to the end of its statement */
	| name_ref WRAPPED                                 { $$ = null; skipUntil(true, 0, 314); }
	| NAME name_ref WRAPPED                            { $$ = null; skipUntil(true, 0, 314); }
	;

/* any other CREATE <word> <x>: x was read before the skip (CREATE <word> TABLE needs it), so it
   is left for here: CREATE STAGE s, CREATE SCHEMA s, CREATE TEMP FUNCTION f (...) */
skipped_name : NAME | QUOTED_NAME | FUNCTION | PROCEDURE | INDEX ;

is_as : IS | AS ;

package_init
	: %empty                                           { $$ = null; }
	| BEGIN block                                      { $$ = statement(19, $2); }
	;

table_kw : TABLE | VIEW ;
routine_kw : FUNCTION | PROCEDURE ;
create_other : INDEX | DATABASE | TYPE | MACRO ;

/* Hive complex types ARRAY<t>, MAP<k,v>, STRUCT<name:t> */
type_args
	: type_arg
	| type_args ',' type_arg
	;

type_arg
	: type_name
	| NAME '<' type_args '>'
	| name ':' type_name
	| NAME type_name
	| NAME NAME '<' type_args '>'
	;

opt_table_def
	: %empty                                           { $$ = null; }
	| '(' column_defs ')'                              { $$ = delim("COLUMNS", $1, $2); }
	;

column_defs
	: column_def
	| column_defs ',' column_def                       { $$ = chain($1, $3); }
	;

/* a column: an element of type 77 with its data type; constraints are read and dropped */
column_def
	: name                                             { $$ = typed($1, 77); }
	| name type_name column_options                    { $$ = typed($1, 77); $1.setDataType(text($2)); }
	| name NAME '<' type_args '>' column_options       { $$ = typed($1, 77); $1.setDataType(text($2)); }
	| table_constraint                                 { $$ = null; }
	| table_constraint constraint_tail                 { $$ = null; }
	| name NAME '(' name_list ')'                      { $$ = null; }
	;
	;

column_options
	: %empty
	| column_options column_option
	;

column_option
	: NOT NULL | NULL | DEFAULT primary | KEY_CONSTRAINT | UNIQUE | OPTION
	| REFERENCES name_ref | REFERENCES name_ref '(' name_list ')' | CONSTRAINT name
	| COMPRESS | COMPRESS '(' expr_list ')'
	| NAME | AS NAME | AS NAME '(' option_words ')' | BY DEFAULT | WITH DEFAULT | RESERVED | CONST_STRING | CONST_INT | ASSIGN primary
	;

/* DB2 GENERATED ALWAYS AS IDENTITY (START WITH 1 INCREMENT BY 1) and the like, not kept */
option_words
	: %empty
	| option_words NAME | option_words CONST_INT | option_words START_WITH | option_words BY | option_words ','
	| option_words WITH
	;

table_constraint
	: KEY_CONSTRAINT '(' expr_list ')'
	| KEY_CONSTRAINT '(' expr_list ')' REFERENCES name_ref '(' name_list ')'
	| UNIQUE '(' name_list ')'
	| CONSTRAINT name table_constraint
	| UNIQUE NAME '(' name_list ')'
	| UNIQUE NAME NAME '(' name_list ')'
	| INDEX NAME '(' name_list ')'
	;

/* Oracle USING INDEX ..., ENABLE and the like after a constraint, not kept */
constraint_tail
	: USING INDEX | NAME | constraint_tail NAME | constraint_tail CONST_INT | constraint_tail OPTION | constraint_tail QUOTED_NAME
	;

/* options of a new table or view, read and dropped */
opt_table_options
	: %empty
	| opt_table_options OPTION
	| opt_table_options ROUTINE_OPTION
	| opt_table_options WITH ROUTINE_OPTION
	| opt_table_options TBLPROPERTIES '(' table_props ')'
	/* Spark USING format, OPTIONS (k 'v'), COMMENT 'x' */
	| opt_table_options USING FILE_FORMAT
	| opt_table_options USING NAME
	| opt_table_options NAME CONST_STRING
	| opt_table_options COMMENT CONST_STRING
	| opt_table_options PARTITION_BY '(' column_defs ')'
	| opt_table_options LOCATION CONST_STRING
	| opt_table_options NAME INDEX '(' name_list ')'
	| opt_table_options PARTITION_BY func_call
	| opt_table_options NAME BY name_list
	| opt_table_options NAME '(' expr_list ')'
	| opt_table_options WITH '(' expr_list ')'
	/* T-SQL external table: WITH (DATA_SOURCE = s, LOCATION = '...', FILE_FORMAT = f) */
	| opt_table_options WITH_HINT '(' external_option paren_rest
	| opt_table_options WITH NAME '=' primary
	| opt_table_options AND NAME '=' primary
	| opt_table_options WITH NAME ORDER_BY '(' order_items ')'
	| opt_table_options PREFIX NAME INDEX '(' name_list ')'
	| opt_table_options NAME NAME BY CONST_STRING
	| opt_table_options NAME NAME NAME BY CONST_STRING
	| opt_table_options NAME NAME NAME CONST_STRING
	| opt_table_options NAME BY CONST_STRING
	| opt_table_options PARTITION_BY NAME              { skipStatement(); }
	| opt_table_options NAME '=' primary
	| opt_table_options DEFAULT NAME '=' primary
	| opt_table_options NAME BY '(' name_list ')'
	| opt_table_options NAME BY '(' name_list ')' INTO CONST_INT NAME
	| opt_table_options ORDER_BY '(' name_list ')'
	| opt_table_options NAME ORDER_BY '(' name_list ')'
	| opt_table_options ON END_STATEMENT NAME ROWS
	| opt_table_options WITH NAME '(' expr_list ')'
	| opt_table_options NAME NAME INDEX
	| opt_table_options ON name
	| opt_table_options IN name
	| opt_table_options NOLOGGING
	| opt_table_options NAME CONST_INT
	| opt_table_options WITH_HINT '(' expr_list ')'
	| opt_table_options NAME QUOTED_NAME
	;

external_option : DATA_SOURCE | LOCATION | FILE_FORMAT ;

paren_rest : { readUntil(41, 40); } ')' ;

table_props
	: table_prop
	| table_props ',' table_prop
	;

/* Hive 'k' = 'v', Spark OPTIONS k 'v' */
table_prop
	: expr
	| name_ref literal                                 { $$ = null; }
	;

/* the source of a new table; a copied table (LIKE, CLONE) is a type 9 statement whose delimiter
   holds it */
opt_as_query
	: %empty %prec RETURN                              { $$ = null; }
	| AS source                                        { $$ = $2; }
	| LIKE table_name                                  { $$ = statement(9, delim("LIKE", $1, $2)); }
	| AS table_name                                    { $$ = statement(9, delim("AS", $1, $2)); }
	| CLONE table_name                                 { $$ = statement(9, delim("CLONE", $1, $2)); }
	;

/* Teradata WITH [NO] DATA ... ends the statement */
opt_with_data
	: %empty %prec RETURN
	| KEY_CONSTRAINT                                   { skipStatement(); }
	| with_data
	| with_data on_commit
	;

/* WITH [NO] DATA ... is skipped up to an ON COMMIT clause (Teradata reads COMMIT as END_STATEMENT) */
with_data
	: WITH NAME                                        { skipUntil(0, 383); }
	;

on_commit
	: ON END_STATEMENT NAME ROWS
	| ON NAME NAME ROWS
	| ON NAME NAME
	;

/* CREATE FUNCTION / PROCEDURE: type 36; the verb, then a delimiter "TABLE" holding a query node
   (the name, the returned columns) for a function returning a table, else a delimiter
   "FUNCTION" or "PROCEDURE" holding the name and the parameters; then the body: a delimiter
   "RETURN" holding the query of an inline table function, or the body statement */
opt_params
	: %empty                                           { $$ = null; }
	| '(' ')'                                          { $$ = null; }
	| '(' param_list ')'                               { $$ = $2; }
	| '(' ')' routine_words %prec ROUTINE_WORDS        { $$ = null; }
	| '(' param_list ')' routine_words %prec ROUTINE_WORDS
		{ $$ = $2; }
	| param_list
	;

param_list
	: param                                            { $$ = $1; }
	| param_list ',' param                             { $$ = chain($1, $3); }
	;

param
	: opt_mode name opt_mode type_name opt_default opt_out
		{ $$ = $2; $2.setDataType(text($4)); }
	;

opt_mode : %empty | IN | OUT_PARAM | INOUT | NOCOPY ;
opt_out : %empty | OUTPUT ;

opt_default
	: %empty
	| default_kw aexpr
	;

default_kw : '=' | DEFAULT | ASSIGN ;

opt_returns
	: %empty                                           { $$ = null; }
	| returns languages                                { $$ = $1; }
	;

/* what a function returns: the columns of a table, else null */
returns
	: RETURNS type_name                                { $$ = null; }
	| RETURN type_name                                 { $$ = null; }
	| RETURNS TABLE opt_table_def                      { $$ = $3 == null ? CREATE_DELIMITER_NODE("COLUMNS", "") : $3; }
	| RETURNS FUNCNAME '(' column_defs ')'             { $$ = delim("COLUMNS", $3, $4); }
	| RETURNS NAME TABLE opt_table_def                 { $$ = $4 == null ? CREATE_DELIMITER_NODE("COLUMNS", "") : $4; }
	| RETURNS NAME data_type                           { $$ = null; }
	;

/* LANGUAGE x and the like after RETURNS */
languages
	: %empty
	| languages NAME NAME
	| languages NOT NULL
	| languages NAME AS NAME
	;

routine_options
	: %empty
	| routine_options OPTION
	| routine_options ROUTINE_OPTION
	| routine_options WITH ROUTINE_OPTION
	| routine_options WITH EXECUTE_AS
	;

/* DB2 routine options after the parameters (LANGUAGE SQL, DYNAMIC RESULT SETS 1...), not kept;
   RETURN after them starts the body of a function (CREATE FUNCTION ... RETURN expr) */
routine_words
	: NAME | routine_words NAME | routine_words CONST_INT | routine_words NOT | routine_words data_type
	;

routine_body
	: AS { newStatement(); } single_stmt               { $$ = $3; }
	| block_stmt                                       { $$ = $1; }
	| AS CONST_STRING                                  { $$ = CREATE_CONSTANT_NODE($2); }
	| IS declarations BEGIN block END                  { $$ = statement(19, $2, $4); }
	| dollar_body opt_names
	| IS declarations BEGIN block exceptions END       { $$ = statement(19, $2, $4, $5); }
	| AS declarations declaration END_STATEMENT BEGIN block opt_exceptions END
		{ $$ = statement(19, chain($2, $3), $6, $7); }
	;

/* a body quoted by a name such as $$ is read as a string constant up to the same name */
dollar_body
	: AS DOLLAR_QUOTE                                  { $$ = quoted($2); }
	;

/* DROP TABLE / VIEW: type 13 with a delimiter "TABLE" holding the tables */
drop_stmt
	: DROP table_kw opt_if_exists table_names opt_names
		{ $$ = statement(13, delim("TABLE", $2, $4)); }
	| DROP drop_other                                  { $$ = null; skipStatement(); }
	| DROP EXTERNAL                                    { $$ = null; skipStatement(); }
	;

drop_other : INDEX | DATABASE | NAME | FUNCTION | PROCEDURE | SYNONYM | TYPE | MACRO ;

table_names
	: table_name                                       { $$ = $1; }
	| table_names ',' table_name                       { $$ = chain($1, $3); }
	;

opt_if_exists
	: %empty
	| exists_if EXISTS
	;

if_kw : IF | IF_STMT ;
exists_if : IF | IF_STMT | IF_EXPR ;

opt_names
	: %empty
	| opt_names NAME
	;

/* ALTER TABLE ... RENAME TO: type 31; ALTER TABLE ... SWAP WITH: type 29 with the delimiter
   "SWAP WITH"; other ALTER statements are read to their end */
alter_stmt
	: ALTER TABLE table_name rename_kw TO table_name
		{ $$ = statement(31, delim("TABLE", $2, $3), delim("RENAME", $4, $6)); }
	| rename_kw TABLE table_name TO table_name
		{ $$ = statement(31, delim("TABLE", $2, $3), delim("RENAME", $1, $5)); }
	| ALTER TABLE table_name SWAP_WITH table_name
		{ $$ = statement(29, delim("TABLE", $2, $3), delim("SWAP WITH", $4, $5)); }
	| ALTER TABLE table_name alter_other               { $$ = null; skipStatement(); }
	| ALTER TABLE table_name alter_more                { $$ = null; skipStatement(); }
	| ALTER alter_object                               { $$ = null; skipStatement(); }
	;

rename_kw : RENAME | RENAME_SF ;
alter_other : ADD | DROP | ALTER | SET | CHANGE | COLUMNS | NAME | CONSTRAINT | PARTITION | OPTION | TBLPROPERTIES ;
alter_more : MOVE | NOLOGGING | TRUNCATE | WITH ;
alter_object : VIEW | INDEX | NAME | DATABASE | FUNCTION | PROCEDURE ;

/* ---------------------------------------------------------------- calls and procedures */

/* CALL / EXEC: type 11 with the operation node as a child, or an "=" operator (status variable,
   operation); arguments without parentheses may not start with '(' */
call_stmt
	: CALL call_target                                 { $$ = statement($1.getText().equalsIgnoreCase("EVALUATE") ? 14 : 11, $2); }
	| CALL CONST_STRING                                { $$ = statement(14, typed(CREATE_ELEMENT_NODE($2), 75)); }
	| CALL dax_vars RETURN expr                        { $$ = statement(14, chain($2, $4)); }
	| CALL name '=' call_target                        { $$ = statement(11, op("=", $3, $2, $4)); }
	| EXECUTE expr opt_using                           { $$ = statement(0, $2); }
	| CALL_VECTORWISE                                  { $$ = null; skipStatement(); }
	;

call_target
	: func_call
	| name_ref                                         { $$ = function($1); }
	| name_ref exec_args                               { $$ = call(function($1), $2); }
	;


exec_args
	: exec_arg
	| exec_args ',' arg                                { $$ = chain($1, $3); }
	| exec_args ',' arg OUTPUT                         { $$ = chain($1, $3); }
	;

exec_arg
	: literal
	| name_ref                                         { $$ = typed($1, 77); }
	| name '=' expr                                    { $$ = op("=", $2, $1, $3); }
	| exec_arg OUTPUT                                  { $$ = $1; }
	| literal add_op aexpr                             { $$ = op($2.getText(), $2, $1, $3); }
	| name_ref add_op aexpr                            { $$ = op($2.getText(), $2, typed($1, 77), $3); }
	;

opt_using
	: %empty
	| opt_using INTO name_list
	| opt_using USING expr_list
	| opt_using USING '(' expr ',' expr_list ')'
	;

/* procedural statements: blocks, loops and IF are types 19 and 7 holding their statements */
proc_stmt
	: if_kw expr single_stmt %prec THEN               { $$ = statement(7, delim("IF", $1, $2), $3); }
	| if_kw expr single_stmt ELSE { newStatement(); } single_stmt
		{ $$ = statement(7, delim("IF", $1, $2), $3, delim("ELSE", $4, $6)); }
	| WHILE expr single_stmt                          { $$ = statement(19, delim("WHILE", $1, $2), $3); }
	| FOR name IN aexpr dml_stmt                       { $$ = statement(19, delim("FOR", $1, chain($2, $4)), $5); }
	| if_kw expr END_STATEMENT                         { $$ = statement(7, delim("IF", $1, $2)); }
	| DECLARE_VAR declare_items                        { $$ = statement(21, delim("DECLARE", $1, $2)); }
	| DECLARE_VAR name opt_as TABLE '(' column_defs ')'
		{ $$ = statement(21, typed($2, 75), delim("TABLE", $4, $6)); }
	| DECLARE_VAR name CURSOR FOR query                { $$ = statement(21, $2, delim("CURSOR", $3, $5)); }
	| DECLARE_VAR CURSOR name FOR query                { $$ = statement(21, $3, delim("CURSOR", $2, $5)); }
	| DECLARE_VAR EXCEPTION single_stmt                { $$ = statement(19, $3); }
	| SET NAME set_list                                { $$ = statement(3, delim("SET", $1, $3)); }
	| SET NAME name                                    { $$ = null; }
	| SET NAME literal                                 { $$ = null; }
	| DECLARE_VAR name CURSOR cursor_options FOR query { $$ = statement(21, $2, delim("CURSOR", $3, $6)); }
	| SET set_list                                     { $$ = statement(3, delim("SET", $1, $2)); }
	| RETURN %prec RETURN                              { $$ = null; }
	| SET NAME CURSOR FOR query                        { $$ = statement(21, CREATE_ELEMENT_NODE($2), delim("CURSOR", $3, $5)); }
	| SET NAME data_type default_kw expr               { MIRElementNode v = CREATE_ELEMENT_NODE($2); v.setDataType(text($3)); $$ = statement(3, delim("SET", $1, assign(v, $5))); }
	| RETURN expr                                      { $$ = statement(14, $2); }
	| RETURN kw_query                                  { $$ = statement(14, $2); }
	| RETURNS expr                                     { $$ = statement(14, $2); }
	| RETURNS %prec RETURN                             { $$ = null; }
	| skipped_proc                                     { $$ = null; skipStatement(); }
	;

/* blocks ending with END: types 19 (BEGIN, LOOP, FOR) and 7 (IF, CASE) holding their statements */
block_stmt
	: BEGIN block END                                  { $$ = statement(19, $2); }
	| BEGIN_BLOCK block END                            { $$ = statement(19, $2); }
	| DECLARE declarations BEGIN block END             { $$ = statement(19, $2, $4); }
	| BEGIN block exceptions END                       { $$ = statement(19, $2, $3); }
	| DECLARE declarations BEGIN block exceptions END  { $$ = statement(19, $2, $4, $5); }
	| if_kw expr THEN { newStatement(); } block elseifs opt_else_block END
		{ $$ = statement(7, delim("IF", $1, $2), $5, $6, $7); }
	| LOOP block END                                   { $$ = statement(19, $2); }
	| CASE_STMT case_whens opt_else_block END          { $$ = caseStatement(statement(7, $2, $3), $1); }
	| CASE_STMT aexpr case_whens opt_else_block END    { $$ = caseStatement(statement(7, delim("CASE", $1, $2), $3, $4), $1); }
	| FOR name IN aexpr LOOP block END                 { $$ = statement(19, delim("FOR", $1, chain($2, $4)), $6); }
	| FOR name AS query BEGIN_BLOCK block END          { $$ = statement(19, delim("FOR", $1, chain($2, $4)), $6); }
	| FOR name IN aexpr BEGIN_BLOCK block END          { $$ = statement(19, delim("FOR", $1, chain($2, $4)), $6); }
	| FOR name IN aexpr TO aexpr BEGIN_BLOCK block END { $$ = statement(19, delim("FOR", $1, chain(chain($2, $4), $6)), $8); }
	| BEGIN block TD_END                               { $$ = statement(19, $2); }
	| BEGIN_BLOCK block TD_END                         { $$ = statement(19, $2); }
	| FOR name AS name CURSOR FOR query BEGIN_BLOCK block END
		{ $$ = statement(19, delim("FOR", $1, chain($2, $7)), $9); }
	;

/* the body of an IF, WHILE or routine */
single_stmt
	: kw_statement
	| block_stmt                                       { $$ = $1; }
	;

skipped_proc
	: OPEN | FETCH | RAISE | EXIT | EXECUTE_AS | LABEL | SET_RECORD
	;

/* an exception section: the delimiter "EXCEPTION" of delimiters "WHEN" holding the exception
   names (elements without a type) and the statements */
opt_exceptions
	: %empty                                           { $$ = null; }
	| exceptions
	;

exceptions
	: EXCEPTION handlers                               { $$ = delim("EXCEPTION", $1, $2); }
	;

handlers
	: handler
	| handlers handler                                 { $$ = chain($1, $2); }
	;

handler
	: WHEN exception_names THEN { newStatement(); } block
		{ $$ = delim("WHEN", $1, chain($2, $5)); }
	;

exception_names
	: name_ref                                         { $$ = $1; }
	| exception_names OR name_ref                      { $$ = chain($1, $3); }
	;

cursor_options : OPTION | cursor_options OPTION ;

/* a declared type; a lone name gives way to FOR of DECLARE ... HANDLER FOR */
declared_type
	: data_type
	| NAME %prec RETURN
	| NAME '(' CONST_INT ')'                           { $$ = $1; }
	;

/* DB2 DECLARE GLOBAL TEMPORARY TABLE options (ON COMMIT PRESERVE ROWS, NOT LOGGED...) */
declare_options
	: %empty
	| declare_options ON name | declare_options IN name | declare_options NAME | declare_options ROWS | declare_options NOT
	;

opt_with_return : %empty | WITH_RETURN | WITH RETURN | WITH RETURN TO NAME | WITH NAME ;

/* DB2 DECLARE ... HANDLER FOR conditions: type 7 with the delimiter "HANDLER" (the conditions as
   elements without a type) and the handler statement */
handler_conditions
	: handler_condition                                { $$ = $1; }
	| handler_conditions ',' handler_condition         { $$ = chain($1, $3); }
	;

handler_condition
	: name
	| NOT name                                         { $$ = $2; }
	| name CONST_STRING                                { $$ = $1; }
	| name name CONST_STRING                           { $$ = $1; }
	;

block
	: open_list
	| closed_list
	;

elseifs
	: %empty                                           { $$ = null; }
	| elseifs ELSEIF expr THEN { newStatement(); } block
		{ $$ = chain($1, delim("ELSEIF", $2, chain($3, $6))); }
	;

/* CASE as a statement: type 7 with a delimiter "WHEN" (condition, statements) per branch */
case_whens
	: WHEN expr THEN { newStatement(); } block         { $$ = delim("WHEN", $1, chain($2, $5)); }
	| case_whens WHEN expr THEN { newStatement(); } block
		{ $$ = chain($1, delim("WHEN", $2, chain($3, $6))); }
	;

opt_else_block
	: %empty                                           { $$ = null; }
	| ELSE { newStatement(); } block                   { $$ = delim("ELSE", $1, $3); }
	;

/* DECLARE (not Oracle): type 21 whose last child is a delimiter: "TABLE" with the columns of a
   table variable, "CURSOR" with its query, or "DECLARE" with the variables */
declare_items
	: declare_item
	| declare_items ',' declare_item                   { $$ = chain($1, $3); }
	;

declare_item
	: name opt_as type_name opt_default                { $$ = $1; $1.setDataType(text($3)); }
	| name ALIAS FOR expr                              { $$ = $1; } /* Postgres x ALIAS FOR $1 */
	;

opt_as : %empty | AS ;

/* Oracle declarations before BEGIN: variables (elements with their data type) and cursors */
declarations
	: %empty                                           { $$ = null; }
	| declarations declaration END_STATEMENT           { $$ = chain($1, $2); }
	;

declaration
	: name opt_constant type_name opt_not_null opt_default
		{ $$ = $1; $1.setDataType(text($3)); }
	| CURSOR name IS query                             { $$ = statement(21, $2, delim("CURSOR", $1, $4)); }
	| CURSOR name '(' param_list ')' IS query          { $$ = statement(21, $2, delim("CURSOR", $1, $7)); }
	| name EXCEPTION                                   { $$ = null; }
	| PRAGMA                                           { $$ = null; }
	| func_call                                        { $$ = null; }
	| TYPE name IS RECORD '(' column_defs ')'
		{ $$ = statement(5, delim("TYPE", $1, null), delim("RECORD", $4, CREATE_QUERY_NODE(typed($2, 75), delim("COLUMNS", $5, $6), null))); }
	| TYPE name IS collection_type                     { $$ = null; }
	| routine_kw name_ref opt_params opt_returns routine_options
		{ $$ = null; }
	| routine_kw name_ref opt_params opt_returns routine_options routine_body
		{ $$ = routine($1, $1, $2, $3, $4, $6); }
	;

/* PL/SQL collection and cursor types, not kept */
collection_type
	: TABLE OF type_name opt_not_null
	| VARRAY '(' CONST_INT ')' OF type_name opt_not_null
	| REF CURSOR
	| REF CURSOR RETURN type_name
	| collection_type INDEX BY type_name
	;

opt_constant : %empty | CONSTANT ;
opt_not_null : %empty | NOT NULL ;

%%
