/*
 * MDX grammar (database type 6). Tokens come from the generic lexer through MIRMdxRules, which
 * emits the codes declared here; the two must agree. Each query becomes a statement of type 1
 * with the delimiters "WITH", "SELECT", "FROM", "WHERE" and "CELL PROPERTIES".
 */
%language "Java"
%define api.parser.class {MIRMdxParser}
%define api.parser.extends {MIRBisonParser}
%define api.package {MITI.expression.analyzer.parser}
%define api.position.type {Position}
%define lex_throws {}
%define parse.error verbose
%locations

%code imports {
import MITI.expression.analyzer.engine.MIRToken;
import MITI.sdk.MIRDelimiterNode;
import MITI.sdk.MIRElementNode;
import MITI.sdk.MIRExpressionNode;
import MITI.sdk.MIROperatorNode;
import MITI.sdk.MIRStatementNode;
}

%code {
	boolean isSpaceToken(int code) {
		return code == 430 || code == 343;
	}

	private static <T extends MIRExpressionNode> T add(T parent, MIRExpressionNode... nodes) {
		for (MIRExpressionNode node : nodes)
			if (node != null)
				ADD_ALL_NODES(parent, node);
		return parent;
	}

	private static MIRDelimiterNode delimiter(String name, MIRToken token, MIRExpressionNode... nodes) {
		return add(CREATE_DELIMITER_NODE(name, token.getOriginalText()), nodes);
	}

	private static MIRExpressionNode chain(MIRExpressionNode head, MIRExpressionNode node) {
		if (head == null)
			return node;
		ADD_TO_LAST_NODE(head, node);
		return head;
	}

	private static MIROperatorNode unary(String name, MIRExpressionNode node) {
		MIROperatorNode op = CREATE_OPERATOR_NODE(name, name);
		op.addRightExpressionNode(node);
		return op;
	}

	private static MIROperatorNode binary(String name, MIRExpressionNode left, MIRExpressionNode right) {
		return CREATE_OPERATOR_NODE(name, name, left, right);
	}

	// a.b: one element, its parts joined
	private static MIRElementNode dot(MIRElementNode name, MIRElementNode part) {
		name.setName(name.getName() + ".");
		name.setOriginalText(name.getOriginalText() + ".");
		MERGE(name, part);
		return name;
	}
}

%code lexer {
	private MIRToken token;

	public int yylex() {
		do {
			token = getNextToken();
		} while (skipToken(token));
		return token.getCode() <= 0 ? EOF : token.getCode();
	}

	public Object getLVal() {
		return token;
	}

	public Position getStartPos() {
		return new Position(token.getStartLine(), token.getStartColumn());
	}

	public Position getEndPos() {
		return new Position(token.getEndLine(), token.getEndColumn());
	}

	public void yyerror(Location loc, String msg) {
		addParsingError(msg, loc.begin.getLine(), loc.begin.getColumn(), loc.end.getLine(), loc.end.getColumn());
	}
}

/* codes shared with the generic grammar keep its numbers; 501-505 are MDX only */
%token <MIRToken> AND 261 AS 263 BINOP 268 CASE 273
%token <MIRToken> CONST_FLOAT 289 CONST_INT 290 CONST_REAL 291 CONST_STRING 292
%token <MIRToken> ELSE 311 END 313 END_STATEMENT 314 FROM 332 IS 355 MEMBER 371 NAME 377
%token <MIRToken> NOT 379 NULL 380 ON 383 OR 388 QUOTED_NAME 404 SELECT 422 SET 428
%token <MIRToken> THEN 439 WHEN 459 WHERE 461 WITH 466
%token <MIRToken> METHOD 501 XOR 502 NON_EMPTY 503 DIMENSION_PROPERTIES 504 CELL_PROPERTIES 505
/* never reach the grammar: isSpaceToken drops them */
%token OTHER 343 SPACE 430

%type <MIRStatementNode> query body
%type <MIRExpressionNode> with_items with_item props axes_opt axes axis axis_set source where_opt cells_opt
%type <MIRExpressionNode> expr primary args_opt args operand_opt whens when else_opt
%type <MIRElementNode> member name_part

%left OR XOR
%left AND
%precedence NOT
%left IS
%left '=' '<' '>' BINOP
%left '+' '-'
%left '*' '/'
%precedence UMINUS
%left ':'

%%

script: statement
	| script END_STATEMENT statement
	;

statement: %empty
	| query		{ expression.addStatementNode($1); }
	/* Bison drops the tokens up to the next ';' */
	| error
	;

query: body			{ registerStatement($1, @$.begin, @$.end); $$ = $1; }
	| WITH with_items body	{ ADD_TO_PARENT($3, delimiter("WITH", $1, $2), 0); registerStatement($3, @$.begin, @$.end); $$ = $3; }
	;

body: SELECT axes_opt FROM source where_opt cells_opt
		{ $$ = add(CREATE_STATEMENT_NODE(1), delimiter("SELECT", $1, $2), delimiter("FROM", $3, $4), $5, $6); }
	;

