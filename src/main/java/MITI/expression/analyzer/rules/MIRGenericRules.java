/*
 * Builds the rule tables a rule engine receives for one parse, choosing them from the language
 * type and tool type in MIRParserOptions. Each field holds MIRBisonRule or MIRFlexRule entries; a
 * bison entry pairs a space-separated item pattern with replacement text and an integer code,
 * sometimes with a MIRParserFlags value. loadRules passes genericBisonRules, then a base table
 * chosen by language type, then dialect tables, then tool tables, to ADD_ALL_BISON_RULES and
 * ADD_ALL_FLEX_RULES. getBisonCode turns a flex code into a bison code and returns codes below 256
 * unchanged. The tables are instance fields, not static, so every instance allocates its own
 * arrays.
 */
package MITI.expression.analyzer.rules;

import MITI.expression.analyzer.engine.MIRParserFlags;
import MITI.expression.analyzer.engine.MIRParserOptions;

/**
 * Extends MIRRuleEngine by overriding loadRules and getBisonCode. The tables are package-private
 * and non-final, so code in the same package can replace any of them, and loadRules passes
 * whichever array the field holds when it runs.
 */
public class MIRGenericRules extends MIRRuleEngine {

    /**
     * Loaded for every language type and tool type, ahead of all other tables. The first eight
     * entries pair two separate operator items with their joined text, for example "= =" with
     * "==", and all eight share code 268. TRUE and FALSE share 287 and have empty replacements.
     * The last entry rewrites a Unicode escape outside ASCII to a plain comma. It uses 44, the
     * char value of ',', which is below 256, so getBisonCode would return it unchanged.
     */
    MIRBisonRule[] genericBisonRules = {
            new MIRBisonRule("= =", "==", 268),
            new MIRBisonRule("! =", "!=", 268),
            new MIRBisonRule("> =", ">=", 268),
            new MIRBisonRule("= >", "=>", 268),
            new MIRBisonRule("< =", "<=", 268),
            new MIRBisonRule("< >", "<>", 268),
            new MIRBisonRule("| |", "||", 268),
            new MIRBisonRule("& &", "&&", 268),
            new MIRBisonRule("TRUE", "", 287),
            new MIRBisonRule("FALSE", "", 287),
            new MIRBisonRule("$ <STRING>", "", 377),
            new MIRBisonRule("\uff0c", ",", 44),
    };

    /**
     * Loaded only when the language type is 8, in place of the SQL base tables. Most entries are
     * two-item patterns that start with "@", and the code depends on the word: "@ DATE" and "@
     * TIME" use 288, while "@ DAY", "@ MONTH" and "@ YEAR" use 290. "@ SYSTEM . RETURN . CODE"
     * shows that a pattern can run over several dot-separated items. AND, NOT, OR, THEN and ELSE
     * carry the same codes as in sqlBasicBisonRules (261, 379, 388, 439, 311), but IF uses 341
     * here, while sqlFullBisonRules gives it 342.
     */
    MIRBisonRule[] basicBisonRules = {
            new MIRBisonRule("@ <STRING>", "", 377),
            new MIRBisonRule("@ NULL", "", 290),
            new MIRBisonRule("@ NULL . STR", "", 292),
            new MIRBisonRule("@ DATE", "", 288),
            new MIRBisonRule("@ DAY", "", 290),
            new MIRBisonRule("@ FALSE", "", 287),
            new MIRBisonRule("@ FM", "", 292),
            new MIRBisonRule("@ IM", "", 292),
            new MIRBisonRule("@ INROWNUM", "", 290),
            new MIRBisonRule("@ OUTROWNUM", "", 290),
            new MIRBisonRule("@ LOGNAME", "", 292),
            new MIRBisonRule("@ MONTH", "", 290),
            new MIRBisonRule("@ PATH", "", 292),
            new MIRBisonRule("@ SCHEMA", "", 292),
            new MIRBisonRule("@ SM", "", 292),
            new MIRBisonRule("@ TIME", "", 288),
            new MIRBisonRule("@ TM", "", 292),
            new MIRBisonRule("@ TRUE", "", 287),
            new MIRBisonRule("@ USERNO", "", 290),
            new MIRBisonRule("@ VM", "", 292),
            new MIRBisonRule("@ WHO", "", 292),
            new MIRBisonRule("@ YEAR", "", 290),
            new MIRBisonRule("@ SYSTEM . RETURN . CODE", "", 290),
            new MIRBisonRule(":", "", 385),
            new MIRBisonRule("AND", "", 261),
            new MIRBisonRule("NOT", "", 379),
            new MIRBisonRule("OR", "", 388),
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("THEN", "", 439),
            new MIRBisonRule("ELSE", "", 311),
            new MIRBisonRule("$ $ SUBSTRING", "", 373),
    };

    /**
     * Loaded only for language type 7, again instead of the SQL base tables, and every replacement
     * here is empty. The type names from BOOLEAN to NUMBER all carry 301. A braced, bar-separated
     * list such as {INT|INTEGER} lets one entry cover both spellings. "+ +" and "- -" share 447,
     * and "!" reuses 379, the code that NOT carries in the other tables. ". <STRING> (" uses 373,
     * the same code as "$ $ SUBSTRING" in basicBisonRules and the ". QUERY (" family in
     * sqlServerBisonRules.
     */
    MIRBisonRule[] javaBisonRules = {
            new MIRBisonRule("+ +", "", 447),
            new MIRBisonRule("- -", "", 447),
            new MIRBisonRule("!", "", 379),
            new MIRBisonRule("NULL", "", 414),
            new MIRBisonRule("NEW", "", 343),
            new MIRBisonRule(". <STRING> (", "", 373),
            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("{", "", 266),
            new MIRBisonRule("}", "", 313),
            new MIRBisonRule("BOOLEAN", "", 301),
            new MIRBisonRule("BYTE", "", 301),
            new MIRBisonRule("{CHAR|CHARACTER}", "", 301),
            new MIRBisonRule("DOUBLE", "", 301),
            new MIRBisonRule("FLOAT", "", 301),
            new MIRBisonRule("{INT|INTEGER}", "", 301),
            new MIRBisonRule("LONG", "", 301),
            new MIRBisonRule("SHORT", "", 301),
            new MIRBisonRule("STRING", "", 301),
            new MIRBisonRule("NUMBER", "", 301),
    };

