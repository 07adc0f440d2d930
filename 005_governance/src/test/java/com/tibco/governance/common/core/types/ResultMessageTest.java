/*
 * JUnit checks of ResultMessage severity changes and of EntityDesc equality and type mapping.
 */
package com.tibco.governance.common.core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ResultMessageTest {

    @Test
    public void severityIsOnlyRaisedAndDecidesSuccess() {
        ResultMessage result = ResultMessage.createWarnMsg("late", new EntityIdentifier(7, "rule"));
        assertTrue(result.isSuccess());
        // INFO is below the current WARN, so the call leaves the type unchanged and returns false.
        assertFalse(result.maybeResetMessageType(ResultMessage.INFO));
        // Raising to ERROR returns true, and the later isSuccess check shows that ERROR counts as
        // failure while WARN does not.
        assertTrue(result.maybeResetMessageType(ResultMessage.ERROR));
        // Lowering back to WARN is refused, so the type stays ERROR.
        assertFalse(result.maybeResetMessageType(ResultMessage.WARN));
        assertEquals(ResultMessage.ERROR, result.getMessageType());
        assertFalse(result.isSuccess());
    }

    @Test
    public void entityDescEqualityComparesTypeIdAndName() {
        EntityDesc desc = new EntityDesc("RULE", new EntityIdentifier(7, "rule"));
        // The constructor that takes an EntityIdentifier and the one that takes an id and a name
        // produce equal descriptions.
        assertTrue(desc.equals(new EntityDesc("RULE", 7, "rule")));
        assertFalse(desc.equals(new EntityDesc("RULE", 8, "rule")));
        assertFalse(desc.equals(new EntityDesc("NODE", 7, "rule")));
        assertEquals(EntityType.RULE, new TypedEntityIdentifier(desc).getType());
    }
}