with_items: with_item
	| with_items with_item		{ $$ = chain($1, $2); }
	;

with_item: MEMBER member AS expr props	{ $$ = add(delimiter("MEMBER", $1, binary("AS", $4, $2)), $5); }
	| SET member AS expr		{ $$ = delimiter("SET", $1, binary("AS", $4, $2)); }
	;

props: %empty			{ $$ = null; }
	| props ',' NAME '=' expr	{ $$ = chain($1, binary("=", CREATE_ELEMENT_NODE($3), $5)); }
	;

axes_opt: %empty	{ $$ = null; }
	| axes
	;

axes: axis
	| axes ',' axis		{ $$ = chain($1, $3); }
	;

axis: axis_set ON primary	{ $$ = binary("ON", $1, $3); }
	| NON_EMPTY axis_set ON primary	{ $$ = binary("ON", unary("NON EMPTY", $2), $4); }
	;

axis_set: expr
	| expr DIMENSION_PROPERTIES args	{ $$ = binary("DIMENSION PROPERTIES", $1, add(CREATE_DELIMITER_NODE("PROPERTIES", $2.getOriginalText(), ","), $3)); }
	;

source: member		{ SET_ELEMENT_NODE_TYPE($1, (short) 75); $$ = $1; }
	| '(' query ')'	{ $$ = $2; }
	;

where_opt: %empty	{ $$ = null; }
	| WHERE expr	{ $$ = delimiter("WHERE", $1, $2); }
	;

cells_opt: %empty		{ $$ = null; }
	| CELL_PROPERTIES args	{ $$ = delimiter("CELL PROPERTIES", $1, $2); }
	;

expr: expr OR expr	{ $$ = binary("OR", $1, $3); }
	| expr XOR expr		{ $$ = binary("XOR", $1, $3); }
	| expr AND expr		{ $$ = binary("AND", $1, $3); }
	| NOT expr		{ $$ = unary("NOT", $2); }
	| expr IS expr		{ $$ = binary("IS", $1, $3); }
	| expr '=' expr		{ $$ = binary("=", $1, $3); }
	| expr '<' expr		{ $$ = binary("<", $1, $3); }
	| expr '>' expr		{ $$ = binary(">", $1, $3); }
	| expr BINOP expr	{ $$ = binary($2.getText(), $1, $3); }
	| expr '+' expr		{ $$ = binary("+", $1, $3); }
	| expr '-' expr		{ $$ = binary("-", $1, $3); }
	| expr '*' expr		{ $$ = binary("*", $1, $3); }
	| expr '/' expr		{ $$ = binary("/", $1, $3); }
	| expr ':' expr		{ $$ = binary(":", $1, $3); }
	| '-' expr %prec UMINUS	{ $$ = unary("-", $2); }
	| primary
	;

primary: member		{ $$ = $1; }
	| NAME '(' args_opt ')'		{ $$ = add(CREATE_OPERATION_NODE($1), $3); }
	| primary METHOD		{ $$ = binary(".", $1, CREATE_OPERATION_NODE($2)); }
	| primary METHOD '(' args_opt ')'	{ $$ = binary(".", $1, add(CREATE_OPERATION_NODE($2), $4)); }
	| '{' args_opt '}'		{ $$ = add(CREATE_DELIMITER_NODE("{}", "{", ","), $2); }
	| '(' args ')'			{ $$ = $2.getNextExpressionNode() == null ? $2 : add(CREATE_DELIMITER_NODE("()", "(", ","), $2); }
	| CONST_INT			{ $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_FLOAT			{ $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_REAL			{ $$ = CREATE_CONSTANT_NODE($1); }
	| CONST_STRING			{ $$ = CREATE_CONSTANT_NODE($1); }
	| NULL				{ $$ = CREATE_CONSTANT_NODE($1); }
	| CASE operand_opt whens else_opt END	{ $$ = add(CREATE_OPERATION_NODE($1, "CASE"), $2, $3, $4); }
	;

operand_opt: %empty	{ $$ = null; }
	| expr
	;

whens: when
	| whens when		{ $$ = chain($1, $2); }
	;

when: WHEN expr THEN expr	{ $$ = binary("WHEN", $2, $4); }
	;

else_opt: %empty	{ $$ = null; }
	| ELSE expr	{ $$ = delimiter("ELSE", $1, $2); }
	;

args_opt: %empty	{ $$ = null; }
	| args
	;

args: expr
	| args ',' expr		{ $$ = chain($1, $3); }
	;

member: name_part
	| member '.' name_part	{ $$ = dot($1, $3); }
	;

name_part: NAME		{ $$ = CREATE_ELEMENT_NODE($1); }
	| QUOTED_NAME		{ $$ = CREATE_ELEMENT_NODE($1); }
	| '&' QUOTED_NAME	{ $$ = CREATE_ELEMENT_NODE("&" + $2.getText(), "&" + $2.getOriginalText(), true); }
	;

%%
