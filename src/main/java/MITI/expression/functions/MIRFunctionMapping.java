/*
 * Loads the neutral function definitions once, in a static initializer, into static tables of
 * implementations, formats, aggregations and casts that every instance shares. Each instance then
 * answers lookups for the one tool and database type pair it was built with. The XML file is read
 * from the configuration directory under the MIMB home when it exists, otherwise from the class
 * path. Implementation lookups fall back to a dynamic mapping registered for the database and tool
 * pair, which builds an implementation from the operation node itself. Each instance remembers the
 * names it could not resolve, so a missing name is logged at most once per instance.
 */
package MITI.expression.functions;

import MITI.expression.MIRExpressionLangType;
import MITI.expression.MIRExpressionToolType;
import MITI.expression.analyzer.decoration.MIRDecorUtil;
import MITI.messages.MIRExpressionLib.EXPLIB;
import MITI.sdk.MIRElementType;
import MITI.sdk.MIROperationNode;
import MITI.util.XmlUtil;
import MITI.util.config.MimbConfiguration;

import java.io.File;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>A container for functions. This class loads all the functions once and is queried
 * with a function name for a given pair tool/DB type.
 */
public final class MIRFunctionMapping
	{
	/**
	 * Builds an implementation from an operation node when the static tables have none; the
	 * registered implementations return null for nodes they do not handle.
	 */
	interface DynamicFunctionMapping
		{
		FunctionImplementation getImplementation(MIROperationNode node);
		}
	
	private static Functions<FunctionFormat> formats = new Functions<FunctionFormat>();
	private static Functions<FunctionImplementation> implementations = new Functions<FunctionImplementation>();
	/**
	 * Keyed by getMappingKey(dbType, toolType), for example "11_0" for the Hive entry.
	 */
	private static Map<String,DynamicFunctionMapping> dynamicImplementations = new HashMap<String,DynamicFunctionMapping>();
	/**
	 * Holds Function entries built with both types zero; the probes in isAggregation and isCast
	 * build the same zero-typed entries.
	 */
	private static TreeSet<Function> aggregations = new TreeSet<Function>();
	private static TreeSet<Function> castFunctions = new TreeSet<Function>();
	private int toolType;
	private int dbType;
	/**
	 * Shared by getImplementation and getFormat, so a name logged by one method is not logged
	 * again by the other.
	 */
	private Set<String> unknownFunctions;

	/**
	 * The dynamic mappings are registered before the XML is parsed, so they stay available even
	 * when loading fails and the static tables stay empty.
	 */
	static
		{
		// initialize dynamic implementations
		dynamicImplementations.put(getMappingKey(9, 22), new DaxFunctionMapping());
		dynamicImplementations.put(getMappingKey(11, 0), new HiveFunctionMapping());
		dynamicImplementations.put(getMappingKey(20, 0), new SnowflakeFunctionMapping());
		try
			{
			DocumentBuilder analyzer = XmlUtil.getDocumentBuilder();
			File file = new File(MimbConfiguration.getMimbHome(), "conf/MIRFunctionMapping/MIR_Neutral_Function.xml");
			Document doc = null;
			if (file.exists())
				doc = analyzer.parse(file);
			else
				{
				// The resource stream is closed by try-with-resources once it has been parsed.
				try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("MIR_Neutral_Function.xml"))
					{
					doc = analyzer.parse(in);
					}
				}
			if (doc != null)
				loadFunctions(doc.getDocumentElement());
			}
		catch (Exception ex)
			{
			// no functions are loaded when the mapping file cannot be read
			}
		}
	
	/**
	 * A pair of zeros marks an uninitialized mapping, for which both lookup methods return null
	 * without logging.
	 */
	public MIRFunctionMapping(int toolType, int dbType) 
		{ 
		this.toolType = toolType;
		this.dbType = dbType;
		unknownFunctions = new HashSet<String>();
		}

	/**
	 * @returns the function implementation: a target and arguments
	 */
	public FunctionImplementation getImplementation(MIROperationNode node, int actualArgc)
		{ 
		// not initialized
		if (toolType == 0 && dbType == 0)
			return null;
		// The static entry is matched on the node's last name part, the actual argument count as a
		// string and the instance's types. The dynamic mapping is tried only when that fails. It
		// receives the whole node and may modify it; for example, the DAX mapping rewrites the
		// node's arguments.
		String fname = MIRDecorUtil.getLastPart(node).getName();
		FunctionImplementation impl = implementations.get(
				fname, 
				String.valueOf(actualArgc), 
				dbType, 
				toolType);
		// try dynamic function mapping
		DynamicFunctionMapping md;
		if (impl == null && (md = dynamicImplementations.get(getMappingKey(dbType, toolType))) != null)
			impl = md.getImplementation(node);
		// logging
		if (impl == null && !unknownFunctions.contains(fname))
			{
			unknownFunctions.add(fname);
			EXPLIB.IMPL_NOT_FOUND.log(
					fname, 
					String.valueOf(actualArgc), 
					MIRExpressionToolType.getName(toolType), 
					MIRExpressionLangType.getName(dbType));
			}
		return impl; 
		}

	/**
	 * @returns the function format: a string written in a specific dialect 
	 */
	public FunctionFormat getFormat(String name, int argc)
		{
		// not initialized
		if (toolType == 0 && dbType == 0)
			return null;
		// Unlike getImplementation, no dynamic fallback is tried for formats.
		FunctionFormat format = formats.get(
				name, 
				String.valueOf(argc), 
				dbType, 
				toolType);
		// logging
		if (format == null && !unknownFunctions.contains(name))
			{
			unknownFunctions.add(name);
			EXPLIB.FUNC_NOT_FOUND.log(
					name, 
					String.valueOf(argc), 
					MIRExpressionToolType.getName(toolType), 
					MIRExpressionLangType.getName(dbType));
			}
		return format; 
		}

	/**
	 * Does not use the instance's types, so the answer is the same for every tool and database
	 * pair.
	 */
	public boolean isAggregation(String name, int argc) 
		{
		Function func = new Function(name, String.valueOf(argc), 0, 0);
		return aggregations.contains(func);
		}

	public boolean isCast(String name, int argc) 
		{
		Function func = new Function(name, String.valueOf(argc), 0, 0);
		return castFunctions.contains(func);
		}

	/**
	 * Walks the Section, fn, impls and impl elements; getElementsByTagName matches descendants at
	 * any depth. Each impl target is resolved both as a language type and as a tool type, and is
	 * skipped only when neither is known. An impl with a name yields an implementation and any
	 * aggregation or cast entries, and an impl with a name or a format yields a format. An impl
	 * with neither only produces log messages.
	 */
	private static void loadFunctions(Element root)
		{
		NodeList sects = root.getElementsByTagName("Section");
		for (int i = 0; i < sects.getLength(); i++) 
			{
			Element sect = (Element) sects.item(i);
			NodeList fs = sect.getElementsByTagName("fn");
			for (int j = 0; j < fs.getLength(); j++)
				{
				Element f = (Element) fs.item(j);
				String fname = f.getAttribute("name");
				boolean isAggregation = f.getAttribute("aggregate").equals("true");
				boolean isCast = f.getAttribute("cast").equals("true");
				NodeList impss = f.getElementsByTagName("impls");
				for (int k = 0; k < impss.getLength(); k++)
					{
					Element imps = (Element) impss.item(k);
					String argc = imps.getAttribute("argc");
					// An empty argc is only logged; the impls under it are still registered with
					// that empty count.
					if (argc.isEmpty())
						EXPLIB.MISSING_ARGC.log(fname);
					NodeList impls = imps.getElementsByTagName("impl");
					for (int h = 0; h < impls.getLength(); h++)
						{
						Element impl = (Element) impls.item(h);
						String target = impl.getAttribute("target");
						String name = impl.getAttribute("name");
						String format = impl.getAttribute("format");
						String returnType = impl.getAttribute("returnType");
						String returnValue = impl.getAttribute("returnValue");
						String returnLength = impl.getAttribute("returnLength");
						boolean member = impl.getAttribute("member").equals("true");
						int langType = MIRExpressionLangType.getByName(target);
						int toolType = MIRExpressionToolType.getByName(target);
						if (langType == -1 && toolType == -1)
							{
							EXPLIB.INVALID_TARGET.log(fname, target);
							continue;
							}
						if (!name.isEmpty())
							{
							FunctionImplementation fn = new FunctionImplementation(fname, name, argc, langType, toolType, returnType, returnValue, returnLength, member, false);
							// When add fails, the entry already stored for the same function, argc
							// and target is fetched only to log its neutral name. The res and arg
							// children of the new impl are then not read.
							if (!implementations.add(fn))
								{
								EXPLIB.CANNOT_BUILD_IMPLEMENTATION.log(
										fname, 
										target, 
										name, 
										argc);
								FunctionImplementation present = implementations.get(fname, argc, langType, toolType);
								if (present != null)
									EXPLIB.PREVIOUS_IMPLEMENTATION.log(present.getMirName());
								}
							else
								{
								Element res = XmlUtil.getFirstElement(impl, "res");
								// A res child whose type is "feature", in any letter case, marks a
								// lookup function.
								if (res != null)
									fn.setLookupFunction("feature".equalsIgnoreCase(res.getAttribute("type")));
								NodeList args = impl.getElementsByTagName("arg");
								for (int a = 0; a < args.getLength(); a++)
									{
									Element arg = (Element) args.item(a);
									String pos = arg.getAttribute("pos");
									String data = arg.getAttribute("data");
									String cond = arg.getAttribute("condition");
									String elementType = arg.getAttribute("elementType");
									// Missing attributes read as empty strings, so data defaults
									// to true, condition to false and the element type to 77
									// unless an elementType name is given.
									fn.addArgument(pos, !"false".equalsIgnoreCase(data), "true".equalsIgnoreCase(cond), 
												(elementType != null && !elementType.isEmpty()) ? MIRElementType.getByName(elementType) : (short) 77);
									}
								}
							// These flags are recorded even when add failed, because the check
							// sits outside the add branch; the TreeSet keeps one entry per equal
							// Function.
							if (isAggregation)
								{
								Function afn = new Function(fname, argc, 0, 0);
								aggregations.add(afn);
								}
							if (isCast)
								{
								Function afn = new Function(fname, argc, 0, 0);
								castFunctions.add(afn);
								}
							}
						if (!name.isEmpty() || !format.isEmpty())
							{
							FunctionFormat fm = new FunctionFormat(fname, name, format, argc, langType, toolType);
							// A failed add is logged only when a format string was given, so an
							// impl that only supplies a name fails without a message.
							if (!formats.add(fm) && !format.isEmpty())
								{
								EXPLIB.CANNOT_BUILD_FORMAT.log(
										fname, 
										target, 
										format);
								FunctionFormat present = formats.get(fname, argc, langType, toolType);
								if (present != null)
									EXPLIB.PREVIOUS_FORMAT.log(present.getMirName());
								}
							}
						// details on what can be ignored
						if (name.isEmpty())
							{
							if (XmlUtil.getFirstElement(impl, "res") != null)
								EXPLIB.RES_IGNORED.log(fname, target, format);
							if (impl.getElementsByTagName("arg").getLength() != 0)
								EXPLIB.ARG_IGNORED.log(fname, target, format);
							if (format.isEmpty())
								EXPLIB.TARGET_IGNORED.log(fname, target);
							}
						}
					// Logged for each impls block that has no impl children, and again below for
					// each fn that has no impls block.
					if (impls.getLength() == 0)
						EXPLIB.NO_IMPLEMENTATION.log(fname);
					}
				if (impss.getLength() == 0)
					EXPLIB.NO_IMPLEMENTATION.log(fname);
				}
			}
		}
	
	/**
	 * The database type comes first, so registration and lookup must pass the arguments in the
	 * same order.
	 */
	private static String getMappingKey(int dbType, int toolType) 
		{
		return String.valueOf(dbType)+"_"+String.valueOf(toolType);
		}
	}
