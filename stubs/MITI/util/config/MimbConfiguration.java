// Stand-in for the outside utility library, written from its callers.
package MITI.util.config;

public final class MimbConfiguration {

	private MimbConfiguration() {
	}

	/** The installation folder: system property mimb.home, else the working folder. */
	public static String getMimbHome() {
		return System.getProperty("mimb.home", ".");
	}
}
