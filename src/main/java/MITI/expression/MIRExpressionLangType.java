package MITI.expression;

/**
 * The database (language) types, by number: the names are those the function mapping file uses as
 * targets.
 */
public class MIRExpressionLangType {

	private static final String[] NAMES = {
		"Sql", "Oracle", "SqlServer", "Db2", "Teradata", "PostgreSql", "Mdx", "Java", "Basic",
		"Native", "MySql", "Hive", "Access", "VectorWise", "OracleBi", "Cassandra", "Vertica",
		"Salesforce", "SapHana", "Presto", "Snowflake", "Redshift", "Denodo", "AmazonAurora",
		"GoogleBigQuery", "SparkSql", "Sybase"
	};

	public static String getName(int type) {
		return MIRExpressionToolType.getName(NAMES, type);
	}

	/**
	 * @return the type of that name, ignoring case, or -1 when no type has it
	 */
	public static int getByName(String name) {
		return MIRExpressionToolType.getByName(NAMES, name);
	}
}
