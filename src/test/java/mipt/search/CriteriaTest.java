/*
 * Checks that equals and hashCode of Criteria take into account how the criteria are linked.
 */
package mipt.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class CriteriaTest
{
	@Test
	public void criteriaJoinedByOtherLinksDiffer()
	{
		Criterion a = new Criterion("a", 1), b = new Criterion("b", 2);
		Criteria and = new Criteria(a, b);
		Criteria or = new Criteria(a);
		// Adding b with false links it differently from the two-argument constructor, and the
		// result matches the array constructor given false.
		or.add(b, false);
		assertNotEquals(and, or);
		assertEquals(or, new Criteria(new Criterion[] {a, b}, false));
		assertEquals(or.hashCode(), new Criteria(new Criterion[] {a, b}, false).hashCode());
	}
}
