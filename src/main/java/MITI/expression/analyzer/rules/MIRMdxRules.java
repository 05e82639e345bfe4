package MITI.expression.analyzer.rules;

import MITI.expression.analyzer.engine.MIRParserOptions;

/**
 * Rules for MDX (database type 6). The codes are the %token numbers of
 * src/main/bison/MIRMdxParser.y, which must stay in step with them: 261 AND, 263 AS, 268 BINOP,
 * 273 CASE, 289 CONST_FLOAT, 290 CONST_INT, 291 CONST_REAL, 292 CONST_STRING, 311 ELSE, 313 END,
 * 314 END_STATEMENT, 332 FROM, 343 OTHER, 355 IS, 371 MEMBER, 377 NAME, 379 NOT, 380 NULL, 383 ON,
 * 388 OR, 404 QUOTED_NAME, 422 SELECT, 428 SET, 430 SPACE, 439 THEN, 459 WHEN, 461 WHERE, 466 WITH,
 * 501 METHOD, 502 XOR, 503 NON_EMPTY, 504 DIMENSION_PROPERTIES, 505 CELL_PROPERTIES.
 */
public class MIRMdxRules extends MIRRuleEngine {

    /**
     * A method word after a dot becomes one 501 token named by the word, so "[A].Members" is a
     * call of Members on [A] while "[A].[Members]" stays a two-part name.
     */
    MIRBisonRule[] mdxBisonRules = {
            new MIRBisonRule("< =", "<=", 268),
            new MIRBisonRule("> =", ">=", 268),
            new MIRBisonRule("< >", "<>", 268),
            new MIRBisonRule(";", "", 314),

            new MIRBisonRule("AND", "", 261),
            new MIRBisonRule("AS", "", 263),
            new MIRBisonRule("CASE", "", 273),
            new MIRBisonRule("ELSE", "", 311),
            new MIRBisonRule("END", "", 313),
            new MIRBisonRule("FROM", "", 332),
            new MIRBisonRule("IS", "", 355),
            new MIRBisonRule("MEMBER", "", 371),
            new MIRBisonRule("NOT", "", 379),
            new MIRBisonRule("NULL", "", 380),
            new MIRBisonRule("ON", "", 383),
            new MIRBisonRule("OR", "", 388),
            new MIRBisonRule("SELECT", "", 422),
            new MIRBisonRule("SET", "", 428),
            new MIRBisonRule("THEN", "", 439),
            new MIRBisonRule("WHEN", "", 459),
            new MIRBisonRule("WHERE", "", 461),
            new MIRBisonRule("WITH", "", 466),
            new MIRBisonRule("XOR", "", 502),
            new MIRBisonRule("NON EMPTY", "", 503),
            new MIRBisonRule("DIMENSION PROPERTIES", "", 504),
            new MIRBisonRule("CELL PROPERTIES", "", 505),

            new MIRBisonRule(". {MEMBERS|ALLMEMBERS|CHILDREN|PARENT|FIRSTCHILD|LASTCHILD|FIRSTSIBLING|LASTSIBLING"
                    + "|SIBLINGS|PREVMEMBER|NEXTMEMBER|CURRENTMEMBER|DEFAULTMEMBER|DATAMEMBER|UNKNOWNMEMBER"
                    + "|LEVEL|LEVELS|HIERARCHY|DIMENSION|LAG|LEAD|ITEM|NAME|UNIQUENAME|CAPTION|VALUE"
                    + "|MEMBERVALUE|PROPERTIES|ORDINAL|COUNT|CURRENT|CURRENTORDINAL}", "${2}", 501),
    };

    @Override
    protected void loadRules(MIRParserOptions parserOptions) {
        ADD_ALL_BISON_RULES(mdxBisonRules);
    }

    // The generic lexer's codes: whitespace, words, numbers, strings and quoted or [bracketed]
    // names; comments and anything else become 343, which the parser skips like whitespace.
    @Override
    protected int getBisonCode(int flexCode) {
        if (flexCode < 256) return flexCode;
        switch (flexCode) {
            case 256:
                return 430;
            case 258:
                return 377;
            case 262:
                return 289;
            case 263:
                return 290;
            case 264:
                return 291;
            case 265:
                return 292;
            case 270:
                return 404;
            default:
                return 343;
        }
    }
}
