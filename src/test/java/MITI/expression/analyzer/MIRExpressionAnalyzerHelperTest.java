/*
 * Checks MIRExpressionAnalyzerHelper against small in-memory models: name lookup under each
 * collation mode, canonical names per language number, and synonym resolution. Lookup cases run
 * against one shared list of three objects, and the collation lineage option set part-way through
 * changes the lookups after it. The synonym case checks both the classifier returned and what gets
 * recorded on the classifier map.
 */
package MITI.expression.analyzer;

import static org.junit.jupiter.api.Assertions.*;

import MITI.expression.analyzer.engine.CollationMode;
import MITI.sdk.MIRClassifier;
import MITI.sdk.MIRClassifierMap;
import MITI.sdk.MIRElementMap;
import MITI.sdk.MIRFeature;
import MITI.sdk.MIRMappingModel;
import MITI.sdk.MIRModel;
import MITI.sdk.MIRModelObject;
import MITI.sdk.MIRObject;
import MITI.sdk.MIRPropertyValue;
import MITI.sdk.MIRRepository;
import MITI.sdk.MIRSynonym;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class MIRExpressionAnalyzerHelperTest {

	/**
	 * Sets the name and adds the object to the model, returning it so that setup fits on one line.
	 */
	private static <T extends MIRModelObject> T named(T object, String name, MIRModel model) {
		object.setName(name);
		model.addModelObject(object);
		return object;
	}

	@Test
	void namesMatchModelObjectsUnderEachCollation() {
		// Two classifiers whose names differ only in case, plus a feature whose physical name
		// differs from its name.
		MIRModel model = new MIRModel();
		MIRClassifier upper = named(new MIRClassifier(), "EMP", model);
		MIRClassifier mixed = named(new MIRClassifier(), "Emp", model);
		MIRFeature physical = named(new MIRFeature(), "Salary", model);
		physical.setPhysicalName("SAL");
		List<MIRObject> items = Arrays.<MIRObject>asList(upper, mixed, physical);

		// Case-insensitive lookup returns both classifiers, in list order.
		assertEquals(Arrays.asList(upper, mixed), MIRExpressionAnalyzerHelper.getItems("emp", false, items, CollationMode.CaseInsensitive));
		assertEquals(Arrays.asList(mixed), MIRExpressionAnalyzerHelper.getItems("Emp", false, items, CollationMode.CaseSensitive));
		assertSame(mixed, MIRExpressionAnalyzerHelper.getItem("Emp", true, items, CollationMode.QuotedCaseSensitive));
		assertNull(MIRExpressionAnalyzerHelper.getItem("emp", true, items, CollationMode.QuotedCaseSensitive));
		assertSame(physical, MIRExpressionAnalyzerHelper.getItem("sal", false, items, CollationMode.QuotedCaseSensitive));
		assertNull(MIRExpressionAnalyzerHelper.getItem("Salary", false, items, CollationMode.CaseInsensitive));
		// A null name gives null, not an empty list.
		assertNull(MIRExpressionAnalyzerHelper.getItems(null, false, items, CollationMode.CaseInsensitive));

		// a quoted name makes the object's case significant for unquoted references too
		MIRExpressionAnalyzerHelper.setCollationLineageOption(mixed, true, CollationMode.QuotedCaseSensitive);
		MIRExpressionAnalyzerHelper.setCollationLineageOption(upper, false, CollationMode.QuotedCaseSensitive);
		// Under QuotedCaseSensitive, option 4096 is set only for the quoted name.
		assertTrue(mixed.hasLineageOption(4096));
		assertFalse(upper.hasLineageOption(4096));
		// With mixed now flagged, unquoted "emp" matches only upper, while exact "Emp" still
		// matches mixed.
		assertEquals(Arrays.asList(upper), MIRExpressionAnalyzerHelper.getItems("emp", false, items, CollationMode.QuotedCaseSensitive));
		assertTrue(MIRExpressionAnalyzerHelper.match("Emp", false, mixed, CollationMode.QuotedCaseSensitive));
		MIRExpressionAnalyzerHelper.setCollationLineageOption(physical, false, CollationMode.CaseSensitive);
		// Under CaseSensitive, even an unquoted name sets the option.
		assertTrue(physical.hasLineageOption(4096));
	}

	@Test
	void canonicalNamesPerLanguage() {
		// Unquoted names become upper case for language 1 and lower case for 5; a quoted name, or
		// language 2, keeps the case.
		assertEquals("EMP", MIRExpressionAnalyzerHelper.getCanonicalName("Emp", false, 1));
		assertEquals("emp", MIRExpressionAnalyzerHelper.getCanonicalName("Emp", false, 5));
		assertEquals("Emp", MIRExpressionAnalyzerHelper.getCanonicalName("Emp", true, 1));
		assertEquals("Emp", MIRExpressionAnalyzerHelper.getCanonicalName("Emp", false, 2));
	}

	@Test
	void aSynonymChainResolvesToItsClassifierAndIsRecordedOnce() {
		// The chain is outer to inner to table, crossing from model S1 into S2.
		MIRModel s1 = namedModel(new MIRModel(), "S1");
		MIRModel s2 = namedModel(new MIRModel(), "S2");
		MIRClassifier table = named(new MIRClassifier(), "T", s2);
		MIRSynonym inner = named(new MIRSynonym(), "my syn", s1);
		inner.addModelObject(table);
		MIRSynonym outer = named(new MIRSynonym(), "SYN", s1);
		outer.addModelObject(inner);

		MIRClassifierMap map = new MIRClassifierMap();
		MIRClassifier destination = named(new MIRClassifier(), "D", s1);
		map.addDestinationClassifier(destination);
		MIRMappingModel mapping = new MIRMappingModel();
		mapping.addClassifierMap(map);
		MIRRepository repository = new MIRRepository();
		repository.addModel(mapping);

		// A classifier resolves to itself.
		assertSame(table, MIRExpressionAnalyzerHelper.getClassifier(table, map, true));
		assertSame(table, MIRExpressionAnalyzerHelper.getClassifier(outer, map, true));
		// Resolving outer a second time checks that the recording below is not duplicated.
		assertSame(table, MIRExpressionAnalyzerHelper.getClassifier(outer, map, true));

		assertEquals(1, destination.getClientOfElementMapCount());
		MIRElementMap elementMap = destination.getClientOfElementMapIterator().next();
		assertTrue(elementMap.containsSupplierElement(outer));
		List<String> values = new ArrayList<String>();
		for (Iterator<MIRPropertyValue> it = map.getPropertyValueIterator(); it.hasNext(); )
			values.add(it.next().getValue());
		// The whole chain is stored as one value: qualified names joined by U+2028, with the name
		// holding a space quoted.
		assertEquals(Arrays.asList("S1.SYN\u2028S1.\"my syn\"\u2028S2.T"), values);

		// a chain that ends on something other than a classifier gives null
		MIRSynonym toFeature = named(new MIRSynonym(), "F", s1);
		toFeature.addModelObject(named(new MIRFeature(), "C", s2));
		assertNull(MIRExpressionAnalyzerHelper.getClassifier(toFeature, map, false));
		// a synonym with no model object gives null, records nothing and is still a supplier
		MIRSynonym dangling = named(new MIRSynonym(), "N", s1);
		assertNull(MIRExpressionAnalyzerHelper.getClassifier(dangling, map, true));
		assertTrue(elementMap.containsSupplierElement(dangling));
		// The stored chain value is still the first one.
		assertEquals(values.get(0), map.getPropertyValueIterator().next().getValue());
	}

	/**
	 * Unlike named, this only names the model and does not add it anywhere.
	 */
	private static MIRModel namedModel(MIRModel model, String name) {
		model.setName(name);
		return model;
	}
}