    /**
     * Base SQL table. loadRules passes it for every language type other than 7, 8 and 9. Tool
     * types 1, 16 and 17 also add it when the language type is 9, and tool type 28 adds it for any
     * language type. Keywords that keep their spelling repeat it as the replacement, while
     * OVERLAPS, OUT, IN OUT, USING, BY and the type names get an empty one. Single-word type names
     * use 301, multi-word and INTERVAL types use 302, the bare unit forms such as {YEAR|...} (
     * <INT> ) use 300, and interval literals use 288. ALL, DISTINCT, ANY, BOTH, LEADING and
     * TRAILING share 400.
     */
    MIRBisonRule[] sqlBasicBisonRules = {
            new MIRBisonRule("ON", "ON", 383),
            new MIRBisonRule("CASE", "CASE", 273),
            new MIRBisonRule("WHEN", "WHEN", 459),
            new MIRBisonRule("THEN", "THEN", 439),
            new MIRBisonRule("ELSE", "ELSE", 311),
            new MIRBisonRule("END", "END", 313),
            new MIRBisonRule("BETWEEN", "BETWEEN", 267),
            new MIRBisonRule("LIKE", "LIKE", 362),
            new MIRBisonRule("NULL", "NULL", 380),
            new MIRBisonRule("AND", "AND", 261),
            new MIRBisonRule("EXISTS", "EXISTS", 319),
            new MIRBisonRule("IS", "IS", 355),
            new MIRBisonRule("IS NOT", "IS NOT", 355),
            new MIRBisonRule("NOT", "NOT", 379),
            new MIRBisonRule("OR", "OR", 388),
            new MIRBisonRule("OVERLAPS", "", 268),
            new MIRBisonRule("ALL", "ALL", 400),
            new MIRBisonRule("DISTINCT", "DISTINCT", 400),
            new MIRBisonRule("ANY", "ANY", 400),
            new MIRBisonRule("BOTH", "BOTH", 400),
            new MIRBisonRule("LEADING", "LEADING", 400),
            new MIRBisonRule("TRAILING", "TRAILING", 400),

            new MIRBisonRule("PREFILTER", "PREFILTER", 397),
            new MIRBisonRule("ASC", "ASC", 397),
            new MIRBisonRule("DESC", "DESC", 397),

            new MIRBisonRule("AS", "AS", 263),
            new MIRBisonRule("FOR", "FOR", 330),
            new MIRBisonRule("FROM", "FROM", 332),
            new MIRBisonRule("IN", "IN", 347),
            new MIRBisonRule("OUT", "", 391),
            new MIRBisonRule("IN OUT", "", 353),
            new MIRBisonRule("USING", "", 455),
            new MIRBisonRule("BY", "", 269),
            new MIRBisonRule("CAST", "CAST", 275),
            new MIRBisonRule("CONVERT", "CONVERT", 294),
            new MIRBisonRule("CHAR", "", 301),
            new MIRBisonRule("CHARACTER", "", 301),
            new MIRBisonRule("CHARACTER VARYING", "", 302),
            new MIRBisonRule("DATE", "", 301),
            new MIRBisonRule("NUMBER", "", 301),
            new MIRBisonRule("NUMERIC", "", 301),
            new MIRBisonRule("DEC", "", 301),
            new MIRBisonRule("DECIMAL", "", 301),
            new MIRBisonRule("DOUBLE", "", 301),
            new MIRBisonRule("DOUBLE PRECISION", "", 302),
            new MIRBisonRule("FLOAT", "", 301),
            new MIRBisonRule("INT", "", 301),
            new MIRBisonRule("INTEGER", "", 301),
            new MIRBisonRule("LONGVARCHAR", "", 301),
            new MIRBisonRule("SMALLINT", "", 301),
            new MIRBisonRule("TIME", "", 301),
            new MIRBisonRule("TIMESTAMP", "", 301),
            new MIRBisonRule("VARCHAR", "", 301),
            new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND}", "", 302),
            new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "", 302),
            new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE} TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "", 302),
            new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "", 302),
            new MIRBisonRule("INTERVAL {YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "", 302),
            new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "", 300),
            new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE} TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "", 300),
            new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE} TO {MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "", 300),
            new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "", 300),
            new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE} ( <INT> ) TO {MONTH|DAY|HOUR|MINUTE|SECOND} ( <INT> )", "", 300),
            new MIRBisonRule("<INT> {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND}", "", 288),
            new MIRBisonRule("INTERVAL <CONST_STRING>", "", 288),
            new MIRBisonRule("INTERVAL <CONST_STRING> {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND}", "", 288),
            new MIRBisonRule("INTERVAL <CONST_STRING> {YEAR|MONTH|DAY|HOUR|MINUTE} TO {MONTH|DAY|HOUR|MINUTE|SECOND}", "", 288),

            new MIRBisonRule("OVER (", "OVER", 392),
            new MIRBisonRule("PARTITION BY", "PARTITION BY", 394),
            new MIRBisonRule("RANGE", "RANGE", 405),
            new MIRBisonRule("ROWS", "ROWS", 419),
            new MIRBisonRule("UNBOUNDED", "UNBOUNDED", 414),
            new MIRBisonRule("CURRENT ROW", "CURRENT ROW", 414),
            new MIRBisonRule("FOLLOWING", "FOLLOWING", 397),
            new MIRBisonRule("PRECEDING", "PRECEDING", 397),

            new MIRBisonRule("EXCLUDE CURRENT ROW", "", 343),
            new MIRBisonRule("EXCLUDE GROUP", "", 343),
            new MIRBisonRule("EXCLUDE TIES", "", 343),
            new MIRBisonRule("EXCLUDE NO OTHERS", "", 343),
    };

    /**
     * Loaded after sqlBasicBisonRules for the same language types unless the tool type is 7. Tool
     * type 17 with language type 9 also loads it. Variants of one clause collapse to one
     * replacement and one code. UNION ALL and UNION DISTINCT rewrite to UNION with 449. MINUS and
     * the EXCEPT forms rewrite to EXCEPT with 316. All five JOIN entries, braced lists included,
     * rewrite to JOIN with 356. "TRUNCATE" uses 444, but "TRUNCATE (" uses 377. USE is the only
     * entry here that carries MIRParserFlags.NEW_STATEMENT.
     */
    MIRBisonRule[] sqlFullBisonRules = {
            new MIRBisonRule("IF", "IF", 342),
            new MIRBisonRule("BEGIN", "BEGIN", 266),
            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("DROP", "DROP", 310),
            new MIRBisonRule("CREATE", "CREATE", 296),
            new MIRBisonRule("ALTER", "", 260),
            new MIRBisonRule("GRANT", "GRANT", 336),
            new MIRBisonRule("REVOKE", "", 417),
            new MIRBisonRule("TO", "", 442),
            new MIRBisonRule("ADD", "", 258),
            new MIRBisonRule("DATABASE", "", 298),
            new MIRBisonRule("TABLE", "TABLE", 435),
            new MIRBisonRule("VIEW", "VIEW", 458),
            new MIRBisonRule("FUNCTION", "FUNCTION", 335),
            new MIRBisonRule("PROCEDURE", "PROCEDURE", 402),
            new MIRBisonRule("INDEX", "", 348),
            new MIRBisonRule("UNIQUE INDEX", "", 348),
            new MIRBisonRule("RETURN", "RETURN", 416),
            new MIRBisonRule("CURSOR", "", 297),
            new MIRBisonRule("DEFAULT", "DEFAULT", 305),

            new MIRBisonRule("PRIMARY KEY", "", 285),
            new MIRBisonRule("PRIMARY KEY {CLUSTERED|NONCLUSTERED}", "", 285),
            new MIRBisonRule("FOREIGN KEY", "", 285),
            new MIRBisonRule("UNIQUE", "", 450),
            new MIRBisonRule("REFERENCES", "", 409),
            new MIRBisonRule("CONSTRAINT", "", 286),

            new MIRBisonRule("UNION", "UNION", 449),
            new MIRBisonRule("UNION ALL", "UNION", 449),
            new MIRBisonRule("UNION DISTINCT", "UNION", 449),
            new MIRBisonRule("EXCEPT", "EXCEPT", 316),
            new MIRBisonRule("EXCEPT ALL", "EXCEPT", 316),
            new MIRBisonRule("EXCEPT DISTINCT", "EXCEPT", 316),
            new MIRBisonRule("MINUS", "EXCEPT", 316),
            new MIRBisonRule("INTERSECT", "INTERSECT", 352),
            new MIRBisonRule("INTERSECT ALL", "INTERSECT", 352),
            new MIRBisonRule("INTERSECT DISTINCT", "INTERSECT", 352),
            new MIRBisonRule("WITH", "WITH", 466),
            new MIRBisonRule("WITH RECURSIVE", "WITH", 466),
            new MIRBisonRule("SELECT", "SELECT", 422),
            new MIRBisonRule("SELECT ALL", "SELECT", 422),
            new MIRBisonRule("SELECT DISTINCT", "SELECT", 422),
            new MIRBisonRule("WHERE", "WHERE", 461),
            new MIRBisonRule("GROUP BY", "GROUP BY", 337),
            new MIRBisonRule("HAVING", "HAVING", 339),
            new MIRBisonRule("ORDER BY", "ORDER BY", 389),
            new MIRBisonRule("INSERT", "INSERT", 349),
            new MIRBisonRule("INTO", "INTO", 354),
            new MIRBisonRule("VALUES", "VALUES", 456),
            new MIRBisonRule("UPDATE", "UPDATE", 452),
            new MIRBisonRule("SET", "SET", 428),
            new MIRBisonRule("DELETE", "DELETE", 306),
            new MIRBisonRule("PIVOT", "", 396),
            new MIRBisonRule("UNPIVOT", "", 451),
            new MIRBisonRule("MERGE", "", 372),
            new MIRBisonRule("MATCHED", "", 369),
            new MIRBisonRule("JOIN", "JOIN", 356),
            new MIRBisonRule("{CROSS|INNER|UNION|LEFT|RIGHT|FULL} JOIN", "JOIN", 356),
            new MIRBisonRule("NATURAL {INNER|UNION|LEFT|RIGHT|FULL} JOIN", "JOIN", 356),
            new MIRBisonRule("{LEFT|RIGHT|FULL} OUTER JOIN", "JOIN", 356),
            new MIRBisonRule("NATURAL {LEFT|RIGHT|FULL} OUTER JOIN", "JOIN", 356),

            new MIRBisonRule("TRUNCATE", "TRUNCATE", 444),
            new MIRBisonRule("TRUNCATE (", "TRUNCATE", 377),

            new MIRBisonRule("CALL", "CALL", 271),
            new MIRBisonRule("USE", "", 454, MIRParserFlags.NEW_STATEMENT),
    };

    /**
     * Loaded for language type 3 on top of the SQL base tables. "CREATE OR REPLACE" rewrites to
     * CREATE with 296, and "SUMMARY TABLE" rewrites to TABLE with 435, the same codes the base
     * tables give CREATE and TABLE. The NEXTVAL entries show how replacement references line up
     * with items. In "NEXTVAL FOR <STRING> . <STRING>" the items count NEXTVAL=1, FOR=2,
     * <STRING>=3, .=4 and <STRING>=5, so "${3}.${5}" names both strings with a dot between them.
     * The isolation, check-option, row-movement and lock-keeping clauses all take 343.
     */
    MIRBisonRule[] db2BisonRules = {
            new MIRBisonRule("CREATE OR REPLACE", "CREATE", 296),
            new MIRBisonRule("SUMMARY TABLE", "TABLE", 435),
            new MIRBisonRule("CONCAT", "CONCAT", 385),
            new MIRBisonRule("CURRENT DATE", "", 414),
            new MIRBisonRule("CURRENT SERVER", "", 414),
            new MIRBisonRule("CURRENT TIMESTAMP", "", 414),
            new MIRBisonRule("CURRENT USER", "", 414),
            new MIRBisonRule("FETCH FIRST <INT> ROWS ONLY", "", 343),
            new MIRBisonRule("<INT> YEARS", "", 288),
            new MIRBisonRule("<INT> MONTHS", "", 288),
            new MIRBisonRule("<INT> DAYS", "", 288),
            new MIRBisonRule("<INT> HOURS", "", 288),
            new MIRBisonRule("<INT> MINUTES", "", 288),
            new MIRBisonRule("<INT> SECONDS", "", 288),
            new MIRBisonRule("<INT> MICROSECOND", "", 288),
            new MIRBisonRule("<INT> MICROSECONDS", "", 288),
            new MIRBisonRule("TIMESTAMP (", "", 334),
            new MIRBisonRule("DATE (", "", 334),
            new MIRBisonRule("TIME (", "", 334),
            new MIRBisonRule("FOR READ ONLY", "", 343),
            new MIRBisonRule("FOR FETCH ONLY", "", 343),
            new MIRBisonRule("FOR UPDATE", "", 343),
            new MIRBisonRule("OPTIMIZE FOR <INT> ROW", "", 343),
            new MIRBisonRule("OPTIMIZE FOR <INT> ROWS", "", 343),
            new MIRBisonRule("WITH RR", "", 343),
            new MIRBisonRule("WITH RS", "", 343),
            new MIRBisonRule("WITH CS", "", 343),
            new MIRBisonRule("WITH UR", "", 343),
            new MIRBisonRule("WITH CHECK OPTION", "", 343),
            new MIRBisonRule("WITH CASCADED CHECK OPTION", "", 343),
            new MIRBisonRule("WITH LOCAL CHECK OPTION", "", 343),
            new MIRBisonRule("WITH NO ROW MOVEMENT", "", 343),
            new MIRBisonRule("WITH ROW MOVEMENT", "", 343),
            new MIRBisonRule("USE AND KEEP SHARE LOCKS", "", 343),
            new MIRBisonRule("USE AND KEEP UPDATE LOCKS", "", 343),
            new MIRBisonRule("USE AND KEEP EXCLUSIVE LOCKS", "", 343),
            new MIRBisonRule("{DAYS|MONTHS|YEARS|DAY|MONTH|YEAR|MICROSECONDS}", "", 397),
            new MIRBisonRule("TABLE (", "", 377),
            new MIRBisonRule("NEXTVAL FOR <STRING>", "${3}", 290),
            new MIRBisonRule("NEXTVAL FOR <STRING> . <STRING>", "${3}.${5}", 290),
            new MIRBisonRule("WITHIN GROUP", "", 406),
            new MIRBisonRule("ROW CHANGE {TIMESTAMP|TOKEN} FOR", "", 343),
    };

    /**
     * Shared by language types 11 and 25, which both load this table after the SQL bases.
     * Statement-level entries carry MIRParserFlags.NEW_STATEMENT: CREATE DATABASE, CREATE
     * TEMPORARY FUNCTION, SET, ANALYZE TABLE, the MSCK and REFRESH forms, DFS and the
     * ADD/DELETE/LIST file commands. FROM also carries the flag, with 333, and every other flagged
     * entry uses 344. sqlBasicBisonRules gives FROM 332 with no flag. "< = >" becomes "=" with 61,
     * the char value of '='. Several INSERT and UPSERT spellings share 349. CLUSTER BY, DISTRIBUTE
     * BY and SORT BY share 389 with ORDER BY.
     */
    MIRBisonRule[] hiveBisonRules = {
            new MIRBisonRule("CREATE OR REPLACE", "CREATE", 296),
            new MIRBisonRule("SELECT STRAIGHT_JOIN", "SELECT", 422),
            new MIRBisonRule("MERGE INTO", "", 372),
            new MIRBisonRule("DEFAULT", "", 377),
            new MIRBisonRule("CALL", "", 377),
            new MIRBisonRule("RENAME", "", 412),
            new MIRBisonRule("CHANGE", "", 277),
            new MIRBisonRule("{LEFT|RIGHT} ANTI JOIN", "", 356),
            new MIRBisonRule("TIME", "", 377),
            new MIRBisonRule("DATE <CONST_STRING>", "", 288),
            new MIRBisonRule(". <INT>", "", 289),
            new MIRBisonRule("EXTERNAL TABLE", "TABLE", 435),
            new MIRBisonRule("TEMPORARY TABLE", "", 435),
            new MIRBisonRule("CREATE DATABASE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("CASCADE", "", 343),
            new MIRBisonRule("RESTRICT", "", 343),
            new MIRBisonRule("TEMPORARY FUNCTION", "", 335),
            new MIRBisonRule("CREATE TEMPORARY FUNCTION", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("MACRO", "", 335),
            new MIRBisonRule("TEMPORARY MACRO", "", 335),
            new MIRBisonRule("INTO TABLE", "", 354),
            new MIRBisonRule("OVERWRITE INTO TABLE", "", 354),

            new MIRBisonRule("INSERT INTO TABLE", "", 349),
            new MIRBisonRule("INSERT OVERWRITE TABLE", "", 349),
            new MIRBisonRule("INSERT OVERWRITE INTO TABLE", "", 349),
            new MIRBisonRule("INSERT OVERWRITE", "", 349),
            new MIRBisonRule("UPSERT INTO", "", 349),

            new MIRBisonRule("INSERT OVERWRITE DIRECTORY", "", 308),
            new MIRBisonRule("CLUSTER BY", "", 389),
            new MIRBisonRule("DISTRIBUTE BY", "", 389),
            new MIRBisonRule("SORT BY", "", 389),
            new MIRBisonRule("GROUPING SETS", "", 338),
            new MIRBisonRule("< = >", "=", 61),
            new MIRBisonRule("RLIKE", "", 268),
            new MIRBisonRule("NOT RLIKE", "", 268),
            new MIRBisonRule("ILIKE", "", 363),
            new MIRBisonRule("REGEXP", "", 268),
            new MIRBisonRule("DIV", "", 359),
            new MIRBisonRule("ROW FORMAT DELIMITED", "", 343),
            new MIRBisonRule("FIELDS TERMINATED BY <STRING>", "", 343),
            new MIRBisonRule("FIELDS TERMINATED BY <STRING> ESCAPED BY <STRING>", "", 343),
            new MIRBisonRule("COLLECTION ITEMS TERMINATED BY <STRING>", "", 343),
            new MIRBisonRule("MAP KEYS TERMINATED BY <STRING>", "", 343),
            new MIRBisonRule("LINES TERMINATED BY <STRING>", "", 343),
            new MIRBisonRule("ROW FORMAT SERDE <STRING>", "", 343),
            new MIRBisonRule("STORED AS <STRING>", "", 343),
            new MIRBisonRule("PARTITIONED BY (", "", 394),
            new MIRBisonRule("IF EXISTS", "", 343),
            new MIRBisonRule("IF NOT EXISTS", "", 343),
            new MIRBisonRule("FORMAT <CONST_STRING>", "", 343),
            new MIRBisonRule("CURRENT_TIMESTAMP", "", 288),
            new MIRBisonRule("CURRENT_TIMESTAMP ( )", "", 288),
            new MIRBisonRule("CURRENT_DATE", "", 288),
            new MIRBisonRule("CURRENT_DATE ( )", "", 288),
            new MIRBisonRule("TABLESAMPLE ( <INT> ROWS )", "", 343),
            new MIRBisonRule("TABLESAMPLE ( <FLOAT> PERCENT )", "", 343),
            new MIRBisonRule("TABLESAMPLE ( <STRING> )", "", 343),
            new MIRBisonRule("TABLESAMPLE ( BUCKET <INT> OUT OF <INT> )", "", 343),
            new MIRBisonRule("TABLESAMPLE ( BUCKET <INT> OUT OF <INT> ON <STRING> )", "", 343),
            new MIRBisonRule("TABLESAMPLE ( BUCKET <INT> OUT OF <INT> ON RAND ( ) )", "", 343),
            new MIRBisonRule("LATERAL VIEW", "", 361),
            new MIRBisonRule("LATERAL VIEW OUTER", "", 361),
            new MIRBisonRule("COMMENT <CONST_STRING>", "", 343),
            new MIRBisonRule("SET", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("SET LOCATION <CONST_STRING>", "", 428),

            new MIRBisonRule("{ENABLE|DISABLE} NO_DROP CASCADE", "", 428),
            new MIRBisonRule("{ENABLE|DISABLE} NO_DROP", "", 428),

            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("PARTITION", "", 393),
            new MIRBisonRule("COLUMNS", "", 281),
            new MIRBisonRule("FROM", "FROM", 333, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("STORED AS INPUTFORMAT <CONST_STRING> OUTPUTFORMAT <CONST_STRING>", "", 343),
            new MIRBisonRule("TBLPROPERTIES", "", 436),
            new MIRBisonRule("LOCATION", "", 367),
            new MIRBisonRule("ANALYZE TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("MSCK TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("MSCK REPAIR TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("REFRESH TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("INVALIDATE METADATA", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("LIMIT <INT>", "", 343),
            new MIRBisonRule("IGNORE NULLS", "", 343),
            new MIRBisonRule("WITH ROLLUP", "", 343),
            new MIRBisonRule("DATE", "", 377),
            new MIRBisonRule("{ADD|DELETE|LIST} {FILE|FILES|JAR|JARS|ARCHIVE|ARCHIVES}", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("DFS", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("LOAD DATA", "", 346),
            new MIRBisonRule("LOCAL INPATH", "", 326),
            new MIRBisonRule("INPATH", "", 326),
    };

    /**
     * Loaded for tool type 24, on top of whatever tables the language type chose. TEMPORARY VIEW
     * rewrites to VIEW with 458, and CREATE OR REFRESH rewrites to CREATE with 296, matching the
     * codes sqlFullBisonRules gives VIEW and CREATE. SHOW CREATE TABLE is the only entry with
     * MIRParserFlags.NEW_STATEMENT. JSON and PARQUET share 327, EXPECT takes 285 like PRIMARY KEY
     * in the base table, and both ON VIOLATION clauses take 343.
     */
    MIRBisonRule[] sparkBisonRules = {
            new MIRBisonRule("CACHE", "", 270),
            new MIRBisonRule("OPTIONS", "", 436),
            new MIRBisonRule("SHOW CREATE TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("TEMPORARY VIEW", "VIEW", 458),
            new MIRBisonRule("CREATE OR REFRESH", "CREATE", 296),
            new MIRBisonRule("LIVE TABLE", "", 435),
            new MIRBisonRule("STREAMING LIVE TABLE", "", 435),
            new MIRBisonRule("ON VIOLATION FAIL UPDATE", "", 343),
            new MIRBisonRule("ON VIOLATION DROP ROW", "", 343),
            new MIRBisonRule("EXPECT", "", 285),
            new MIRBisonRule("JSON", "", 327),
            new MIRBisonRule("PARQUET", "", 327),
    };

    /**
     * Loaded for language types 10 and 23; type 23 then adds amazonAuroraBisonRules. There are two
     * IF entries that differ only in code, 341 against 340, and in the second carrying
     * MIRParserFlags.NEW_STATEMENT. postgresBisonRules, teradataBisonRules and snowflakeBisonRules
     * hold the same pair. CONVERT rewrites to CAST with 275, the code sqlBasicBisonRules gives
     * CAST, whereas the base table keeps CONVERT at 294. "INTERVAL CAST (" also becomes CAST with
     * 275. ": =" becomes "=" with 61. The three index-hint entries list three, two and one
     * <STRING> items.
     */
    MIRBisonRule[] mySqlBisonRules = {
            new MIRBisonRule("TEMPORARY TABLE", "", 435),
            new MIRBisonRule("NUMBER", "", 377),
            new MIRBisonRule("LIMIT <INT>", "", 343),
            new MIRBisonRule("LIMIT <INT> , <INT>", "", 343),
            new MIRBisonRule("@ <STRING>", "", 377),
            new MIRBisonRule(": =", "=", 61),
            new MIRBisonRule("USING", "", 455),
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("IF", "", 340, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("END IF", "", 313),
            new MIRBisonRule("ELSEIF", "", 312),
            new MIRBisonRule("IF EXISTS", "", 343),
            new MIRBisonRule("DECLARE", "DECLARE", 304),
            new MIRBisonRule("{USE|IGNORE|FORCE} {INDEX|KEY} ( <STRING> , <STRING> , <STRING> )", "", 343),
            new MIRBisonRule("{USE|IGNORE|FORCE} {INDEX|KEY} ( <STRING> , <STRING> )", "", 343),
            new MIRBisonRule("{USE|IGNORE|FORCE} {INDEX|KEY} ( <STRING> )", "", 343),
            new MIRBisonRule("SIGNED INTEGER", "", 301),
            new MIRBisonRule("DATETIME", "", 301),
            new MIRBisonRule("INTERVAL CAST (", "CAST", 275),
            new MIRBisonRule("{YEAR|MONTH|DAY|HOUR|MINUTE}", "", 397),
            new MIRBisonRule("INTERVAL <INT> {YEAR|MONTH|DAY|HOUR|MINUTE}", "", 288),
            new MIRBisonRule("CONVERT", "CAST", 275),
            new MIRBisonRule("LOAD DATA", "", 346),
            new MIRBisonRule("LOCAL INFILE", "", 326),
            new MIRBisonRule("INTO TABLE", "", 354),
            new MIRBisonRule("{FIELDS|COLUMNS} TERMINATED BY <CONST_STRING>", "", 343),
            new MIRBisonRule("LINES TERMINATED BY <CONST_STRING>", "", 343),
            new MIRBisonRule("CHARSET <STRING>", "", 300),
            new MIRBisonRule("CHARACTER SET <STRING>", "", 300),
    };

    /**
     * Loaded for language type 5, and for type 21, where redShiftBisonRules follows it. Operator
     * spellings fill the first part. Pairs such as "~ ~" rewrite to "~~" and keep 268. "* *"
     * becomes "**" with 94. "/ = /" becomes "/=/" with 355, the code IS carries in
     * sqlBasicBisonRules. DEC and NUMBER take 377 here instead of the 301 the base table gives
     * them. "IS NULL (" becomes ISNULL, which runs the opposite way to postgresFlexRules, where
     * ISNULL is spelled out as "IS NULL". "$ <INT>" refers to ${2}, its <INT> item. Statement
     * entries such as SET, TRUNCATE and CREATE SCHEMA carry NEW_STATEMENT with 344.
     */
    MIRBisonRule[] postgresBisonRules = {
            new MIRBisonRule("MATERIALIZED VIEW", "VIEW", 458),
            new MIRBisonRule("DEC", "", 377),
            new MIRBisonRule("NUMBER", "", 377),

            new MIRBisonRule("/ = /", "/=/", 355),
            new MIRBisonRule(": :", "::", 276),
            new MIRBisonRule("~", "", 268),
            new MIRBisonRule("! ~", "", 268),
            new MIRBisonRule("~ *", "", 268),
            new MIRBisonRule("! ~ *", "", 268),

            new MIRBisonRule("~ ~", "~~", 268),
            new MIRBisonRule("! ~ ~", "!~~", 268),
            new MIRBisonRule("~ ~ *", "", 268),
            new MIRBisonRule("! ~ ~ *", "", 268),
            new MIRBisonRule("~ =", "", 268),
            new MIRBisonRule("| /", "", 447),
            new MIRBisonRule("| | /", "", 447),
            new MIRBisonRule("! !", "", 447),
            new MIRBisonRule("@", "", 447),
            new MIRBisonRule("OPERATOR ( <STRING> . | | )", "", 385),
            new MIRBisonRule("* *", "**", 94),
            new MIRBisonRule(": =", "", 262),
            new MIRBisonRule("- >", "", 385),
            new MIRBisonRule("- > >", "", 385),
            new MIRBisonRule("# >", "", 385),
            new MIRBisonRule("# > >", "", 385),

            new MIRBisonRule("LIMIT <INT>", "", 343),
            new MIRBisonRule("OFFSET <INT>", "", 343),
            new MIRBisonRule("IS NULL (", "ISNULL", 377),
            new MIRBisonRule("NULLS {FIRST|LAST}", "", 343),
            new MIRBisonRule("SELECT DISTINCT ON (", "SELECT", 423),
            new MIRBisonRule("AT TIME ZONE", "", 440),
            new MIRBisonRule("{WITH|WITHOUT} TIME ZONE", "", 300),
            new MIRBisonRule("ARRAY", "", 414),
            new MIRBisonRule("DECLARE", "DECLARE", 304),
            new MIRBisonRule("LOOP", "", 366),
            new MIRBisonRule("END LOOP", "", 313),

            new MIRBisonRule("WHILE", "", 462),
            new MIRBisonRule("{TEMP|TEMPORARY} TABLE", "", 435),
            new MIRBisonRule("{TEMP|TEMPORARY} TABLE IF NOT EXISTS", "", 435),
            new MIRBisonRule("TABLE IF NOT EXISTS", "", 435),
            new MIRBisonRule("TABLE IF EXISTS", "TABLE", 435),
            new MIRBisonRule("COLUMN", "", 281),
            new MIRBisonRule("COLUMN IF NOT EXISTS", "", 281),
            new MIRBisonRule("COLUMN IF EXISTS", "", 281),
            new MIRBisonRule("{E|B|X} <CONST_STRING>", "", 292),
            new MIRBisonRule("IN REVERSE", "", 347),
            new MIRBisonRule("CREATE OR REPLACE", "CREATE", 296),
            new MIRBisonRule("OPEN", "", 384),
            new MIRBisonRule("PERFORM", "", 318),
            new MIRBisonRule("FETCH", "", 325),
            new MIRBisonRule("CURRENT_DATE", "", 288),
            new MIRBisonRule("CURRENT_TIMESTAMP", "", 288),
            new MIRBisonRule("CURRENT_TIMESTAMP ( <INT> )", "", 288),
            new MIRBisonRule("IS DISTINCT FROM", "", 268),
            new MIRBisonRule("IS NOT DISTINCT FROM", "", 268),
            new MIRBisonRule("WHEN IS DISTINCT FROM", "", 459),
            new MIRBisonRule("WHEN IS NOT DISTINCT FROM", "", 459),

            new MIRBisonRule("ONLY", "", 343),
            new MIRBisonRule("COMMIT ;", "", 314, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("SIMILAR TO", "", 362),
            new MIRBisonRule("WINDOW", "", 463),
            new MIRBisonRule("ILIKE", "", 362),
            new MIRBisonRule("ESCAPE <CONST_STRING>", "", 343),
            new MIRBisonRule("FILTER", "", 328),
            new MIRBisonRule("CALL", "", 377),
            new MIRBisonRule("ALIAS", "", 259),
            new MIRBisonRule("WITHIN GROUP", "", 406),
            new MIRBisonRule("PIVOT", "", 377),

            new MIRBisonRule("{INCLUDING|EXCLUDING} DEFAULTS", "", 343),
            new MIRBisonRule("WITH ORDINALITY", "", 343),

            new MIRBisonRule("INTO {TEMP|TEMPORARY}", "INTO", 354),

            new MIRBisonRule("LOCK TABLE ONLY <STRING> IN {SHARE|EXCLUSIVE} MODE NOWAIT", "", 343),
            new MIRBisonRule("LOCK TABLE ONLY <STRING> IN {ACCESS|ROW} SHARE MODE NOWAIT", "", 343),
            new MIRBisonRule("LOCK TABLE ONLY <STRING> IN {ROW|ACCESS} EXCLUSIVE MODE NOWAIT", "", 343),
            new MIRBisonRule("LOCK TABLE ONLY <STRING> IN SHARE {UPDATE|ROW} EXCLUSIVE MODE NOWAIT", "", 343),
            new MIRBisonRule("LOCK TABLE <STRING> . <STRING> IN {SHARE|EXCLUSIVE} MODE", "", 343),

            new MIRBisonRule("{OIDS|APPENDONLY} = {TRUE|FALSE}", "", 386),
            new MIRBisonRule("{COMPRESSLEVEL|FILLFACTOR} = <INT>", "", 386),
            new MIRBisonRule("ORIENTATION = {COLUMN|ROW}", "", 386),
            new MIRBisonRule("COMPRESSTYPE = {ZLIB|QUICKLZ}", "", 386),

            new MIRBisonRule("NEXT VALUE FOR <STRING>", "${4}", 290),
            new MIRBisonRule("FORMAT <CONST_STRING>", "", 300),
            new MIRBisonRule("RETURNS", "", 415),
            new MIRBisonRule("RETURNS SETOF", "", 415),
            new MIRBisonRule("RETURN NEXT", "RETURN", 416),
            new MIRBisonRule("RETURNING", "", 416),
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("IF", "", 340, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("END IF", "", 313),
            new MIRBisonRule("ELSIF", "", 312),
            new MIRBisonRule("ELSEIF", "", 312),

            new MIRBisonRule("EXECUTE", "", 318),
            new MIRBisonRule("EXCEPTION", "", 315),
            new MIRBisonRule("RAISE", "", 407),
            new MIRBisonRule("RAISE {DEBUG|LOG|INFO|NOTICE|WARNING|EXCEPTION}", "", 407),
            new MIRBisonRule("% ROWTYPE", "", 283),
            new MIRBisonRule("% TYPE", "", 300),
            new MIRBisonRule("TRUNCATE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("EXIT WHEN", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("SET", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("ALTER SEQUENCE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("COMMENT ON", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("DROP SEQUENCE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("CREATE SEQUENCE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("CREATE SCHEMA", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("DROP SCHEMA", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("ASSERT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("CREATE DOMAIN", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("CREATE EXTENSION", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("ALTER DEFAULT PRIVILEGES", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("SYS_REFCURSOR", "", 432),
            new MIRBisonRule("RECORD", "", 432),
            new MIRBisonRule("COPY", "", 295),

            new MIRBisonRule("START TRANSACTION", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("END {WORK|TRANSACTION}", "", 343),

            new MIRBisonRule("$ <INT>", "$${2}", 280),
            new MIRBisonRule("$ $", "", 377),

            new MIRBisonRule(": <STRING>", "", 377),
            new MIRBisonRule(": <CONST_STRING>", "", 292),
    };

    /**
     * Passed through ADD_ALL_FLEX_RULES together with postgresBisonRules for language types 5 and
     * 21. Each entry pairs one word with longer text: ISNULL with "IS NULL" and NOTNULL with "IS
     * NOT NULL". Unlike sqlServerFlexRules and tableauFlexRules, neither entry passes a third,
     * numeric argument.
     */
    MIRFlexRule[] postgresFlexRules = {
            new MIRFlexRule("ISNULL", "IS NULL"),
            new MIRFlexRule("NOTNULL", "IS NOT NULL"),
    };

    /**
     * Loaded for language type 1. The CREATE spellings with FORCE, OR REPLACE and OR REPLACE FORCE
     * rewrite to CREATE with 296. The EDITIONABLE view forms and MATERIALIZED VIEW rewrite to VIEW
     * with 458. "^ =" becomes "<>" with 268. IF uses 340 with no flag, unlike the 340 entries in
     * other tables, which carry NEW_STATEMENT. EXECUTE appears three ways: alone with 343 and
     * NEW_STATEMENT, and as EXECUTE IMMEDIATE, with or without "(", rewritten to EXECUTE with 318.
     * "/ <EOL>" is the only entry in the file with MIRParserFlags.NEW_LINE, and {PRO|PROMPT} is
     * the only one with a fifth argument, true.
     */
    MIRBisonRule[] oracleBisonRules = {
            new MIRBisonRule("MATERIALIZED VIEW", "VIEW", 458),
            new MIRBisonRule("{EDITIONABLE|NONEDITIONABLE|EDITIONING} VIEW", "VIEW", 458),
            new MIRBisonRule("EDITIONABLE EDITIONING VIEW", "VIEW", 458),
            new MIRBisonRule("IF", "IF", 340),
            new MIRBisonRule("TABLE (", "TABLE", 377),
            new MIRBisonRule("SELECT UNIQUE", "SELECT", 422),
            new MIRBisonRule("CREATE FORCE", "CREATE", 296),
            new MIRBisonRule("CREATE OR REPLACE", "CREATE", 296),
            new MIRBisonRule("CREATE OR REPLACE FORCE", "CREATE", 296),
            new MIRBisonRule("GLOBAL TEMPORARY TABLE", "", 435),
            new MIRBisonRule("WITH READ", "", 343),
            new MIRBisonRule("WITH READ ONLY", "", 343),
            new MIRBisonRule("WITH READ ONLY CONSTRAINT <STRING>", "", 343),
            new MIRBisonRule("WITH READ WRITE", "", 343),
            new MIRBisonRule("( + )", "", 343),
            new MIRBisonRule("START WITH", "", 431),
            new MIRBisonRule("CONNECT BY", "", 431),
            new MIRBisonRule("CONNECT BY NOCYCLE", "", 431),
            new MIRBisonRule("CONNECT_BY_ROOT", "", 400),
            new MIRBisonRule("PRIOR", "", 400),
            new MIRBisonRule("@", "@", 398),
            new MIRBisonRule("VARCHAR2", "VARCHAR", 301),
            new MIRBisonRule(": =", "", 262),
            new MIRBisonRule("* *", "", 385),
            new MIRBisonRule("^ =", "<>", 268),
            new MIRBisonRule("MEMBER OF", "", 268),
            new MIRBisonRule("NOT MEMBER OF", "", 268),

            new MIRBisonRule("MOD", "", 385),
            new MIRBisonRule("MOD (", "", 334),
            new MIRBisonRule("END IF", "", 313),
            new MIRBisonRule("ELSIF", "", 312),
            new MIRBisonRule("END CASE", "", 313),
            new MIRBisonRule("END <NAME> ;", "", 313),
            new MIRBisonRule("LOOP", "LOOP", 366),
            new MIRBisonRule("END LOOP", "", 313),
            new MIRBisonRule("END LOOP WHILE", "", 313),

            new MIRBisonRule("WHILE", "", 462),
            new MIRBisonRule("EXCEPTION", "", 315),
            new MIRBisonRule("EXECUTE", "", 343, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("EXECUTE IMMEDIATE", "EXECUTE", 318),
            new MIRBisonRule("EXECUTE IMMEDIATE (", "EXECUTE", 318),
            new MIRBisonRule("EXIT WHEN <NAME> % NOTFOUND ;", "", 343),
            new MIRBisonRule("CASE", "CASE", 274, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("GROUP BY {CUBE|ROLLUP}", "GROUP BY", 337),
            new MIRBisonRule("GROUP BY GROUPING SETS", "GROUP BY", 337),
            new MIRBisonRule("COMMIT ;", "", 314),
            new MIRBisonRule("COMMIT", "", 314, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("TYPE", "", 445),
            new MIRBisonRule("REF", "", 410),
            new MIRBisonRule("OF", "", 381),
            new MIRBisonRule("PRAGMA", "", 343),
            new MIRBisonRule("PRAGMA AUTONOMOUS_TRANSACTION", "", 399),
            new MIRBisonRule("BULK COLLECT INTO", "INTO", 354),
            new MIRBisonRule("FORALL", "FOR", 330),
            new MIRBisonRule("FOR UPDATE OF", "", 424),
            new MIRBisonRule("INT", "", 377),
            new MIRBisonRule("INDEX BY {BINARY_INTEGER|PLS_INTEGER}", "", 343),
            new MIRBisonRule("RETURNING", "", 416),
            new MIRBisonRule("MERGE INTO", "", 372),
            new MIRBisonRule("CONSTANT", "", 293),
            new MIRBisonRule("DECLARE", "", 303),

            new MIRBisonRule("ESCAPE <CONST_STRING>", "", 343),
            new MIRBisonRule("ESCAPE <NAME>", "", 343),
            new MIRBisonRule("WITH CHECK OPTION", "", 343),

            new MIRBisonRule("WRAPPED", "", 467),
            new MIRBisonRule("PIVOT {EXCLUDE|INCLUDE} NULLS", "", 396),
            new MIRBisonRule("UNPIVOT {EXCLUDE|INCLUDE} NULLS", "", 451),
            new MIRBisonRule("NULL ENABLE", "", 380),
            new MIRBisonRule("CONVERT", "", 377),
            new MIRBisonRule("USER", "", 414),
            new MIRBisonRule("CURRENT_DATE", "", 414),
            new MIRBisonRule("CURRENT_TIMESTAMP", "", 414),
            new MIRBisonRule("DBTIMEZONE", "", 414),
            new MIRBisonRule("LOCALTIMESTAMP", "", 414),
            new MIRBisonRule("SESSIONTIMEZONE", "", 414),
            new MIRBisonRule("SYSDATE", "", 414),
            new MIRBisonRule("SYSTIMESTAMP", "", 414),
            new MIRBisonRule("UID", "", 414),
            new MIRBisonRule("LEVEL", "", 414),
            new MIRBisonRule("DUAL", "", 414),
            new MIRBisonRule("ROWNUM", "", 414),
            new MIRBisonRule("RAISE", "", 407),
            new MIRBisonRule("FETCH", "", 325),

            new MIRBisonRule("FOR UPDATE", "", 343),
            new MIRBisonRule("FOR UPDATE ON", "", 431),
            new MIRBisonRule("FOR UPDATE NOWAIT", "", 343),
            new MIRBisonRule("WHERE CURRENT OF <STRING>", "", 343),
            new MIRBisonRule("SAVE EXCEPTIONS", "", 343),
            new MIRBisonRule("DATE <CONST_STRING>", "", 288),
            new MIRBisonRule("TIME <CONST_STRING>", "", 288),
            new MIRBisonRule("TIMESTAMP <CONST_STRING>", "", 288),
            new MIRBisonRule("AT TIME ZONE", "", 440),
            new MIRBisonRule("TIMESTAMP WITH LOCAL TIME ZONE", "", 302),
            new MIRBisonRule("TIMESTAMP WITH TIME ZONE", "", 302),

            new MIRBisonRule("SYSDATE ( )", "", 288),
            new MIRBisonRule("TIME", "", 377),
            new MIRBisonRule("<INT> D", "", 291),
            new MIRBisonRule("<FLOAT> D", "", 291),
            new MIRBisonRule("<REAL> D", "", 291),

            new MIRBisonRule("KEEP (", "KEEP", 406),
            new MIRBisonRule("WITHIN GROUP", "", 406),
            new MIRBisonRule("DENSE_RANK FIRST", "", 343),
            new MIRBisonRule("DENSE_RANK LAST", "", 343),
            new MIRBisonRule("ORDER SIBLINGS BY", "ORDER BY", 389),
            new MIRBisonRule("IGNORE NULLS", "", 343),
            new MIRBisonRule("NULLS FIRST", "", 343),
            new MIRBisonRule("NULLS LAST", "", 343),

            new MIRBisonRule("ON OVERFLOW TRUNCATE <CONST_STRING> {WITH|WITHOUT} COUNT", "", 343),
            new MIRBisonRule("ON OVERFLOW TRUNCATE {WITH|WITHOUT} COUNT", "", 343),
            new MIRBisonRule("ON OVERFLOW TRUNCATE", "", 343),
            new MIRBisonRule("PARTITION ( <STRING> )", "", 343),
            new MIRBisonRule("BITMAP INDEX", "", 348),

            new MIRBisonRule("% ROWTYPE", "", 283),
            new MIRBisonRule("% TYPE", "", 300),
            new MIRBisonRule("% FOUND", "", 343),
            new MIRBisonRule("% ISOPEN", "", 343),
            new MIRBisonRule("SQL % ROWCOUNT", "", 290),
            new MIRBisonRule("RECORD", "", 408),

            new MIRBisonRule("ON CONVERSION ERROR", "", 343),
            new MIRBisonRule("AUTHID {DEFINER|CURRENT_USER}", "", 343),
            new MIRBisonRule("FETCH {FIRST|NEXT} <INT> {ROW|ROWS} ONLY", "", 343),
            new MIRBisonRule("FETCH {FIRST|NEXT} <INT> {ROW|ROWS} WITH TIES", "", 343),
            new MIRBisonRule("FETCH {FIRST|NEXT} {ROW|ROWS} ONLY", "", 343),
            new MIRBisonRule("OFFSET <INT> {ROW|ROWS}", "", 343),

            new MIRBisonRule("EXIT WHEN", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("<STRING> . DELETE", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("NOCOPY", "", 403),
            new MIRBisonRule("OPEN", "", 384),
            new MIRBisonRule("CLOSE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("IN REVERSE", "", 347),
            new MIRBisonRule("< < <STRING> > >", "", 343),
            new MIRBisonRule("CREATE SYNONYM", "", 345, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("CREATE PUBLIC SYNONYM", "", 345, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("CREATE OR REPLACE TRIGGER", "", 345, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("{DETERMINISTIC|PIPELINED|PARALLEL_ENABLE|RESULT_CACHE}", "", 386),
            new MIRBisonRule("TABLESPACE <STRING>", "", 386),
            new MIRBisonRule("PIPE ROW", "", 415),
            new MIRBisonRule("MOVE {COMPRESS|NOCOMPRESS}", "", 376),

            new MIRBisonRule("/ <EOL>", "", 314, MIRParserFlags.NEW_LINE),

            new MIRBisonRule("SET", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("ALTER SESSION", "", 345, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("{PRO|PROMPT}", "", 343, MIRParserFlags.NEW_STATEMENT, true),
            new MIRBisonRule("SPOOL", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("ANALYZE TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("INDICES OF <STRING>", "${3}", 377),
            new MIRBisonRule("IN VALUES OF", "", 347),

            new MIRBisonRule("PURGE {TABLE|INDEX|TABLESPACE|RECYCLEBIN|DBA_RECYCLEBIN}", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("{EXIT|QUIT}", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("LOCK TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("IN SHARE UPDATE MODE", "", 343),

            new MIRBisonRule("VARRAY", "", 457),
            new MIRBisonRule(": <STRING>", "", 377),
            new MIRBisonRule("NOLOGGING", "", 365),
            new MIRBisonRule("REJECT LIMIT UNLIMITED", "", 343),
            new MIRBisonRule("REJECT LIMIT <INT>", "", 343),
            new MIRBisonRule("LOG ERRORS", "", 364),

            new MIRBisonRule("XMLTABLE", "", 468),
            new MIRBisonRule("XMLNAMESPACES ( DEFAULT <CONST_STRING> ) ,", "", 343),
            new MIRBisonRule("PASSING", "", 395),
            new MIRBisonRule("PATH <CONST_STRING>", "", 343),

            new MIRBisonRule("COLUMNS", "", 281),
            new MIRBisonRule("JSON_TABLE", "", 357),
            new MIRBisonRule("NESTED PATH <CONST_STRING> COLUMNS", "", 281),
            new MIRBisonRule("SYS_REFCURSOR", "", 432),
            new MIRBisonRule("UTL_FILE . FILE_TYPE", "", 432),
            new MIRBisonRule("SET ROW", "SET", 427),
            new MIRBisonRule("$ $ <STRING>", "", 377),
            new MIRBisonRule("{ENABLE|DISABLE} PRIMARY KEY", "", 428),
            new MIRBisonRule("MODEL", "", 375),
            new MIRBisonRule("UNIQUE DIMENSION", "", 343),
            new MIRBisonRule("RETURN {ALL|UPDATED} ROWS", "", 343),
            new MIRBisonRule("DIMENSION BY", "", 309),
            new MIRBisonRule("MEASURES", "", 370),
            new MIRBisonRule("RULES", "", 420),
            new MIRBisonRule("RULES UPSERT ALL AUTOMATIC ORDER", "", 420),
            new MIRBisonRule("COMMENT ON COLUMN <STRING> . <STRING> . <STRING> IS <CONST_STRING>", "", 343),
    };

    /**
     * Loaded for language types 2 and 26, each time followed by sqlServerFlexRules; type 26 then
     * adds sybaseBisonRules. A lone "<STRING>" is the only entry in the file with
     * MIRParserFlags.NEW_SCRIPT. {EXEC|EXECUTE} maps to EXECUTE with 271. "{EXEC|EXECUTE} (" maps
     * to EXECUTE with 318, and the "{EXEC|EXECUTE} AS" forms take 418 or 317, each as a separate
     * entry. The XML method entries rewrite ". QUERY (" and its three siblings to XML$QUERY and
     * similar names with 373. "DELETED . <NAME>" and "INSERTED . <NAME>" keep ${3}, the name after
     * the dot.
     */
    MIRBisonRule[] sqlServerBisonRules = {
            new MIRBisonRule("CREATE OR ALTER", "CREATE", 296),
            new MIRBisonRule("MATERIALIZED VIEW", "VIEW", 458),
            new MIRBisonRule("EXTERNAL TABLE", "TABLE", 435),
            new MIRBisonRule("PROC", "PROCEDURE", 402),
            new MIRBisonRule("OUTPUT", "", 390),
            new MIRBisonRule("READONLY", "", 343),
            new MIRBisonRule("WITH RECOMPILE", "", 343),
            new MIRBisonRule("<STRING>", "", 272, MIRParserFlags.NEW_SCRIPT),
            new MIRBisonRule("{EXEC|EXECUTE}", "EXECUTE", 271),
            new MIRBisonRule("{EXEC|EXECUTE} (", "EXECUTE", 318),
            new MIRBisonRule("EXEC .", "EXECUTE", 271),
            new MIRBisonRule("RAISERROR (", "", 334),
            new MIRBisonRule("UPDATE (", "", 334),
            new MIRBisonRule("GO", "", 314),
            new MIRBisonRule("TOP", "", 443),
            new MIRBisonRule("PERCENT", "", 397),
            new MIRBisonRule("TIES", "", 397),

            new MIRBisonRule("COLLATE <STRING>", "", 343),

            new MIRBisonRule("CROSS APPLY", "JOIN", 356),
            new MIRBisonRule("OUTER APPLY", "JOIN", 356),
            new MIRBisonRule("DECLARE", "DECLARE", 304),
            new MIRBisonRule("RETURN", "", 415),
            new MIRBisonRule("RETURNS", "", 415),
            new MIRBisonRule("ESCAPE <CONST_STRING>", "", 343),

            new MIRBisonRule("@ <STRING>", "", 377),
            new MIRBisonRule("@ @ <STRING>", "", 377),
            new MIRBisonRule(": : <STRING> (", "", 377),
            new MIRBisonRule("$ <INT>", "", 289),
            new MIRBisonRule("$ <FLOAT>", "", 289),

            new MIRBisonRule("OPTION", "", 386),
            new MIRBisonRule("OPTIMIZE FOR", "", 387),
            new MIRBisonRule("MAXDOP <INT>", "", 424),
            new MIRBisonRule("MAXRECURSION <INT>", "", 424),
            new MIRBisonRule("FAST <INT>", "", 424),
            new MIRBisonRule("OPTION (", "", 425),

            new MIRBisonRule("TABLESAMPLE ( <INT> {PERCENT|ROWS} )", "", 343),
            new MIRBisonRule("TABLESAMPLE ( <INT> {PERCENT|ROWS} ) REPEATABLE ( <INT> )", "", 343),
            new MIRBisonRule("TABLESAMPLE SYSTEM ( <INT> {PERCENT|ROWS} )", "", 343),
            new MIRBisonRule("TABLESAMPLE SYSTEM ( <INT> {PERCENT|ROWS} ) REPEATABLE ( <INT> )", "", 343),
            new MIRBisonRule("TABLESAMPLE SYSTEM (", "", 425),
            new MIRBisonRule("ROWGUIDCOL", "", 300),
            new MIRBisonRule("CHECK", "", 285),

            new MIRBisonRule("WITHIN GROUP", "", 406),
            new MIRBisonRule("WHILE", "WHILE", 462),
            new MIRBisonRule("~", "~", 447),
            new MIRBisonRule("+ =", "", 262),
            new MIRBisonRule("BEGIN TRY", "", 265),
            new MIRBisonRule("BEGIN CATCH", "", 265),
            new MIRBisonRule("END TRY", "", 313),
            new MIRBisonRule("END CATCH", "", 313),
            new MIRBisonRule("GOTO <STRING>", "", 314),
            new MIRBisonRule("BREAK", "", 314),
            new MIRBisonRule("WITH GRANT OPTION", "", 343),
            new MIRBisonRule("WITH GRANT OPTION AS PRINCIPAL", "", 343),

            new MIRBisonRule("UPDATE STATISTICS <STRING>", "", 343),
            new MIRBisonRule("UPDATE STATISTICS <STRING> . <STRING>", "", 343),
            new MIRBisonRule("DELETED . <NAME>", "${3}", 377),
            new MIRBisonRule("INSERTED . <NAME>", "${3}", 377),
            new MIRBisonRule("$ ACTION", "", 292),
            new MIRBisonRule("* /", "", 343),

            new MIRBisonRule("MERGE INTO", "", 372),
            new MIRBisonRule("MATCHED BY TARGET", "", 369),
            new MIRBisonRule("MATCHED BY SOURCE", "", 369),

            new MIRBisonRule("WITH (", "", 464),
            new MIRBisonRule("WITH RESULT SETS", "", 464),

            new MIRBisonRule("OPENXML (", "", 468),
            new MIRBisonRule("FOR READ ONLY", "", 343),
            new MIRBisonRule("( NOLOCK )", "", 343),
            new MIRBisonRule("WITH ( <STRING> )", "", 343),
            new MIRBisonRule("WITH ( <STRING> <STRING> )", "", 343),
            new MIRBisonRule("WITH ( <STRING> <STRING> ( <INT> ) )", "", 343),
            new MIRBisonRule("WITH ( <STRING> <STRING> ( <INT> ) <STRING> )", "", 343),

            new MIRBisonRule("WITH ( <STRING> , <STRING> )", "", 343),
            new MIRBisonRule("WITH ( <STRING> , <STRING> ( <STRING> ) )", "", 343),

            new MIRBisonRule("WITH ( INDEX ( <STRING> ) )", "", 343),
            new MIRBisonRule("WITH ( INDEX = <STRING> )", "", 343),
            new MIRBisonRule("WITH ( ONLINE = {ON|OFF} )", "", 343),

            new MIRBisonRule("NCHAR", "", 301),
            new MIRBisonRule("NVARCHAR", "", 301),
            new MIRBisonRule("NVARCHAR ( MAX )", "", 302),
            new MIRBisonRule("VARBINARY ( MAX )", "", 302),
            new MIRBisonRule("VARCHAR ( MAX )", "", 302),
            new MIRBisonRule("DATETIME", "", 301),
            new MIRBisonRule("SMALLDATETIME", "", 301),
            new MIRBisonRule("TINYINT", "", 301),
            new MIRBisonRule("{YEAR|MONTH|DAY} ( <INT> )", "", 290),
            new MIRBisonRule("CHAR", "", 377),
            new MIRBisonRule("DATE", "", 377),
            new MIRBisonRule("<INT> .", "", 289),
            new MIRBisonRule("USER", "", 414),
            new MIRBisonRule("CURRENT_TIMESTAMP", "", 414),

            new MIRBisonRule("WITH XMLNAMESPACES ( <STRING> AS <STRING> )", "", 343),

            new MIRBisonRule(". QUERY (", "XML$QUERY", 373),
            new MIRBisonRule(". VALUE (", "XML$VALUE", 373),
            new MIRBisonRule(". EXIST (", "XML$EXIST", 373),
            new MIRBisonRule(". NODES (", "XML$NODES", 373),

            new MIRBisonRule("FOR XML {AUTO|RAW|EXPLICIT|PATH}", "", 343),
            new MIRBisonRule("FOR XML {AUTO|RAW|PATH} , ELEMENTS", "", 343),
            new MIRBisonRule("FOR XML {PATH|RAW} ( <CONST_STRING> )", "", 343),
            new MIRBisonRule("FOR XML PATH , {ROOT|TYPE}", "", 343),
            new MIRBisonRule("FOR XML PATH , BINARY BASE64", "", 343),
            new MIRBisonRule("FOR XML PATH , ROOT ( <CONST_STRING> )", "", 343),
            new MIRBisonRule("FOR XML PATH ( <CONST_STRING> ) , TYPE", "", 343),

            new MIRBisonRule("SET {ANSI_DEFAULTS|ANSI_NULL_DFLT_OFF|ANSI_NULL_DFLT_ON|ANSI_NULLS|ANSI_PADDING|ANSI_WARNINGS} {ON|OFF}", "", 343),
            new MIRBisonRule("SET ROWCOUNT <INT>", "", 343),
            new MIRBisonRule("SET DATEFORMAT <CONST_STRING>", "", 343),
            new MIRBisonRule("SET DATEFORMAT @ <STRING>", "", 343),
            new MIRBisonRule("SET DATEFORMAT <STRING>", "", 343),
            new MIRBisonRule("SET DATEFIRST <INT>", "", 343),
            new MIRBisonRule("AT TIME ZONE", "", 440),
            new MIRBisonRule("SET DEADLOCK_PRIORITY {LOW|NORMAL|HIGH}", "", 343),
            new MIRBisonRule("SET {QUOTED_IDENTIFIER|CONCAT_NULL_YIELDS_NULL|CURSOR_CLOSE_ON_COMMIT|OFFSETS} {ON|OFF}", "", 343),
            new MIRBisonRule("SET DB_CHAINING {ON|OFF}", "", 343),
            new MIRBisonRule("SET LANGUAGE <STRING>", "", 343),
            new MIRBisonRule("SET {NOCOUNT|ARITHABORT|ARITHIGNORE|FMTONLY|NOEXEC|NUMERIC_ROUNDABORT|PARSEONLY} {ON|OFF}", "", 343),
            new MIRBisonRule("SET {FORCEPLAN|SHOWPLAN_ALL|SHOWPLAN_TEXT|SHOWPLAN_XML} {ON|OFF}", "", 343),
            new MIRBisonRule("SET STATISTICS {IO|XML|PROFILE|TIME} {ON|OFF}", "", 343),
            new MIRBisonRule("SET {IMPLICIT_TRANSACTIONS|REMOTE_PROC_TRANSACTIONS|XACT_ABORT} {ON|OFF}", "", 343),
            new MIRBisonRule("SET TRANSACTION ISOLATION LEVEL {SNAPSHOT|SERIALIZABLE}", "", 343),
            new MIRBisonRule("SET TRANSACTION ISOLATION LEVEL READ {UNCOMMITTED|COMMITTED}", "", 343),
            new MIRBisonRule("SET TRANSACTION ISOLATION LEVEL REPEATABLE READ", "", 343),
            new MIRBisonRule("SET READ_COMMITTED_SNAPSHOT OFF", "", 343),
            new MIRBisonRule("SET IDENTITY_INSERT <STRING> {ON|OFF}", "", 343),
            new MIRBisonRule("SET IDENTITY_INSERT <STRING> . <STRING> {ON|OFF}", "", 343),
            new MIRBisonRule("SET IDENTITY_INSERT <STRING> . <STRING> . <STRING> {ON|OFF}", "", 343),

            new MIRBisonRule("IDENTITY", "", 343),
            new MIRBisonRule("IDENTITY ( <INT> , <INT> )", "", 343),

            new MIRBisonRule("BEGIN {TRAN|TRANSACTION}", "", 343),
            new MIRBisonRule("BEGIN {TRAN|TRANSACTION} <NAME>", "", 343),
            new MIRBisonRule("BEGIN {TRAN|TRANSACTION} <NAME> :", "", 343),
            new MIRBisonRule("COMMIT", "", 314),
            new MIRBisonRule("COMMIT {TRAN|TRANSACTION}", "", 314),
            new MIRBisonRule("COMMIT {TRAN|TRANSACTION} <NAME>", "", 314),
            new MIRBisonRule("COMMIT {TRAN|TRANSACTION} <NAME> :", "", 314),
            new MIRBisonRule("ROLLBACK", "", 314),
            new MIRBisonRule("ROLLBACK {TRAN|TRANSACTION}", "", 314),
            new MIRBisonRule("ROLLBACK {TRAN|TRANSACTION} <NAME>", "", 314),
            new MIRBisonRule("ROLLBACK {TRAN|TRANSACTION} <NAME> :", "", 314),

            new MIRBisonRule("{CLUSTERED|NONCLUSTERED} INDEX", "", 348),
            new MIRBisonRule("UNIQUE {CLUSTERED|NONCLUSTERED} INDEX", "", 348),
            new MIRBisonRule("WITH DATA_COMPRESSION = {NONE|ROW|PAGE}", "", 343),

            new MIRBisonRule("WITH {FILLFACTOR|MAXDOP} = <INT>", "", 343),

            new MIRBisonRule("WITH {PAD_INDEX|SORT_IN_TEMPDB|IGNORE_DUP_KEY|STATISTICS_NORECOMPUTE|STATISTICS_INCREMENTAL|DROP_EXISTING|ONLINE|ALLOW_ROW_LOCKS|ALLOW_PAGE_LOCKS} = {ON|OFF}", "", 343),

            new MIRBisonRule("{ENCRYPTION|RECOMPILE|SCHEMABINDING}", "", 418),
            new MIRBisonRule("NATIVE_COMPILATION", "", 418),
            new MIRBisonRule("RETURNS NULL ON NULL INPUT", "", 418),
            new MIRBisonRule("CALLED ON NULL INPUT", "", 418),
            new MIRBisonRule("{EXEC|EXECUTE} AS <NAME>", "", 418),
            new MIRBisonRule("{EXEC|EXECUTE} AS <STRING>", "", 418),
            new MIRBisonRule("{EXEC|EXECUTE} AS {CALLER|SELF|OWNER}", "", 317),

            new MIRBisonRule("{LOCAL|GLOBAL}", "", 386),
            new MIRBisonRule("{FORWARD_ONLY|SCROLL}", "", 386),
            new MIRBisonRule("{STATIC|KEYSET|DYNAMIC|FAST_FORWARD}", "", 386),
            new MIRBisonRule("{READ_ONLY|SCROLL_LOCKS|OPTIMISTIC}", "", 386),
            new MIRBisonRule("TYPE_WARNING", "", 386),

            new MIRBisonRule("{OPEN|CLOSE} <NAME>", "", 343),

            new MIRBisonRule("FETCH FROM", "", 325),
            new MIRBisonRule("FETCH", "", 325),
            new MIRBisonRule("FETCH {NEXT|PRIOR|FIRST|LAST} FROM", "", 325),
            new MIRBisonRule("FETCH {ABSOLUTE|RELATIVE} <INT> FROM", "", 325),
            new MIRBisonRule("FETCH {ABSOLUTE|RELATIVE} @ <NAME> FROM", "", 325),

            new MIRBisonRule("FOR UPDATE OF", "", 424),
            new MIRBisonRule("{ FN", "", 343),
            new MIRBisonRule("}", "", 343),
            new MIRBisonRule("WITH {LOG|NOWAIT|SETERROR}", "", 343),
            new MIRBisonRule("WITH {LOG|NOWAIT|SETERROR} , {LOG|NOWAIT|SETERROR}", "", 343),
            new MIRBisonRule("WITH {LOG|NOWAIT|SETERROR} , {LOG|NOWAIT|SETERROR} , {LOG|NOWAIT|SETERROR}", "", 343),

            new MIRBisonRule("INNER REMOTE JOIN", "JOIN", 356),
            new MIRBisonRule("{INNER|LEFT|RIGHT|FULL} {LOOP|HASH|MERGE} JOIN", "JOIN", 356),
            new MIRBisonRule("{LEFT|RIGHT|FULL} OUTER {LOOP|HASH|MERGE} JOIN", "JOIN", 356),

            new MIRBisonRule("WITH {CUBE|ROLLUP}", "", 343),
            new MIRBisonRule("<NAME> :", "", 314),

            new MIRBisonRule("NEXT VALUE FOR <NAME>", "${4}", 377),
            new MIRBisonRule("ATOMIC WITH ( TRANSACTION ISOLATION LEVEL = {SNAPSHOT|REPEATABLEREAD|SERIALIZABLE} , LANGUAGE = <CONST_STRING> )", "", 343),

            new MIRBisonRule("THROW <INT> , <CONST_STRING> , <INT>", "", 343),

            new MIRBisonRule("TRY_CONVERT", "", 294),

            new MIRBisonRule("FOR JSON {AUTO|PATH}", "", 329),

            new MIRBisonRule("?", "", 292),

            new MIRBisonRule("BULK INSERT", "", 295),
            new MIRBisonRule("FIELDTERMINATOR = <CONST_STRING>", "", 386),
            new MIRBisonRule("ROWTERMINATOR = <CONST_STRING>", "", 386),
            new MIRBisonRule("CODEPAGE = <CONST_STRING>", "", 386),
            new MIRBisonRule("DATAFILETYPE = <CONST_STRING>", "", 386),
            new MIRBisonRule("CHECK_CONSTRAINTS", "", 386),
            new MIRBisonRule("KEEPIDENTITY", "", 386),
            new MIRBisonRule("TABLOCK", "", 386),

            new MIRBisonRule("DATA_SOURCE", "", 299),
            new MIRBisonRule("LANGUAGE @ <NAME>", "${2}${3}", 377),
            new MIRBisonRule("CREATE DATABASE SCOPED CREDENTIAL <STRING> WITH IDENTITY = <CONST_STRING>", "", 343),
            new MIRBisonRule("CREATE DATABASE SCOPED CREDENTIAL <STRING> WITH IDENTITY = <CONST_STRING> , SECRET = <CONST_STRING>", "", 343),
            new MIRBisonRule("EXTERNAL DATA SOURCE", "", 324),
            new MIRBisonRule("CONNECTION_OPTIONS = <CONST_STRING>", "", 386),
            new MIRBisonRule("CREDENTIAL = <STRING>", "", 386),
            new MIRBisonRule("TYPE = {HADOOP|BLOB_STORAGE}", "", 386),
            new MIRBisonRule("PUSHDOWN = {ON|OFF}", "", 386),
            new MIRBisonRule("RESOURCE_MANAGER_LOCATION = <CONST_STRING>", "", 386),
            new MIRBisonRule("LOCATION", "", 367),
            new MIRBisonRule("WAITFOR DELAY <CONST_STRING>", "", 343),
            new MIRBisonRule("WAITFOR TIME <CONST_STRING>", "", 343),
            new MIRBisonRule("SYNONYM", "", 433),

            new MIRBisonRule("OFFSET", "", 382),
            new MIRBisonRule("ROW", "ROWS", 419),
            new MIRBisonRule("{ROW|ROWS} ONLY", "ROWS", 419),
            new MIRBisonRule("FETCH {FIRST|NEXT}", "", 325),
    };

    /**
     * Passed right after sqlServerBisonRules for language types 2 and 26. The three type names
     * pass 257 as a third argument, and getBisonCode maps 257 to 377, the same as 258. PRINT has
     * no third argument, and its text becomes "EXEC PRINT", a two-word form starting with a word
     * that the {EXEC|EXECUTE} bison entries also name.
     */
    MIRFlexRule[] sqlServerFlexRules = {
            new MIRFlexRule("NVARCHAR", "NVARCHAR", 257),
            new MIRFlexRule("VARBINARY", "VARBINARY", 257),
            new MIRFlexRule("VARCHAR", "VARCHAR", 257),
            new MIRFlexRule("PRINT", "EXEC PRINT"),
    };

    /**
     * Loaded for language type 4. Short forms rewrite to full keywords with the base codes: SEL to
     * SELECT with 422, DEL to DELETE with 306 and UPD to UPDATE with 452. INS and INSERT both
     * become INSERT, but with 438 instead of the base 349. REPLACE and CREATE RECURSIVE rewrite to
     * CREATE with 296. The letter operators NE, EQ, LT, LE, GT and GE rewrite to symbols, all with
     * 268. The LOCK/LOCKING entries spell out each combination of target, optional {FOR|IN} and
     * mode, all with 343. The table options begin with a ',' item, as in ", NO FALLBACK".
     */
    MIRBisonRule[] teradataBisonRules = {
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("IF", "", 340, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("END IF", "", 313),
            new MIRBisonRule("ELSEIF", "", 312),
            new MIRBisonRule("END", "", 437),
            new MIRBisonRule("END FOR", "", 313),
            new MIRBisonRule("WHILE", "", 462, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("<NAME> : BEGIN", "", 265),
            new MIRBisonRule("END WHILE", "", 313),
            new MIRBisonRule("LOOP", "", 366),
            new MIRBisonRule("END LOOP", "", 313),
            new MIRBisonRule("FETCH", "", 325),
            new MIRBisonRule("INOUT", "", 353),
            new MIRBisonRule("DO", "", 265),
            new MIRBisonRule("LEAVE <NAME>", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("{SET|MULTISET|VOLATILE} TABLE", "", 435),
            new MIRBisonRule("{SET|MULTISET} VOLATILE TABLE", "", 435),
            new MIRBisonRule("VOLATILE {SET|MULTISET} TABLE", "", 435),
            new MIRBisonRule("GLOBAL TEMPORARY TABLE", "", 435),
            new MIRBisonRule("ERROR TABLE", "", 435),
            new MIRBisonRule("DATE", "", 302),
            new MIRBisonRule("TIME", "", 302),
            new MIRBisonRule("REPLACE", "CREATE", 296),
            new MIRBisonRule("REPLACE RECURSIVE", "CREATE", 296),
            new MIRBisonRule("CREATE RECURSIVE", "CREATE", 296),
            new MIRBisonRule("SEL", "SELECT", 422),
            new MIRBisonRule("INSERT", "INSERT", 438),
            new MIRBisonRule("INS", "INSERT", 438),
            new MIRBisonRule("DEL", "DELETE", 306),
            new MIRBisonRule("UPD", "UPDATE", 452),

            new MIRBisonRule("QUALIFY", "QUALIFY", 431),

            new MIRBisonRule("ADD_MONTHS (", "", 334),
            new MIRBisonRule("MERGE INTO", "", 372),
            new MIRBisonRule("UNIQUE", "UNIQUE", 400),
            new MIRBisonRule("AT", "", 385),
            new MIRBisonRule("AT TIME ZONE", "", 440),
            new MIRBisonRule("GROUP BY GROUPING SETS", "GROUP BY", 337),

            new MIRBisonRule("STRTOK_SPLIT_TO_TABLE", "", 441),
            new MIRBisonRule("RETURNS", "", 415),

            new MIRBisonRule("TD_UNPIVOT (", "", 451),

            new MIRBisonRule("LOCAL ORDER BY", "", 389),
            new MIRBisonRule("HASH BY", "", 389),

            new MIRBisonRule("NEW", "", 343),
            new MIRBisonRule("WITHIN GROUP", "", 406),

            new MIRBisonRule("{LOCK|LOCKING} ROW {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} ROW {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL} MODE", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} ROW {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL} NOWAIT", "", 343),

            new MIRBisonRule("{LOCK|LOCKING} ROW {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} ROW {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL} MODE", "", 343),

            new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL} MODE", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL} MODE NOWAIT", "", 343),

            new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> . <STRING> {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} {DATABASE|TABLE|VIEW} <STRING> . <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),

            new MIRBisonRule("{LOCK|LOCKING} <STRING> . <STRING> {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} <STRING> . <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} <STRING> . <STRING> {FOR|IN} {ACCESS|READ|WRITE|EXCLUSIVE|EXCL} MODE", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} <STRING> . <STRING> {FOR|IN} {ACCESS|READ|WRITE|EXCLUSIVE|EXCL} MODE NOWAIT", "", 343),

            new MIRBisonRule("{LOCK|LOCKING} <STRING> {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} <STRING> {FOR|IN} {ACCESS|SHARE|READ|WRITE|EXCLUSIVE|EXCL}", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} <STRING> {FOR|IN} {ACCESS|READ|WRITE|EXCLUSIVE|EXCL} MODE", "", 343),
            new MIRBisonRule("{LOCK|LOCKING} <STRING> {FOR|IN} {ACCESS|READ|WRITE|EXCLUSIVE|EXCL} MODE NOWAIT", "", 343),

            new MIRBisonRule("BEGIN (", "BEGIN", 377),

            new MIRBisonRule("* *", "**", 94),

            new MIRBisonRule("^ =", "<>", 268),
            new MIRBisonRule("NE", "<>", 268),
            new MIRBisonRule("NOT =", "<>", 268),
            new MIRBisonRule("EQ", "=", 268),
            new MIRBisonRule("LT", "<", 268),
            new MIRBisonRule("LE", "<=", 268),
            new MIRBisonRule("GT", ">", 268),
            new MIRBisonRule("GE", ">=", 268),
            new MIRBisonRule("^", "", 447),
            new MIRBisonRule("NAMED", "AS", 378),
            new MIRBisonRule("TITLE", "AS", 378),
            new MIRBisonRule("CONTAINS", "", 268),
            new MIRBisonRule("MEETS", "", 268),
            new MIRBisonRule("MOD", "", 385),
            new MIRBisonRule("P_INTERSECT", "", 385),
            new MIRBisonRule("RESET WHEN", "", 385),
            new MIRBisonRule("IN ANY", "", 347),
            new MIRBisonRule("LDIFF", "", 385),
            new MIRBisonRule("RDIFF", "", 385),
            new MIRBisonRule("DATE <CONST_STRING>", "", 288),
            new MIRBisonRule("TIMESTAMP <CONST_STRING>", "", 288),
            new MIRBisonRule("_LATIN <CONST_STRING>", "", 292),
            new MIRBisonRule("_LATIN <CONST_STRING> {XC|XCF|XCV}", "", 292),
            new MIRBisonRule("<INT> .", "", 289),
            new MIRBisonRule("NO CASE", "", 287),
            new MIRBisonRule("<FLOAT> E <INT>", "", 291),

            new MIRBisonRule("UNTIL_CHANGED", "", 288),

            new MIRBisonRule("{CHARACTER|CHAR} SET <STRING>", "", 300),
            new MIRBisonRule("{CASESPECIFIC|CS}", "", 300),
            new MIRBisonRule("NOT {CASESPECIFIC|CS}", "", 300),
            new MIRBisonRule("{UPPERCASE|UC}", "", 300),
            new MIRBisonRule("FORMAT <CONST_STRING>", "", 300),
            new MIRBisonRule("X <CONST_STRING>", "", 292),
            new MIRBisonRule("<CONST_STRING> {XB|XBF|XBV|XC|XCF|XCV}", "", 292),
            new MIRBisonRule("_UNICODE <CONST_STRING> {XC|XCF|XCV}", "", 292),
            new MIRBisonRule("<CONST_STRING> {X|XI|XI1|XI2|XI4|XI8}", "", 290),
            new MIRBisonRule("U & <CONST_STRING>", "", 292),
            new MIRBisonRule("{_UNICODE|_LATIN|_KANJISJIS|_GRAPHIC} U & <CONST_STRING>", "", 292),
            new MIRBisonRule("UESCAPE <CONST_STRING>", "", 343),
            new MIRBisonRule("USER", "", 414),
            new MIRBisonRule("CURRENT_DATE", "", 288),
            new MIRBisonRule("CURRENT_TIME", "", 288),
            new MIRBisonRule("CURRENT_TIME ( <INT> )", "", 288),
            new MIRBisonRule("CURRENT_TIMESTAMP", "", 288),
            new MIRBisonRule("CURRENT_TIMESTAMP ( <INT> )", "", 288),

            new MIRBisonRule("INTERVAL - <CONST_STRING> {YEAR|MONTH|DAY|HOUR|MINUTE|SECOND}", "", 288),

            new MIRBisonRule("SESSION", "", 414),
            new MIRBisonRule("DATABASE", "", 414),
            new MIRBisonRule("ACCOUNT", "", 414),

            new MIRBisonRule("BIGINT", "", 301),
            new MIRBisonRule("BYTEINT", "", 301),
            new MIRBisonRule("REAL", "", 301),
            new MIRBisonRule("TIMESTAMP WITH TIME ZONE", "", 302),

            new MIRBisonRule("TIMESTAMP ( <INT> ) WITH TIME ZONE", "", 302),
            new MIRBisonRule("TIME ( <INT> ) WITH TIME ZONE", "", 302),

            new MIRBisonRule("PERIOD ( DATE )", "", 302),
            new MIRBisonRule("PERIOD ( TIME )", "", 302),
            new MIRBisonRule("PERIOD ( TIME WITH TIME ZONE )", "", 302),
            new MIRBisonRule("PERIOD ( TIMESTAMP )", "", 302),
            new MIRBisonRule("PERIOD ( TIMESTAMP WITH TIME ZONE )", "", 302),

            new MIRBisonRule("{DAY|MONTH|YEAR}", "", 397),
            new MIRBisonRule("{ D <CONST_STRING> }", "", 288),
            new MIRBisonRule("WITH CHECK OPTION", "", 343),
            new MIRBisonRule("WITH NO CHECK OPTION", "", 343),
            new MIRBisonRule("USING {UNICODE_TO_LOCALE|LOCALE_TO_UNICODE|LATIN_TO_UNICODE|UNICODE_TO_LATIN}", "", 343),
            new MIRBisonRule("USING {UNICODE_TO_LOCALE|LOCALE_TO_UNICODE|LATIN_TO_UNICODE|UNICODE_TO_LATIN} WITH ERROR", "", 343),

            new MIRBisonRule("BEGIN TRANSACTION ;", "", 343),
            new MIRBisonRule("BT", "", 343),
            new MIRBisonRule("END TRANSACTION ;", "", 343),
            new MIRBisonRule("ET", "", 343),

            new MIRBisonRule(": <STRING>", "${2}", 377),
            new MIRBisonRule("EXECUTE", "", 318),
            new MIRBisonRule("COMMIT", "", 314),
            new MIRBisonRule("IS IN", "", 347),
            new MIRBisonRule("IS NOT IN", "", 347),

            new MIRBisonRule("= {ANY|SOME}", "", 347),
            new MIRBisonRule("IN SOME ", "", 347),

            new MIRBisonRule("< > ALL", "", 347),

            new MIRBisonRule("TOP", "", 443),
            new MIRBisonRule("PERCENT", "", 397),
            new MIRBisonRule("TIES", "", 397),

            new MIRBisonRule("SAMPLE", "", 421),
            new MIRBisonRule("SAMPLE WITH REPLACEMENT", "", 421),
            new MIRBisonRule("SAMPLE WITH REPLACEMENT RANDOMIZED ALLOCATION", "", 421),
            new MIRBisonRule("SAMPLE RANDOMIZED ALLOCATION", "", 421),

            new MIRBisonRule("{COLLECT|DROP} {STAT|STATS|STATISTICS}", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("COLLECT SUMMARY {STAT|STATS|STATISTICS}", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("DIAGNOSTIC", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("ECHO", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("DROP INDEX", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("DROP {JOIN|UNIQUE} INDEX", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("RENAME", "", 412),

            new MIRBisonRule("CREATE INDEX", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("CREATE {UNIQUE|JOIN} INDEX", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("SET TIME ZONE <CONST_STRING>", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("GRANT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("REVOKE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("COMMENT ON", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("{BEGIN|END} QUERY LOGGING", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("MODIFY PROFILE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("HELP TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("ESCAPE <CONST_STRING>", "", 343),
            new MIRBisonRule("NULLS {FIRST|LAST}", "", 343),
            new MIRBisonRule("IGNORE NULLS", "", 343),

            new MIRBisonRule(", NO FALLBACK", "", 343),
            new MIRBisonRule(", NO FALLBACK PROTECTION", "", 343),

            new MIRBisonRule(", FALLBACK", "", 343),
            new MIRBisonRule(", FALLBACK PROTECTION", "", 343),

            new MIRBisonRule(", NO JOURNAL", "", 343),
            new MIRBisonRule(", NO {AFTER|BEFORE} JOURNAL", "", 343),

            new MIRBisonRule(", NO LOG", "", 343),
            new MIRBisonRule(", CHECKSUM = DEFAULT", "", 343),
            new MIRBisonRule(", DEFAULT MERGEBLOCKRATIO", "", 343),
            new MIRBisonRule(", LOG", "", 343),

            new MIRBisonRule(", DATABLOCKSIZE = <INT> {BYTES|KBYTES|KILOBYTES}", "", 343),
            new MIRBisonRule(", MAP = <STRING>", "", 343),
            new MIRBisonRule(", MAP = <CONST_STRING>", "", 343),

            new MIRBisonRule("{SEQUENCED|NONSEQUENCED|CURRENT} VALIDTIME", "", 343),
            new MIRBisonRule("{SEQUENCED|NONSEQUENCED|CURRENT} TRANSACTIONTIME", "", 343),
            new MIRBisonRule("TRANSACTIONTIME", "", 343),

            new MIRBisonRule("{SEQUENCED|NONSEQUENCED|CURRENT} VALIDTIME AND {SEQUENCED|NONSEQUENCED|CURRENT} TRANSACTIONTIME", "", 343),
            new MIRBisonRule("VALIDTIME AND {SEQUENCED|NONSEQUENCED|CURRENT} TRANSACTIONTIME", "", 343),
            new MIRBisonRule("{SEQUENCED|NONSEQUENCED|CURRENT} TRANSACTIONTIME AND {SEQUENCED|NONSEQUENCED|CURRENT} VALIDTIME", "", 343),
            new MIRBisonRule("{SEQUENCED|NONSEQUENCED|CURRENT} TRANSACTIONTIME AND VALIDTIME", "", 343),

            new MIRBisonRule("{SEQUENCED|NONSEQUENCED|CURRENT} VALIDTIME PERIOD <CONST_STRING>", "", 343),
            new MIRBisonRule("VALIDTIME PERIOD <CONST_STRING>", "", 343),

            new MIRBisonRule("VALIDTIME AS OF <STRING>", "", 343),
            new MIRBisonRule("VALIDTIME AS OF $ <STRING>", "", 343),

            new MIRBisonRule("VALIDTIME", "", 386),
            new MIRBisonRule("VALIDTIME AS OF", "", 386),

            new MIRBisonRule("MACRO", "", 368),
            new MIRBisonRule("COMPRESS", "", 284),

            new MIRBisonRule("ALL", "", 343),
            new MIRBisonRule("LOGGING ERRORS WITH NO LIMIT", "", 343),
            new MIRBisonRule("LOGGING ALL ERRORS WITH NO LIMIT", "", 343),

            new MIRBisonRule("EXPAND ON", "EXPAND ON", 321),

            new MIRBisonRule("BY ANCHOR PERIOD <NAME>", "", 343),
            new MIRBisonRule("BY ANCHOR <NAME>", "", 343),
            new MIRBisonRule("BY INTERVAL <CONST_STRING> <NAME>", "", 343),
            new MIRBisonRule("@", "@", 398),

            new MIRBisonRule("{EXIT|CONTINUE} HANDLER FOR SQLEXCEPTION", "", 315),

            new MIRBisonRule("DECLARE", "DECLARE", 304),

            new MIRBisonRule("FOREIGN TABLE", "", 331),
            new MIRBisonRule("LANGUAGE SQL CONTAINS SQL", "", 343),
            new MIRBisonRule("CONTAINS SQL LANGUAGE SQL", "", 343),

            new MIRBisonRule("LANGUAGE SQL DETERMINISTIC CONTAINS SQL", "", 343),
            new MIRBisonRule("CALLED ON NULL INPUT", "", 343),
            new MIRBisonRule("DETERMINISTIC", "", 343),
            new MIRBisonRule("NOT DETERMINISTIC", "", 343),
            new MIRBisonRule("COLLATION INVOKER INLINE TYPE 1", "", 343),
            new MIRBisonRule("SQL SECURITY DEFINER COLLATION INVOKER INLINE TYPE 1", "", 343),
            new MIRBisonRule("DYNAMIC RESULT SETS <INT>", "", 343),

            new MIRBisonRule("WITH RETURN", "", 465),
            new MIRBisonRule("WITH RETURN ONLY", "", 465),
            new MIRBisonRule("WITH RETURN TO {CLIENT|CALLER}", "", 465),
            new MIRBisonRule("WITH RETURN ONLY TO {CLIENT|CALLER}", "", 465),
    };

    /**
     * Passed with teradataBisonRules for language type 4. Two-letter words expand to two words: CV
     * to "CREATE VIEW" and CT to "CREATE TABLE". The expanded words match entries in the SQL base
     * tables, which this language type loads unless the tool type is 7: CREATE with 296, VIEW with
     * 458 and TABLE with 435.
     */
    MIRFlexRule[] teradataFlexRules = {
            new MIRFlexRule("CV", "CREATE VIEW"),
            new MIRFlexRule("CT", "CREATE TABLE"),
    };

    /**
     * Loaded for tool type 18. Each EXIT form uses 320 with NEW_STATEMENT, whether it stands alone
     * or is followed by an <INT>, a braced status word or ';'. IF here is 342 with NEW_STATEMENT,
     * the code sqlFullBisonRules gives IF without the flag. THEN keeps 439 from the base table.
     * EXPORT takes 322 and EXPORT RESET takes 344, and both are flagged. "LABEL <STRING>" takes
     * 360.
     */
    MIRBisonRule[] bteqBisonRules = {
            new MIRBisonRule("IMPORT", "", 346, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("{FILE|DDNAME}", "", 326),
            new MIRBisonRule("USING", "", 455),

            new MIRBisonRule("EXIT", "", 320, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("EXIT <INT>", "", 320, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("EXIT {ERRORCODE|ACTIVITYCOUNT|ERRORLEVEL|WARNINGCODE|SYSTEMRETURNCODE}", "", 320, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("EXIT ;", "", 320, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("IF", "", 342, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("THEN", "", 439),
            new MIRBisonRule(": <STRING>", "", 377),

            new MIRBisonRule("EXPORT", "", 322, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("EXPORT RESET", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("LABEL <STRING>", "", 360),
    };

    /**
     * Loaded for tool type 19. Most commands are listed twice, once bare and once after a '.'
     * item, with the same code and NEW_STATEMENT flag. The SET RECORD pair shows how that leading
     * item shifts replacement references. The format word is item 3 in "SET RECORD {...}" and item
     * 4 in ". SET RECORD {...}", so the replacements read ${3} and ${4}. The NULLIF entries each
     * start with ',' and take 343.
     */
    MIRBisonRule[] fastLoadBisonRules = {
            new MIRBisonRule("{DEF|DEFINE}", "", 346, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". {DEF|DEFINE}", "", 346, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("{FILE|DDNAME}", "", 326),
            new MIRBisonRule(": <STRING>", "", 377),

            new MIRBisonRule(", NULLIF <INT>", "", 343),
            new MIRBisonRule(", NULLIF <CONST_STRING>", "", 343),
            new MIRBisonRule(", NULLIF = <INT>", "", 343),
            new MIRBisonRule(", NULLIF = <CONST_STRING>", "", 343),

            new MIRBisonRule("{AXSMOD|CLEAR|DATEFORM|ERRLIMIT|HELP|NOTIFY}", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". {AXSMOD|CLEAR|DATEFORM|ERRLIMIT|HELP|NOTIFY}", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("{OS|RECORD|QUIT|SESSIONS|SHOW|SLEEP|TENACITY}", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". {OS|RECORD|QUIT|SESSIONS|SHOW|SLEEP|TENACITY}", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("{BEGIN|END} LOADING", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". {BEGIN|END} LOADING", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule(". LOGDATA", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". LOGMECH", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("{LOGOFF|LOGON}", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". {LOGOFF|LOGON}", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule(". RUN", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("SET RECORD {FORMATTED|UNFORMATTED|BINARY|TEXT|VARTEXT}", "${3}", 426, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". SET RECORD {FORMATTED|UNFORMATTED|BINARY|TEXT|VARTEXT}", "${4}", 426, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("SET SESSION CHARSET", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". SET SESSION CHARSET", "", 344, MIRParserFlags.NEW_STATEMENT),
    };

    /**
     * Loaded for tool type 20. Apart from ": <STRING>" with 377 and ". EXPORT OUTFILE" with 322,
     * every entry starts with a '.' item and carries NEW_STATEMENT with 344. ". EXPORT OUTFILE"
     * has no flag, while the shorter ". EXPORT" has one. The IF, ELSE and ENDIF control words each
     * appear only in their dotted form.
     */
    MIRBisonRule[] fastExportBisonRules = {
            new MIRBisonRule(": <STRING>", "", 377),
            new MIRBisonRule(". EXPORT OUTFILE", "", 322),
            new MIRBisonRule(". ACCEPT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". BEGIN EXPORT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". DATEFORM", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". DISPLAY", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". END EXPORT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". EXPORT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". FIELD", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". FILLER", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule(". IF", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". ELSE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". ENDIF", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule(". IMPORT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". LAYOUT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". LOGDATA", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". LOGMECH", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". LOGOFF", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". LOGON", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". LOGTABLE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". ROUTE MESSAGES", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". RUN FILE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". SET", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". SYSTEM", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule(". QUIT", "", 344, MIRParserFlags.NEW_STATEMENT),
    };

    /**
     * Loaded for language type 13. WITHIN GROUP uses 392 here, the code sqlBasicBisonRules gives
     * "OVER (", whereas the other tables that list WITHIN GROUP give it 406. "WITH TIME ZONE"
     * takes 300, as the {WITH|WITHOUT} TIME ZONE entries do in postgresBisonRules and
     * snowflakeBisonRules. "CALL VECTORWISE" takes 278.
     */
    MIRBisonRule[] vectorWiseBisonRules = {
            new MIRBisonRule("CALL VECTORWISE", "", 278),
            new MIRBisonRule("X <CONST_STRING>", "", 292),
            new MIRBisonRule("WITHIN GROUP", "", 392),
            new MIRBisonRule("WITH TIME ZONE", "", 300),
    };

    /**
     * Loaded for language type 15. Its one entry rewrites MATERIALIZED VIEW to VIEW with 458, as
     * the postgres, oracle, sqlServer, snowflake and googleBigQuery tables also do.
     */
    MIRBisonRule[] cassandraBisonRules = {
            new MIRBisonRule("MATERIALIZED VIEW", "VIEW", 458),
    };

    /**
     * Loaded for language type 16. "~ ~" and "! ~ ~" take 362, the code sqlBasicBisonRules gives
     * LIKE, whereas postgresBisonRules gives them 268. "= ANY" takes 347, the IN code. "LIMIT
     * <INT> OVER (" with 425 comes before "LIMIT <INT>" with 343, and both begin with the same two
     * items.
     */
    MIRBisonRule[] verticaBisonRules = {
            new MIRBisonRule(": :", "", 276),
            new MIRBisonRule("! ~ ~", "", 362),
            new MIRBisonRule("~ ~", "", 362),
            new MIRBisonRule("= ANY", "", 347),
            new MIRBisonRule("WHEN NULLSEQUAL", "", 459),
            new MIRBisonRule("USING PARAMETERS", "", 455),
            new MIRBisonRule("LOCAL {TEMPORARY|TEMP} TABLE", "", 435),
            new MIRBisonRule("ON COMMIT {DELETE|PRESERVE} ROWS", "", 343),
            new MIRBisonRule("WINDOW", "", 463),
            new MIRBisonRule("ILIKE", "", 362),
            new MIRBisonRule("LIMIT <INT> OVER (", "", 425),
            new MIRBisonRule("LIMIT <INT>", "", 343),
    };

    /**
     * Loaded for language type 17. The fourteen relative-date entries each join a word, ':' and an
     * <INT>, and they share 288, the code the base table gives interval literals. The last three
     * entries are split date-time shapes beginning <INT> - <INT> - <INT>, also with 288. CASE
     * takes 377 and WITH takes 431, unlike their base codes 273 and 466. TYPEOF takes 273, the
     * base code for CASE. AT and ABOVE_OR_BELOW take 268.
     */
    MIRBisonRule[] salesForceBisonRules = {
            new MIRBisonRule("LAST_N_DAYS : <INT>", "", 288),
            new MIRBisonRule("NEXT_N_DAYS : <INT>", "", 288),
            new MIRBisonRule("NEXT_N_WEEKS : <INT>", "", 288),
            new MIRBisonRule("LAST_N_WEEKS : <INT>", "", 288),
            new MIRBisonRule("NEXT_N_MONTHS : <INT>", "", 288),
            new MIRBisonRule("LAST_N_MONTHS : <INT>", "", 288),
            new MIRBisonRule("NEXT_N_QUARTERS : <INT>", "", 288),
            new MIRBisonRule("LAST_N_QUARTERS : <INT>", "", 288),
            new MIRBisonRule("NEXT_N_YEARS : <INT>", "", 288),
            new MIRBisonRule("LAST_N_YEARS : <INT>", "", 288),
            new MIRBisonRule("NEXT_N_FISCAL_YEARS : <INT>", "", 288),
            new MIRBisonRule("LAST_N_FISCAL_YEARS : <INT>", "", 288),
            new MIRBisonRule("NEXT_N_FISCAL_QUARTERS : <INT>", "", 288),
            new MIRBisonRule("LAST_N_FISCAL_QUARTERS : <INT>", "", 288),

            new MIRBisonRule("CASE", "", 377),
            new MIRBisonRule("WITH DATA CATEGORY", "", 431),
            new MIRBisonRule("WITH", "", 431),
            new MIRBisonRule("AT", "", 268),
            new MIRBisonRule("ABOVE_OR_BELOW", "", 268),

            new MIRBisonRule("UPDATE {TRACKING|VIEWSTAT}", "", 343),
            new MIRBisonRule("FOR {VIEW|REFERENCE}", "", 343),
            new MIRBisonRule("LIMIT <INT>", "", 343),
            new MIRBisonRule("OFFSET <INT>", "", 343),

            new MIRBisonRule("TYPEOF", "", 273),

            new MIRBisonRule("<INT> - <INT> - <INT> <STRING> : <INT> : <INT> - <INT> : <INT>", "", 288),
            new MIRBisonRule("<INT> - <INT> - <INT> <STRING> : <INT> : <INT> Z", "", 288),
            new MIRBisonRule("<INT> - <INT> - <INT> <STRING> : <INT> : <FLOAT> Z", "", 288),
    };

    /**
     * Loaded for language type 18. IF has two entries: "IF (" with 341, and a bare IF with 340 and
     * NEW_STATEMENT. The four joins with cardinality words, such as LEFT OUTER MANY TO ONE JOIN,
     * take 356 with an empty replacement, whereas the base JOIN entries rewrite to JOIN. "* *"
     * becomes "**" with 94. ": <STRING>" keeps ${2}, the item after the colon.
     */
    MIRBisonRule[] sapHanaBisonRules = {
            new MIRBisonRule("LANGUAGE SQLSCRIPT", "", 343),
            new MIRBisonRule(": =", "", 262),
            new MIRBisonRule("IF (", "", 341),
            new MIRBisonRule("IF", "", 340, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("END IF", "", 313),
            new MIRBisonRule("* *", "**", 94),

            new MIRBisonRule("RETURNS", "", 415),
            new MIRBisonRule("SQL SECURITY {DEFINER|INVOKER}", "", 343),
            new MIRBisonRule("READS SQL DATA", "", 343),

            new MIRBisonRule("LEFT OUTER MANY TO ONE JOIN", "", 356),
            new MIRBisonRule("LEFT OUTER MANY TO MANY JOIN", "", 356),
            new MIRBisonRule("LEFT OUTER ONE TO MANY JOIN", "", 356),
            new MIRBisonRule("INNER ONE TO ONE JOIN", "", 356),

            new MIRBisonRule("TOP", "", 443),
            new MIRBisonRule("GROUP <INT>", "", 343),
            new MIRBisonRule(": <STRING>", "${2}", 377),

            new MIRBisonRule("DECLARE", "DECLARE", 304),

            new MIRBisonRule("DEFAULT SCHEMA <STRING>", "", 343),
    };

    /**
     * Loaded for language type 19. It holds DEFAULT with 377 and IF with 341, both with empty
     * replacements.
     */
    MIRBisonRule[] prestoBisonRules = {
            new MIRBisonRule("DEFAULT", "", 377),
            new MIRBisonRule("IF", "", 341),
    };

    /**
     * Loaded for language type 20. ": :" becomes "::" with 276, while a lone ":" takes 401. "*
     * EXCLUDE <STRING>" keeps only "*". "= >" becomes "=" with 61. "$ <INT>" refers to ${2}, as in
     * postgresBisonRules. The SECURE, FORCE, RECURSIVE and SECURE MATERIALIZED view spellings
     * rewrite to VIEW with 458. Statement entries carry NEW_STATEMENT: REMOVE with 411, IF with
     * 340, and CREATE OR REPLACE SEQUENCE, DROP SEQUENCE, ALTER SESSION, TRUNCATE TABLE and CREATE
     * FILE FORMAT with 344. The task and dynamic-table property entries of the form "NAME = value"
     * take 386.
     */
    MIRBisonRule[] snowflakeBisonRules = {
            new MIRBisonRule("{TEMPORARY|TEMP|TRANSIENT} TABLE", "", 435),
            new MIRBisonRule("DEFAULT", "", 377),
            new MIRBisonRule("COPY", "", 295),
            new MIRBisonRule("COPY INTO", "", 295),

            new MIRBisonRule(":", "", 401),
            new MIRBisonRule(": :", "::", 276),
            new MIRBisonRule("% <STRING>", "", 377),
            new MIRBisonRule("CREATE OR REPLACE", "CREATE", 296),

            new MIRBisonRule("{WITH|WITHOUT} TIME ZONE", "", 300),
            new MIRBisonRule("LIMIT <INT>", "", 343),
            new MIRBisonRule("MERGE INTO", "", 372),

            new MIRBisonRule("LEAD (", "", 334),
            new MIRBisonRule("TO_DATE (", "", 334),
            new MIRBisonRule("TO_CHAR (", "", 334),
            new MIRBisonRule("LATERAL", "", 361),
            new MIRBisonRule("JOIN LATERAL", "", 356),
            new MIRBisonRule("CREATE OR REPLACE SEQUENCE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("MATERIALIZED VIEW", "VIEW", 458),
            new MIRBisonRule("SECURE MATERIALIZED VIEW", "VIEW", 458),
            new MIRBisonRule("DROP SEQUENCE", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("ALTER SESSION", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("DEFAULT", "", 305),
            new MIRBisonRule("IGNORE NULLS", "", 343),

            new MIRBisonRule("( NOLOCK )", "", 343),

            new MIRBisonRule("REMOVE", "", 411, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("INSERT OVERWRITE", "", 349),
            new MIRBisonRule("TRUNCATE TABLE", "", 344, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("IF EXISTS", "", 343),
            new MIRBisonRule("IF NOT EXISTS", "", 343),

            new MIRBisonRule("CREATE FILE FORMAT", "", 344, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("$ <INT>", "$${2}", 280),
            new MIRBisonRule("RLIKE", "", 362),
            new MIRBisonRule("ILIKE", "", 362),

            new MIRBisonRule("! SET VARIABLE_SUBSTITUTION = TRUE", "", 343),
            new MIRBisonRule("COMMENT <CONST_STRING>", "", 343),
            new MIRBisonRule("TABLE (", "", 334),
            new MIRBisonRule("QUALIFY", "QUALIFY", 431),

            new MIRBisonRule("TIMESTAMP", "", 377),
            new MIRBisonRule("COPY GRANTS", "", 343),
            new MIRBisonRule("TASK", "", 402),

            new MIRBisonRule("WAREHOUSE = <STRING>", "", 386),
            new MIRBisonRule("SCHEDULE = <CONST_STRING>", "", 386),

            new MIRBisonRule("ALLOW_OVERLAPPING_EXECUTION = {TRUE|FALSE}", "", 386),
            new MIRBisonRule("COMMENT = <CONST_STRING>", "", 386),
            new MIRBisonRule("USER_TASK_TIMEOUT_MS = <INT>", "", 386),

            new MIRBisonRule("NULLS {FIRST|LAST}", "", 343),
            new MIRBisonRule("WITHIN GROUP", "", 406),

            new MIRBisonRule("SECURE VIEW", "VIEW", 458),
            new MIRBisonRule("FORCE VIEW", "VIEW", 458),
            new MIRBisonRule("RECURSIVE VIEW", "VIEW", 458),

            new MIRBisonRule("TOP", "", 443),
            new MIRBisonRule("( FILE_FORMAT = > <CONST_STRING> , PATTERN = > <CONST_STRING> )", "", 343),

            new MIRBisonRule("CHANGES ( INFORMATION = > {DEFAULT|APPEND_ONLY} ) AT ( TIMESTAMP = > $ <STRING> )", "", 343),
            new MIRBisonRule("CURRENT_TIMESTAMP", "", 288),
            new MIRBisonRule("CURRENT_TIMESTAMP ( )", "", 288),
            new MIRBisonRule("CURRENT_TIMESTAMP ( <INT> )", "", 288),
            new MIRBisonRule("CURRENT_DATE", "", 288),
            new MIRBisonRule("CURRENT_DATE ( )", "", 288),
            new MIRBisonRule("INSERT (", "", 351),
            new MIRBisonRule("RETURNS", "", 415),
            new MIRBisonRule("IDENTITY ( <INT> , <INT> )", "", 343),
            new MIRBisonRule("IS DISTINCT FROM", "", 268),
            new MIRBisonRule("IS NOT DISTINCT FROM", "", 268),

            new MIRBisonRule("DECLARE", "DECLARE", 304),
            new MIRBisonRule(": =", "", 262),
            new MIRBisonRule("EXECUTE IMMEDIATE", "EXECUTE", 318),
            new MIRBisonRule("RESULTSET", "", 432),

            new MIRBisonRule("ESCAPE <CONST_STRING>", "", 343),

            new MIRBisonRule("DATE (", "", 334),

            new MIRBisonRule("REGEXP", "", 268),
            new MIRBisonRule("BOTH", "", 377),

            new MIRBisonRule("* EXCLUDE <STRING>", "*", 377),
            new MIRBisonRule("= >", "=", 61),
            new MIRBisonRule("OPEN", "", 384),
            new MIRBisonRule("USING", "", 455),

            new MIRBisonRule("LET", "", 428),

            new MIRBisonRule("?", "", 292),
            new MIRBisonRule("[ ]", "", 292),
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("IF", "", 340, MIRParserFlags.NEW_STATEMENT),
            new MIRBisonRule("ELSEIF", "", 312),
            new MIRBisonRule("END IF", "", 313),
            new MIRBisonRule("DO", "", 265),
            new MIRBisonRule("END FOR", "", 313),

            new MIRBisonRule("START WITH", "", 431),
            new MIRBisonRule("CONNECT BY", "", 431),
            new MIRBisonRule("PRIOR", "", 400),
            new MIRBisonRule("EXCEPTION", "", 315),
            new MIRBisonRule("RENAME", "", 413),
            new MIRBisonRule("DYNAMIC TABLE", "", 435),

            new MIRBisonRule("LAG = <CONST_STRING>", "", 386),
            new MIRBisonRule("REFRESH_MODE = <CONST_STRING>", "", 386),
            new MIRBisonRule("INITIALIZE = <CONST_STRING>", "", 386),
            new MIRBisonRule("WAREHOUSE = <STRING>", "", 386),

            new MIRBisonRule("CLONE", "", 279),
            new MIRBisonRule("SWAP WITH", "", 434),
            new MIRBisonRule("CONNECT_BY_ROOT", "", 400),
            new MIRBisonRule("GROUP BY ALL", "", 343),
            new MIRBisonRule("FETCH {FIRST|NEXT} <INT> {ROW|ROWS} ONLY", "", 343),
    };

    /**
     * Loaded only for language type 21, after postgresBisonRules and postgresFlexRules in that
     * order. TRUNCATE keeps its name with 444 and CALL with 271, the same values as in
     * sqlFullBisonRules. ENCODE lists thirteen compression words in one braced entry with 343.
     * DISTSTYLE and "DISTKEY ( <STRING> )" take 386, while a bare DISTKEY takes 300 and SORTKEY
     * takes 389.
     */
    MIRBisonRule[] redShiftBisonRules = {
            new MIRBisonRule("WITH NO SCHEMA BINDING", "", 343),
            new MIRBisonRule("UNLOAD", "", 322),
            new MIRBisonRule("IGNORE NULLS", "", 343),
            new MIRBisonRule("( + )", "", 343),

            new MIRBisonRule("TRUNCATE", "TRUNCATE", 444),
            new MIRBisonRule("LIMIT (", "", 425),

            new MIRBisonRule("ENCODE {AZ64|BYTEDICT|DELTA|DELTA32K|LZO|MOSTLY8|MOSTLY16|MOSTLY32|RAW|RUNLENGTH|TEXT255|TEXT32K|ZSTD}", "", 343),
            new MIRBisonRule("DISTKEY", "", 300),
            new MIRBisonRule("DISTSTYLE {EVEN|ALL|KEY}", "", 386),
            new MIRBisonRule("DISTKEY ( <STRING> )", "", 386),
            new MIRBisonRule("SORTKEY", "", 389),
            new MIRBisonRule("TOP", "", 443),

            new MIRBisonRule("CALL", "CALL", 271),
    };

    /**
     * Loaded for language type 22. The OFFSET, LIMIT and FETCH forms take 343, "CONTEXT (" takes
     * 425 and TRACE takes 424. "CREATE OR REPLACE" rewrites to CREATE with 296, and MATERIALIZED
     * TABLE to TABLE with 435. ": <STRING>" keeps ${2} but uses 301, the code the base table gives
     * type names, while the other tables holding ": <STRING>" use 377.
     */
    MIRBisonRule[] denodoBisonRules = {
            new MIRBisonRule("OFFSET <INT>", "", 343),
            new MIRBisonRule("OFFSET <INT> {ROW|ROWS}", "", 343),
            new MIRBisonRule("LIMIT <INT>", "", 343),
            new MIRBisonRule("FETCH {FIRST|NEXT} {ROW|ROWS} ONLY", "", 343),
            new MIRBisonRule("FETCH {FIRST|NEXT} <INT> {ROW|ROWS} ONLY", "", 343),

            new MIRBisonRule("CONTEXT (", "", 425),
            new MIRBisonRule("TRACE", "", 424),

            new MIRBisonRule("CREATE OR REPLACE", "CREATE", 296),

            new MIRBisonRule("MATERIALIZED TABLE", "TABLE", 435),
            new MIRBisonRule(": <STRING>", "${2}", 301),
    };

    /**
     * Passed for language type 23 directly after mySqlBisonRules. Its one entry gives the three
     * FROM S3 forms 326, the code "LOCAL INFILE" has in mySqlBisonRules.
     */
    MIRBisonRule[] amazonAuroraBisonRules = {
            new MIRBisonRule("FROM S3 {FILE|PREFIX|MANIFEST}", "", 326),
    };

    /**
     * Loaded for language type 24. The INTERVAL entry lists ten unit words in one braced group,
     * with 288. "R <CONST_STRING>" takes 292, the code other tables give prefixed constants such
     * as "X <CONST_STRING>". TIMESTAMP takes 377 and IF 341.
     */
    MIRBisonRule[] googleBigQueryBisonRules= {
            new MIRBisonRule("MATERIALIZED VIEW", "VIEW", 458),
            new MIRBisonRule("{IGNORE|RESPECT} NULLS", "", 343),
            new MIRBisonRule("LIMIT <INT>", "", 343),
            new MIRBisonRule("INTERVAL <INT> {YEAR|QUARTER|MONTH|WEEK|DAY|HOUR|MINUTE|SECOND|MILLISECOND|MICROSECOND}", "", 288),
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("TIMESTAMP", "", 377),
            new MIRBisonRule("R <CONST_STRING>", "", 292),
    };

    /**
     * Passed only for language type 26, after sqlServerBisonRules and sqlServerFlexRules. "* ="
     * and "= *" both become "=" with 385, the same pair as in boDesignerBisonRules. "( INDEX
     * <STRING> )" takes 343.
     */
    MIRBisonRule[] sybaseBisonRules= {
            new MIRBisonRule("* =", "=", 385),
            new MIRBisonRule("= *", "=", 385),
            new MIRBisonRule("( INDEX <STRING> )", "", 343),
    };

    /**
     * Loaded for tool type 3. It holds the same two entries as the start of sybaseBisonRules, each
     * rewriting a star-and-equals pair to "=" with 385.
     */
    MIRBisonRule[] boDesignerBisonRules = {
            new MIRBisonRule("* =", "=", 385),
            new MIRBisonRule("= *", "=", 385),
    };
    /**
     * Loaded for tool type 2. ";" is rewritten to "," with 44, the code genericBisonRules uses for
     * its comma rewrite, so both entries yield ',' text with one code. BETWEEN, INLIST, FORALL and
     * FOREACH take 347, the IN code of sqlBasicBisonRules, with an empty replacement, and IF takes
     * 341.
     */
    MIRBisonRule[] boReporterBisonRules = {
            new MIRBisonRule("IF", "", 341),

            new MIRBisonRule(";", ",", 44),
            new MIRBisonRule("BETWEEN", "", 347),
            new MIRBisonRule("INLIST", "", 347),
            new MIRBisonRule("FORALL", "", 347),
            new MIRBisonRule("FOREACH", "", 347),
    };
    /**
     * Loaded for tool type 4, with boWebiFlexRules after it. Unlike boReporterBisonRules, INLIST,
     * FORALL and FOREACH rewrite to IN here. WHERE keeps its spelling but takes 385, not the 461
     * of sqlFullBisonRules.
     */
    MIRBisonRule[] boWebiBisonRules = {
            new MIRBisonRule("IF", "", 341),

            new MIRBisonRule("WHERE", "WHERE", 385),
            new MIRBisonRule("INLIST", "IN", 347),
            new MIRBisonRule("FORALL", "IN", 347),
            new MIRBisonRule("FOREACH", "IN", 347),
    };
    /**
     * Rewrites ELSEIF to the two words "ELSE IF". It is passed only for tool type 4, right after
     * boWebiBisonRules.
     */
    MIRFlexRule[] boWebiFlexRules = {
            new MIRFlexRule("ELSEIF", "ELSE IF"),
    };

    /**
     * Loaded for tool type 1, with sqlBasicBisonRules first when the language type is 9. CONTAINS,
     * STARTS WITH, ENDS WITH and the four WITHIN entries share 268. IN and IN RANGE both become IN
     * with 347. The braced function entry lists seven prefixes, each followed by '-', a <STRING>
     * and '(', all with 377. REGRESSION - AVERAGE and STANDARD - DEVIATION add one more '-' item.
     */
    MIRBisonRule[] cognosBisonRules= {
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("AUTO", "", 397),
            new MIRBisonRule("CONTAINS", "", 268),
            new MIRBisonRule("STARTS WITH", "", 268),
            new MIRBisonRule("ENDS WITH", "", 268),
            new MIRBisonRule("WITHIN SET", "", 268),
            new MIRBisonRule("WITHIN SET SET", "", 268),
            new MIRBisonRule("WITHIN DETAIL", "", 268),
            new MIRBisonRule("WITHIN AGGREGATE", "", 268),

            new MIRBisonRule("IN RANGE", "IN", 347),
            new MIRBisonRule("IN", "IN", 347),
            new MIRBisonRule("MISSING", "", 414),
            new MIRBisonRule("TIMESTAMP (", "", 334),
            new MIRBisonRule("{MOVING|RUNNING|COVARIANCE|REGRESSION|STANDARD|VARIANCE|WIDTH} - <STRING> (", "", 377),

            new MIRBisonRule("REGRESSION - AVERAGE - <STRING> (", "", 377),
            new MIRBisonRule("STANDARD - DEVIATION - <STRING> (", "", 377),
    };

    /**
     * Loaded for tool type 11 unless the language type is 8. The entries after '%' fall into four
     * kinds: "% <STRING> (" with 377, "% CONCAT" with 385, and two braced groups of three words
     * each, the IN forms with 288 and the OUT forms with 292. "RANGE (" keeps only RANGE, and ';'
     * takes 314.
     */
    MIRBisonRule[] datastageSqlBisonRules= {
            new MIRBisonRule("?", "", 377),
            new MIRBisonRule(": <INT>", "", 377),
            new MIRBisonRule("RANGE (", "RANGE", 377),
            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("% <STRING> (", "", 377),
            new MIRBisonRule("% CONCAT", "", 385),
            new MIRBisonRule("% {CURRENTDATEIN|CURRENTDATETIMEIN|CURRENTTIMEIN}", "", 288),
            new MIRBisonRule("% {CURRENTDATEOUT|CURRENTDATETIMEOUT|CURRENTTIMEOUT}", "", 292),
    };

    /**
     * Loaded for tool type 10 with every language type. AND, NOT and OR repeat the codes of
     * sqlBasicBisonRules but with empty replacements. DEFAULT keeps its text with 377 instead of
     * the 305 of sqlFullBisonRules. "$ $ <STRING>" takes 377, as in oracleBisonRules.
     */
    MIRBisonRule[] informaticaBisonRules= {
            new MIRBisonRule("DEFAULT", "DEFAULT", 377),
            new MIRBisonRule(": <STRING>", "", 377),
            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("AND", "", 261),
            new MIRBisonRule("NOT", "", 379),
            new MIRBisonRule("OR", "", 388),
            new MIRBisonRule("$ $ <STRING>", "", 377),
    };
    /**
     * Passed with informaticaBisonRules unless the language type is 9. The pair rewrites braces.
     * "{" becomes text that starts with EXISTS and ends with "(", and "}" becomes ")", so one '{'
     * and one '}' together contribute exactly one '(' and one ')' to the rewritten text.
     */
    MIRFlexRule[] informaticaFlexRules= {
            new MIRFlexRule("{", "EXISTS ( SELECT <INT> FROM"),
            new MIRFlexRule("}", ")"),
    };

    /**
     * Loaded for tool type 14. ':' and '@' take 46, a code below 256, which getBisonCode would
     * return unchanged. "& <STRING>" and "& <STRING> &" both take 414.
     */
    MIRBisonRule[] microStrategyBisonRules= {
            new MIRBisonRule(":", "", 46),
            new MIRBisonRule("@", "", 46),
            new MIRBisonRule("& <STRING>", "", 414),
            new MIRBisonRule("& <STRING> &", "", 414),
    };

    /**
     * Loaded for language type 14 and for tool type 7, the tool type that keeps sqlFullBisonRules
     * out. CASE and FOR keep the sqlBasicBisonRules codes 273 and 330. SPARSE and DENSE join the
     * 400 group of ALL and DISTINCT. AT takes 44, the comma code of genericBisonRules, and WHERE
     * takes 460 with an empty replacement. "/ <EOL>" takes 47 with no flag, unlike the NEW_LINE
     * entry in oracleBisonRules.
     */
    MIRBisonRule[] oracleBiBisonRules= {
            new MIRBisonRule("CASE", "CASE", 273),
            new MIRBisonRule("FOR", "FOR", 330),
            new MIRBisonRule("SPARSE", "SPARSE", 400),
            new MIRBisonRule("DENSE", "DENSE", 400),

            new MIRBisonRule("PROMPTED", "", 414),
            new MIRBisonRule("AT", "", 44),

            new MIRBisonRule("WHERE", "", 460),
            new MIRBisonRule("XSA ( <STRING> . <STRING> )", "", 377),

            new MIRBisonRule("/ <EOL>", "", 47),
    };


    /**
     * Loaded for tool type 15. The four QUALIFY functions keep ${3}, the <STRING> inside the
     * brackets. In "QUALIFY ( <STRING> )" the items are QUALIFY=1, (=2, <STRING>=3 and )=4.
     * DEFAULT takes 377.
     */
    MIRBisonRule[] oracleDiBisonRules= {
            new MIRBisonRule("QUALIFY ( <STRING> )", "${3}", 377),
            new MIRBisonRule("QUALIFY_DS ( <STRING> )", "${3}", 377),
            new MIRBisonRule("QUALIFY_SDS ( <STRING> )", "${3}", 377),
            new MIRBisonRule("QUALIFY_REMOTE ( <STRING> )", "${3}", 377),

            new MIRBisonRule("DEFAULT", "", 377),
    };


    /**
     * Loaded for tool type 5. '{' and '}' take 91 and 93, values below 256 that getBisonCode
     * leaves as they are, whereas javaBisonRules gives the same braces 266 and 313. ';' takes 314,
     * "VBA ! <STRING>" takes 377 and MEMBER takes 371.
     */
    MIRBisonRule[] sqlServerAsBisonRules= {
            new MIRBisonRule("VBA ! <STRING>", "", 377),
            new MIRBisonRule("MEMBER", "", 371),
            new MIRBisonRule("CALCULATE", "", 343),

            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("{", "", 91),
            new MIRBisonRule("}", "", 93),

            new MIRBisonRule("&", "", 343),
    };

    /**
     * Loaded for tool type 13 when the language type is not 9; for language type 9 the tool switch
     * passes sqlServerIsToolBisonRules instead. '?' takes 377, and "TRUNCATE <STRING>" takes 343.
     */
    MIRBisonRule[] sqlServerIsSqlBisonRules= {
            new MIRBisonRule("?", "", 377),
            new MIRBisonRule("TRUNCATE <STRING>", "", 343),
    };

    /**
     * Loaded for tool type 13 when the language type is 9. Language type 9 loads no base table,
     * and NULL and '!' appear here with 380 and 379, the codes sqlBasicBisonRules gives NULL and
     * NOT. Every DT_ type name takes 302, with or without trailing ", <INT>" size items. "@
     * <STRING>" keeps ${2}. The two cast forms "( DT_I4 ) <INT>" and "( DT_CY ) <INT>" take 290.
     */
    MIRBisonRule[] sqlServerIsToolBisonRules= {
            new MIRBisonRule("NULL", "", 380),
            new MIRBisonRule("!", "", 379),
            new MIRBisonRule("DT_BOOL", "", 302),
            new MIRBisonRule("DT_BYTES", "", 302),
            new MIRBisonRule("DT_BYTES , <INT>", "", 302),

            new MIRBisonRule("DT_CY", "", 302),
            new MIRBisonRule("DT_DATE", "", 302),
            new MIRBisonRule("DT_DBDATE", "", 302),
            new MIRBisonRule("DT_DBTIME", "", 302),
            new MIRBisonRule("DT_DBTIME2", "", 302),

            new MIRBisonRule("DT_DBTIMESTAMP", "", 302),
            new MIRBisonRule("DT_DBTIMESTAMP2", "", 302),
            new MIRBisonRule("DT_DBTIMESTAMPOFFSET", "", 302),
            new MIRBisonRule("DT_DECIMAL", "", 302),
            new MIRBisonRule("DT_DECIMAL , <INT>", "", 302),

            new MIRBisonRule("DT_FILETIME", "", 302),
            new MIRBisonRule("DT_GUID", "", 302),
            new MIRBisonRule("DT_I1", "", 302),
            new MIRBisonRule("DT_I2", "", 302),
            new MIRBisonRule("DT_I4", "", 302),

            new MIRBisonRule("DT_I8", "", 302),
            new MIRBisonRule("DT_NUMERIC", "", 302),
            new MIRBisonRule("DT_NUMERIC , <INT> , <INT>", "", 302),
            new MIRBisonRule("DT_R4", "", 302),
            new MIRBisonRule("DT_R8", "", 302),

            new MIRBisonRule("DT_STR", "", 302),
            new MIRBisonRule("DT_STR , <INT> , <INT>", "", 302),
            new MIRBisonRule("DT_UI1", "", 302),
            new MIRBisonRule("DT_UI2", "", 302),
            new MIRBisonRule("DT_UI4", "", 302),

            new MIRBisonRule("DT_UI8", "", 302),
            new MIRBisonRule("DT_WSTR", "", 302),
            new MIRBisonRule("DT_WSTR , <INT>", "", 302),
            new MIRBisonRule("DT_IMAGE", "", 302),
            new MIRBisonRule("DT_NTEXT", "", 302),

            new MIRBisonRule("DT_TEXT", "", 302),
            new MIRBisonRule("DT_TEXT , <INT>", "", 302),

            new MIRBisonRule("@ <STRING>", "${2}", 377),

            new MIRBisonRule("( DT_I4 ) <INT>", "", 290),
            new MIRBisonRule("( DT_CY ) <INT>", "", 290),
    };

    /**
     * Loaded for tool type 16 and followed by tableauFlexRules; when the language type is 9,
     * sqlBasicBisonRules comes first. "< <STRING> . <STRING> >" rewrites to "?${4}?". Counting
     * <=1, <STRING>=2, .=3, <STRING>=4 and >=5, only the second name is kept, between question
     * marks. "<INT> ." takes 289 and ';' takes 314.
     */
    MIRBisonRule[] tableauBisonRules= {
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("ELSEIF", "", 312),
            new MIRBisonRule("< <STRING> . <STRING> >", "?${4}?", 377),

            new MIRBisonRule("<INT> .", "", 289),
            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("LAST_N_DAYS : <INT>", "", 288),
            new MIRBisonRule("LAST_N_MONTHS : <INT>", "", 288),
    };
    /**
     * Passed right after tableauBisonRules. Three prefixed forms pass 258, which getBisonCode maps
     * to 377, and rewrite "{FIXED", "{INCLUDE" and "{EXCLUDE" to the keyword followed by "(". A
     * bare "{" also becomes "FIXED (", and "}" becomes ")". Each opening text ends in "(" and the
     * closing text is ")", so each brace pair yields one bracket pair.
     */
    MIRFlexRule[] tableauFlexRules = {
            new MIRFlexRule("{FIXED", "FIXED (", 258),
            new MIRFlexRule("{INCLUDE", "INCLUDE (", 258),
            new MIRFlexRule("{EXCLUDE", "EXCLUDE (", 258),
            new MIRFlexRule("{", "FIXED ("),
            new MIRFlexRule("}", ")"),
    };

    /**
     * Loaded for tool type 17 when the language type is 9, after sqlBasicBisonRules and
     * sqlFullBisonRules. The LOAD forms, including the labelled "<CONST_STRING> : LOAD" and
     * "<QUOTED_NAME> : LOAD", rewrite to SELECT with 422. RESIDENT and FROM_FIELD rewrite to FROM
     * with 332. Compound assignments such as "+ =" become "=" with 385. "( =" becomes "(" with 40,
     * the char value of '('. "[ <STRING> ]" keeps ${2} with 404, and "@ <INT>" becomes "@${2}".
     */
    MIRBisonRule[] qlikViewToolBisonRules= {
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("DISTINCTROW", "DISTINCTROW", 400),
            new MIRBisonRule("TOTAL", "", 400),

            new MIRBisonRule("LOAD", "SELECT", 422),
            new MIRBisonRule("LOAD DISTINCT", "SELECT", 422),
            new MIRBisonRule("<CONST_STRING> : LOAD", "SELECT", 422),
            new MIRBisonRule("<QUOTED_NAME> : LOAD", "SELECT", 422),
            new MIRBisonRule("WHILE", "", 461),
            new MIRBisonRule("FROM_FIELD", "FROM", 332),
            new MIRBisonRule("RESIDENT", "FROM", 332),

            new MIRBisonRule("NULL", "", 414),

            new MIRBisonRule("DATE", "", 377),
            new MIRBisonRule("END", "", 377),
            new MIRBisonRule("TIMESTAMP", "", 414),

            new MIRBisonRule("+ =", "=", 385),
            new MIRBisonRule("- =", "=", 385),
            new MIRBisonRule("* =", "=", 385),
            new MIRBisonRule("/ =", "=", 385),
            new MIRBisonRule("( =", "(", 40),

            new MIRBisonRule("TRUE (", "", 377),
            new MIRBisonRule("FALSE (", "", 377),
            new MIRBisonRule("TIME (", "", 377),

            new MIRBisonRule("$ (", "", 334),
            new MIRBisonRule("YEAR ( <INT> )", "", 290),
            new MIRBisonRule("[ <STRING> ]", "${2}", 404),

            new MIRBisonRule("BITAND", "", 268),
            new MIRBisonRule("CONNECTION", "", 323),
            new MIRBisonRule("URL", "", 453),
            new MIRBisonRule("@ <INT>", "@${2}", 280),
    };

    /**
     * Loaded for tool type 17 when the language type is not 9, instead of the three tables that
     * language type 9 gets. Its single "$ ( <STRING> )" entry uses 358.
     */
    MIRBisonRule[] qlikViewBisonRules= {
            new MIRBisonRule("$ ( <STRING> )", "", 358),
    };

    /**
     * Loaded for tool type 21. "$ CONDITIONS" takes 287, the code genericBisonRules gives TRUE and
     * FALSE.
     */
    MIRBisonRule[] sqoopBisonRules= {
            new MIRBisonRule("$ CONDITIONS", "", 287),
    };

    /**
     * Loaded for tool type 22. EVALUATE carries NEW_STATEMENT with 271. NOT alone keeps 379, while
     * "NOT (", "TRUE (" and "FALSE (" take 377. RETURN takes 416, VAR takes 302, and IN keeps its
     * text with 347.
     */
    MIRBisonRule[] daxBisonRules= {
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("RETURN", "", 416),
            new MIRBisonRule("VAR", "", 302),
            new MIRBisonRule("EVALUATE", "", 271, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("TRUE (", "", 377),
            new MIRBisonRule("FALSE (", "", 377),
            new MIRBisonRule("NOT", "", 379),
            new MIRBisonRule("NOT (", "", 377),
            new MIRBisonRule("IN", "IN", 347),
    };

    /**
     * Loaded for tool type 23. "CONNECTION TO <STRING>" keeps ${3}, the name after TO, with 323.
     * "FORMAT = <CONST_STRING>" takes 343.
     */
    MIRBisonRule[] sasBisonRules= {
            new MIRBisonRule("FORMAT = <CONST_STRING>", "", 343),

            new MIRBisonRule("CONNECTION TO <STRING>", "${3}", 323),
    };

    /**
     * Loaded for tool type 25. CASE, WHEN, THEN, ELSE and END keep their spellings with the same
     * codes as in sqlBasicBisonRules (273, 459, 439, 311, 313). NOT keeps 379, IN keeps 347, and
     * IF takes 341.
     */
    MIRBisonRule[] spotfireBisonRules= {
            new MIRBisonRule("IF", "", 341),
            new MIRBisonRule("NOT", "", 379),
            new MIRBisonRule("IN", "IN", 347),
            new MIRBisonRule("CASE", "CASE", 273),
            new MIRBisonRule("WHEN", "WHEN", 459),
            new MIRBisonRule("THEN", "THEN", 439),
            new MIRBisonRule("ELSE", "ELSE", 311),
            new MIRBisonRule("END", "END", 313),
    };

    /**
     * Loaded for tool type 26. The first three entries rebuild template text from items. "$ {
     * <STRING> }" gives "${${3}}", whose inner ${3} names item 3, the <STRING>. "{ % PARAMETER
     * <STRING> % }" gives "{% parameter ${4} %}", where item 4 is the <STRING> after PARAMETER.
     * The CASE group repeats the sqlBasicBisonRules codes, and ": :" becomes "::" with 276.
     */
    MIRBisonRule[] lookerBisonRules = {
            new MIRBisonRule("$ { <STRING> }", "${${3}}", 377),
            new MIRBisonRule("$ { <STRING> . <STRING> }", "${${3}.${5}}", 377),
            new MIRBisonRule("{ % PARAMETER <STRING> % }", "{% parameter ${4} %}", 377),
            new MIRBisonRule("IN", "IN", 347),
            new MIRBisonRule("CASE", "CASE", 273),
            new MIRBisonRule("WHEN", "WHEN", 459),
            new MIRBisonRule("THEN", "THEN", 439),
            new MIRBisonRule("ELSE", "ELSE", 311),
            new MIRBisonRule("END", "END", 313),
            new MIRBisonRule(": :", "::", 276),
    };


    /**
     * Loaded for tool type 12 unless the language type is 7. Its one entry gives '?' the code 377,
     * as sqlServerRsBisonRules, sqlServerIsSqlBisonRules and datastageSqlBisonRules also do.
     */
    MIRBisonRule[] talendBisonRules= {
            new MIRBisonRule("?", "", 377),
    };

    /**
     * Loaded for tool type 27 with no language test, adding '?' with 377.
     */
    MIRBisonRule[] sqlServerRsBisonRules= {
            new MIRBisonRule("?", "", 377),
    };


    /**
     * Loaded for tool type 28, right after the tool switch passes sqlBasicBisonRules with no
     * language test. Most entries repeat the set-operator, SELECT, clause, JOIN, TRUNCATE and USE
     * entries of sqlFullBisonRules with the same replacements and codes. Language types 7, 8 and 9
     * skip sqlFullBisonRules, so with this tool type they still get those entries from here.
     * CONNECTION, TYPE, COMMENT and MAPPING add 323, 445, 282 and 374, and '@' keeps its text with
     * 398, as in oracleBisonRules.
     */
    MIRBisonRule[] mitiDataMappingBisonRules= {
            new MIRBisonRule("CONNECTION", "", 323),
            new MIRBisonRule("TYPE", "", 445),
            new MIRBisonRule("COMMENT", "", 282),

            new MIRBisonRule("MAPPING", "", 374),
            new MIRBisonRule(";", "", 314),
            new MIRBisonRule("CREATE", "CREATE", 296),
            new MIRBisonRule("UNION", "UNION", 449),

            new MIRBisonRule("UNION ALL", "UNION", 449),
            new MIRBisonRule("UNION DISTINCT", "UNION", 449),
            new MIRBisonRule("EXCEPT", "EXCEPT", 316),
            new MIRBisonRule("EXCEPT ALL", "EXCEPT", 316),
            new MIRBisonRule("EXCEPT DISTINCT", "EXCEPT", 316),

            new MIRBisonRule("MINUS", "EXCEPT", 316),
            new MIRBisonRule("INTERSECT", "INTERSECT", 352),
            new MIRBisonRule("INTERSECT ALL", "INTERSECT", 352),
            new MIRBisonRule("INTERSECT DISTINCT", "INTERSECT", 352),
            new MIRBisonRule("WITH", "WITH", 466),
            new MIRBisonRule("WITH RECURSIVE", "WITH", 466),
            new MIRBisonRule("SELECT", "SELECT", 422),
            new MIRBisonRule("SELECT ALL", "SELECT", 422),
            new MIRBisonRule("SELECT DISTINCT", "SELECT", 422),
            new MIRBisonRule("WHERE", "WHERE", 461),
            new MIRBisonRule("GROUP BY", "GROUP BY", 337),
            new MIRBisonRule("HAVING", "HAVING", 339),
            new MIRBisonRule("ORDER BY", "ORDER BY", 389),
            new MIRBisonRule("INTO", "INTO", 354),

            new MIRBisonRule("PIVOT", "", 396),
            new MIRBisonRule("UNPIVOT", "", 451),
            new MIRBisonRule("JOIN", "JOIN", 356),
            new MIRBisonRule("{CROSS|INNER|UNION|LEFT|RIGHT|FULL} JOIN", "JOIN", 356),
            new MIRBisonRule("NATURAL {INNER|UNION|LEFT|RIGHT|FULL} JOIN", "JOIN", 356),
            new MIRBisonRule("{LEFT|RIGHT|FULL} OUTER JOIN", "JOIN", 356),
            new MIRBisonRule("NATURAL {LEFT|RIGHT|FULL} OUTER JOIN", "JOIN", 356),

            new MIRBisonRule("TRUNCATE", "TRUNCATE", 444),
            new MIRBisonRule("TRUNCATE (", "TRUNCATE", 377),

            new MIRBisonRule("USE", "", 454, MIRParserFlags.NEW_STATEMENT),

            new MIRBisonRule("@", "@", 398),
    };

    /**
     * Loaded for tool type 29. Its one entry is ": <STRING>" with 377, the same entry several
     * dialect tables hold.
     */
    MIRBisonRule[] oracleBiPublisherBisonRules= {
            new MIRBisonRule(": <STRING>", "", 377),
    };

    /**
     * Loaded for tool type 30. AND and OR keep their spellings with 261 and 388, as in
     * sqlBasicBisonRules. "* *" becomes "**" with 94, as in sapHanaBisonRules, postgresBisonRules
     * and teradataBisonRules.
     */
    MIRBisonRule[] sapHanaExpBisonRules= {
            new MIRBisonRule("AND", "AND", 261),
            new MIRBisonRule("OR", "OR", 388),
            new MIRBisonRule("* *", "**", 94),
    };

    /**
     * Fills the engine in three steps read from parserOptions: genericBisonRules, then base and
     * dialect tables chosen by getLangType(), then extra tables chosen by getToolType(). Nothing
     * here clears or checks earlier calls, so a table reached by two paths is passed once per
     * path. Example: language 21 with tool 0 passes genericBisonRules, sqlBasicBisonRules,
     * sqlFullBisonRules, postgresBisonRules, postgresFlexRules and redShiftBisonRules, in that
     * order. Language 9 with tool 16 passes genericBisonRules, sqlBasicBisonRules,
     * tableauBisonRules and tableauFlexRules.
     */
    @Override
    protected void loadRules(MIRParserOptions parserOptions) {
        // generic rules first, then language-specific rules, then tool-specific rules
        ADD_ALL_BISON_RULES(genericBisonRules);

        // The base choice is exclusive. Language type 8 takes the basic table, 7 the java table
        // and 9 none. Every other value takes the SQL tables, including values such as 6 or 12
        // that have no case in the dialect switch below.
        if (parserOptions.getLangType() == 8) {
            // No dialect case handles 8, so before the tool step this language type holds only
            // genericBisonRules and basicBisonRules. Tool type 11 tests for 8 to leave
            // datastageSqlBisonRules out.
            ADD_ALL_BISON_RULES(basicBisonRules);
        } else if (parserOptions.getLangType() == 7) {
            // Language type 7 also has no dialect case, so javaBisonRules is its only language
            // table. Tool type 12 tests for 7 to leave talendBisonRules out.
            ADD_ALL_BISON_RULES(javaBisonRules);
        } else if (parserOptions.getLangType() != 9) {
            // Reached for every language type except 7, 8 and 9. For values such as 0, 6 or 12,
            // which fall to the dialect switch's default, the SQL base tables are the whole
            // language part.
            ADD_ALL_BISON_RULES(sqlBasicBisonRules);

            // Tool type 7 keeps sqlFullBisonRules out here and later adds oracleBiBisonRules. The
            // only other route to sqlFullBisonRules is tool type 17 with language 9, through the
            // tool switch.
            if (parserOptions.getToolType() != 7)
                ADD_ALL_BISON_RULES(sqlFullBisonRules);

        }

        // Dialect tables come after the base, and every case ends in break. Types 21, 23 and 26
        // stack a second table on a shared one, and types 11 and 25 both load hiveBisonRules.
        switch (parserOptions.getLangType()) {
            // Type 1 adds only oracleBisonRules, so its IF entry with 340 is passed after the IF
            // entry with 342 from sqlFullBisonRules whenever the tool type is not 7.
            case 1:
                ADD_ALL_BISON_RULES(oracleBisonRules);
                break;
            // Type 2 passes the bison table first and the flex table second; case 26 repeats the
            // same pair before adding sybaseBisonRules.
            case 2:
                ADD_ALL_BISON_RULES(sqlServerBisonRules);
                ADD_ALL_FLEX_RULES(sqlServerFlexRules);
                break;
            // Type 3 adds db2BisonRules on top of the SQL base tables, with no flex table.
            case 3:
                ADD_ALL_BISON_RULES(db2BisonRules);
                break;
            // Type 4 passes teradataBisonRules and teradataFlexRules. bteqBisonRules,
            // fastLoadBisonRules and fastExportBisonRules are added only by tool types 18, 19 and
            // 20, not by this case.
            case 4:
                ADD_ALL_BISON_RULES(teradataBisonRules);
                ADD_ALL_FLEX_RULES(teradataFlexRules);
                break;
            // Type 5 passes the postgres pair, which case 21 also passes before
            // redShiftBisonRules.
            case 5:
                ADD_ALL_BISON_RULES(postgresBisonRules);
                ADD_ALL_FLEX_RULES(postgresFlexRules);
                break;
            // Type 10 shares mySqlBisonRules with type 23; only 23 adds amazonAuroraBisonRules.
            case 10:
                ADD_ALL_BISON_RULES(mySqlBisonRules);
                break;
            case 11:
                ADD_ALL_BISON_RULES(hiveBisonRules);
                break;
            // Type 13 adds the four-entry vectorWiseBisonRules after the SQL base tables.
            case 13:
                ADD_ALL_BISON_RULES(vectorWiseBisonRules);
                break;
            // Type 14 passes oracleBiBisonRules after the SQL base tables. Tool type 7 passes the
            // same table from the tool switch, so language 14 with tool 7 passes it in both steps.
            case 14:
                ADD_ALL_BISON_RULES(oracleBiBisonRules);
                break;

            // Type 15 adds only the single MATERIALIZED VIEW entry of cassandraBisonRules.
            case 15:
                ADD_ALL_BISON_RULES(cassandraBisonRules);
                break;
            // Type 16 adds verticaBisonRules.
            case 16:
                ADD_ALL_BISON_RULES(verticaBisonRules);
                break;
            // Type 17 adds salesForceBisonRules after the SQL base tables.
            case 17:
                ADD_ALL_BISON_RULES(salesForceBisonRules);
                break;

            // Type 18 adds sapHanaBisonRules. The separate sapHanaExpBisonRules table comes only
            // from tool type 30.
            case 18:
                ADD_ALL_BISON_RULES(sapHanaBisonRules);
                break;
            // Type 19 adds the two-entry prestoBisonRules.
            case 19:
                ADD_ALL_BISON_RULES(prestoBisonRules);
                break;
            // Type 20 adds snowflakeBisonRules with no flex table.
            case 20:
                ADD_ALL_BISON_RULES(snowflakeBisonRules);
                break;

            case 21:
                // Redshift builds on the Postgres rules
                ADD_ALL_BISON_RULES(postgresBisonRules);
                ADD_ALL_FLEX_RULES(postgresFlexRules);
                ADD_ALL_BISON_RULES(redShiftBisonRules);
                break;

            // Type 22 adds denodoBisonRules.
            case 22:
                ADD_ALL_BISON_RULES(denodoBisonRules);
                break;

            // Type 23 passes mySqlBisonRules first, then amazonAuroraBisonRules.
            case 23:
                ADD_ALL_BISON_RULES(mySqlBisonRules);
                ADD_ALL_BISON_RULES(amazonAuroraBisonRules);
                break;
            // Type 24 adds googleBigQueryBisonRules.
            case 24:
                ADD_ALL_BISON_RULES(googleBigQueryBisonRules);
                break;
            // Type 25 loads the same hiveBisonRules as type 11, with nothing added.
            case 25:
                ADD_ALL_BISON_RULES(hiveBisonRules);
                break;
            // Type 26 starts with the same two calls as case 2 and adds sybaseBisonRules last.
            case 26:
                ADD_ALL_BISON_RULES(sqlServerBisonRules);
                ADD_ALL_FLEX_RULES(sqlServerFlexRules);
                ADD_ALL_BISON_RULES(sybaseBisonRules);
                break;
            // Language types without a case, including 7, 8 and 9, add no dialect table.
            default:
                break;
        }

        // Tool tables come last. Several cases test getLangType() again. Tool types 16, 17 and 1
        // add sqlBasicBisonRules for language 9, which the first step skipped for that value. Tool
        // type 13 chooses between two tables by language type. Tool types 10, 11 and 12 leave a
        // table out for one language value.
        switch (parserOptions.getToolType()) {
            // Tool type 7 adds oracleBiBisonRules; the first step already left sqlFullBisonRules
            // out for this tool type.
            case 7:
                ADD_ALL_BISON_RULES(oracleBiBisonRules);
                break;
            // Tool type 5 adds sqlServerAsBisonRules with no language test.
            case 5:
                ADD_ALL_BISON_RULES(sqlServerAsBisonRules);
                break;
            case 13:
                // Language 9 takes sqlServerIsToolBisonRules, and every other language takes
                // sqlServerIsSqlBisonRules. For example, language 2 with tool 13 ends with the
                // sqlServer dialect tables followed by the '?' entry.
                if (parserOptions.getLangType() == 9) {
                    ADD_ALL_BISON_RULES(sqlServerIsToolBisonRules);
                } else {
                    ADD_ALL_BISON_RULES(sqlServerIsSqlBisonRules);

                }

                break;
            // Tool type 15 adds oracleDiBisonRules for any language type.
            case 15:
                ADD_ALL_BISON_RULES(oracleDiBisonRules);
                break;
            case 16:
                // For language 9 the SQL base is absent from the first step, so it is added here
                // ahead of tableauBisonRules. Other language types get only the tableau tables.
                if (parserOptions.getLangType() == 9) {
                    ADD_ALL_BISON_RULES(sqlBasicBisonRules);
                }
                ADD_ALL_BISON_RULES(tableauBisonRules);
                ADD_ALL_FLEX_RULES(tableauFlexRules);
                break;
            case 17:
                // Language 9 gets the SQL base and full tables plus qlikViewToolBisonRules. Every
                // other language type gets only the one-entry qlikViewBisonRules.
                if (parserOptions.getLangType() == 9) {
                    ADD_ALL_BISON_RULES(sqlBasicBisonRules);
                    ADD_ALL_BISON_RULES(sqlFullBisonRules);
                    ADD_ALL_BISON_RULES(qlikViewToolBisonRules);
                } else {
                    ADD_ALL_BISON_RULES(qlikViewBisonRules);
                }
                break;

            case 10:
                // informaticaBisonRules is passed for every language type; only the flex table
                // depends on the language.
                ADD_ALL_BISON_RULES(informaticaBisonRules);
                // informaticaFlexRules is left out only for language 9.
                if (parserOptions.getLangType() != 9) {
                    ADD_ALL_FLEX_RULES(informaticaFlexRules);
                }
                break;
            case 11:
                // datastageSqlBisonRules is left out only for language 8, the value that loads
                // basicBisonRules.
                if (parserOptions.getLangType() != 8) {
                    ADD_ALL_BISON_RULES(datastageSqlBisonRules);
                }
                break;
            case 12:
                // talendBisonRules is left out only for language 7, the value that loads
                // javaBisonRules.
                if (parserOptions.getLangType() != 7) {
                    ADD_ALL_BISON_RULES(talendBisonRules);
                }
                break;
            // Tool type 3 adds boDesignerBisonRules with no language test.
            case 3:
                ADD_ALL_BISON_RULES(boDesignerBisonRules);

                break;
            // Tool type 2 adds boReporterBisonRules, which rewrites ';' to ','.
            case 2:
                ADD_ALL_BISON_RULES(boReporterBisonRules);
                break;
            // Tool type 14 adds microStrategyBisonRules.
            case 14:
                ADD_ALL_BISON_RULES(microStrategyBisonRules);
                break;
            // Tool type 4 passes boWebiBisonRules, then boWebiFlexRules.
            case 4:
                ADD_ALL_BISON_RULES(boWebiBisonRules);
                ADD_ALL_FLEX_RULES(boWebiFlexRules);
                break;
            case 1:
                // Like tool type 16, tool type 1 adds the SQL base only for language 9, before
                // cognosBisonRules.
                if (parserOptions.getLangType() == 9) {
                    ADD_ALL_BISON_RULES(sqlBasicBisonRules);
                }
                ADD_ALL_BISON_RULES(cognosBisonRules);
                break;
            // Tool type 23 adds sasBisonRules.
            case 23:
                ADD_ALL_BISON_RULES(sasBisonRules);
                break;
            // Tool type 22 adds daxBisonRules, including EVALUATE with NEW_STATEMENT.
            case 22:
                ADD_ALL_BISON_RULES(daxBisonRules);
                break;

            // Tool type 19 adds fastLoadBisonRules for any language type.
            case 19:
                ADD_ALL_BISON_RULES(fastLoadBisonRules);

                break;
            // Tool type 20 adds fastExportBisonRules.
            case 20:
                ADD_ALL_BISON_RULES(fastExportBisonRules);
                break;
            // Tool type 21 adds the single-entry sqoopBisonRules.
            case 21:
                ADD_ALL_BISON_RULES(sqoopBisonRules);
                break;
            // Tool type 18 adds bteqBisonRules.
            case 18:
                ADD_ALL_BISON_RULES(bteqBisonRules);
                break;
            // Tool type 24 adds sparkBisonRules on top of the language's tables; no language case
            // loads it.
            case 24:
                ADD_ALL_BISON_RULES(sparkBisonRules);
                break;
            // Tool type 25 adds spotfireBisonRules.
            case 25:
                ADD_ALL_BISON_RULES(spotfireBisonRules);
                break;
            // Tool type 26 adds lookerBisonRules.
            case 26:
                ADD_ALL_BISON_RULES(lookerBisonRules);
                break;
            // Tool type 27 adds sqlServerRsBisonRules.
            case 27:
                ADD_ALL_BISON_RULES(sqlServerRsBisonRules);
                break;
            // Tool type 28 passes sqlBasicBisonRules with no language test, so languages 7, 8 and
            // 9, which skipped it in the first step, get it here too. mitiDataMappingBisonRules
            // follows.
            case 28:
                ADD_ALL_BISON_RULES(sqlBasicBisonRules);
                ADD_ALL_BISON_RULES(mitiDataMappingBisonRules);
                break;
            // Tool type 29 adds oracleBiPublisherBisonRules.
            case 29:
                ADD_ALL_BISON_RULES(oracleBiPublisherBisonRules);
                break;
            // Tool type 30 adds sapHanaExpBisonRules.
            case 30:
                ADD_ALL_BISON_RULES(sapHanaExpBisonRules);
                break;
            // Tool types without a case, such as 0, 6, 8 or 9, add nothing, leaving only the rules
            // from the first two steps.
            default:
                break;
        }
    }

    // Maps a flex token code to its bison token code; codes below 256 are single characters.
    @Override
    protected int getBisonCode(int flexCode) {
        // Values up to 255 come back as they are, for example 44 stays 44. The rule tables use
        // such values directly as codes, such as 44, 61 and 40. Negative values also pass this
        // test and are returned unchanged.
        if (flexCode < 256) return flexCode;
        // Only some flex codes from 256 to 270 get specific bison codes. 267, 268 and every value
        // above 270 fall to the default.
        switch (flexCode) {
            // 256 maps to 430.
            case 256:
                return 430;

            // 257 and 258 share one result, 377. They are the third arguments passed by the
            // type-name entries in sqlServerFlexRules and the prefixed entries in
            // tableauFlexRules.
            case 257:
            case 258:
                return 377;
            // 259 maps to 385.
            case 259:
                return 385;
            // Flex codes 260 to 265 map in order to the consecutive bison codes 287 to 292; for
            // example, 263 gives 290. There is no single offset across the whole switch, since 259
            // gives 385 and 266 gives 314.
            case 260:
                return 287;
            case 261:
                return 288;
            case 262:
                return 289;
            case 263:
                return 290;
            case 264:
                return 291;
            case 265:
                return 292;
            // 266 gives 314, the code that ';' entries carry in sqlFullBisonRules and several tool
            // tables.
            case 266:
                return 314;
            // 269 gives 302. 267 and 268 have no case and return 343.
            case 269:
                return 302;
            // 270 gives 404, the code qlikViewToolBisonRules gives "[ <STRING> ]".
            case 270:
                return 404;
            // Any other code from 256 up, for example 267 or 1000, returns 343, the value that
            // most option-style entries in the tables also carry.
            default:
                return 343;
        }
    }

}
