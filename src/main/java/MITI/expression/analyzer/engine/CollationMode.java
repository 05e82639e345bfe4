package MITI.expression.analyzer.engine;

/**
 * How names are compared: ignoring case, respecting case, or respecting case only for quoted names.
 */
public enum CollationMode {
	CaseInsensitive,
	CaseSensitive,
	QuotedCaseSensitive
}
