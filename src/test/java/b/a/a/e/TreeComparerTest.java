package b.a.a.e;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** c.equal compares two trees of the parser's nodes field by field. */
public class TreeComparerTest {
    /** A type with one method whose body holds one statement; built anew on every call. */
    private static b.a.a.a.d tree() {
        b.a.a.c.b_2 body = new b.a.a.c.b_2();
        body.aValue = new ArrayList<>(List.of(new b.a.a.c.g()));
        b.a.a.d.b_2 returnType = new b.a.a.d.b_2();
        returnType.aValue = 3;
        b.a.a.a.m method = new b.a.a.a.m();
        method.dValue = "drive";
        method.bValue = returnType;
        method.nValue = body;
        method.kValue = new ArrayList<>();
        b.a.a.a.d type = new b.a.a.a.d();
        type.mValue = 1;
        type.nValue = "Bike";
        type.lValue = new ArrayList<>(List.of(method));
        return type;
    }

    @Test
    public void treesBuiltApartAreEqual() {
        assertTrue(c.equal(tree(), tree()));
        assertTrue(c.equal(null, null));
    }

    @Test
    public void aDifferingScalarOrNameMakesThemUnequal() {
        b.a.a.a.d other = tree();
        other.mValue = 2;
        assertFalse(c.equal(tree(), other));
        other = tree();
        other.nValue = "Car";
        assertFalse(c.equal(tree(), other));
    }

    @Test
    public void aDifferingChildNodeDeepDownMakesThemUnequal() {
        b.a.a.a.d other = tree();
        ((b.a.a.d.b_2) ((b.a.a.a.m) other.lValue.get(0)).bValue).aValue = 4;
        assertFalse(c.equal(tree(), other));
        other = tree();
        ((b.a.a.a.m) other.lValue.get(0)).nValue = null;
        assertFalse(c.equal(tree(), other));
    }

    @Test
    public void listsOfDifferentLengthsAreUnequal() {
        b.a.a.a.d other = tree();
        other.lValue.add(new b.a.a.a.m());
        assertFalse(c.equal(tree(), other));
        other = tree();
        ((b.a.a.a.m) other.lValue.get(0)).kValue = null;
        assertFalse(c.equal(tree(), other));
    }

    @Test
    public void nodesOfDifferentClassesAreUnequal() {
        assertFalse(c.equal(new b.a.a.a.f(), new b.a.a.a.g()));
        assertTrue(c.equal(new b.a.a.a.f(), new b.a.a.a.f()));
        assertFalse(c.equal(tree(), null));
    }
}
