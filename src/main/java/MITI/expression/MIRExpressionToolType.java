package MITI.expression;

/**
 * The tool types, by number: the names are those the function mapping file uses as targets. A
 * number no tool has is left unnamed.
 */
public class MIRExpressionToolType {

	private static final String[] NAMES = {
		"None", "Cognos", "BoReporter", "BoDesigner", "BoWebi", "SqlServerAs", null, "OracleBiTool",
		null, null, "Informatica", "DataStage", "Talend", "SqlServerIs", "MicroStrategy", "OracleDi",
		"Tableau", "QlikView", "Bteq", "FastLoad", "FastExport", "Sqoop", "Dax", "Sas", "Spark",
		"Spotfire", "Looker", "SqlServerRs", "DataMapping", "OracleBiPublisher", "SapHanaExpression"
	};

	public static String getName(int type) {
		return getName(NAMES, type);
	}

	/**
	 * @return the type of that name, ignoring case, or -1 when no type has it
	 */
	public static int getByName(String name) {
		return getByName(NAMES, name);
	}

	static String getName(String[] names, int type) {
		return type >= 0 && type < names.length && names[type] != null ? names[type] : String.valueOf(type);
	}

	static int getByName(String[] names, String name) {
		for (int i = 0; i < names.length; i++)
			if (names[i] != null && names[i].equalsIgnoreCase(name))
				return i;
		return -1;
	}
}
