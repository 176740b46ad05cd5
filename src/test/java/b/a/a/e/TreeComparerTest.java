/*
 * Parses small Java sources with JavaParser and asserts when c.equal must report equality: two
 * separate parses of the same text, and two nulls. It must not report it for a changed modifier,
 * name or literal, a missing expression, an extra member or import, a different node class, or a
 * tree against null.
 */
package b.a.a.e;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import japa.parser.JavaParser;
import japa.parser.ParseException;
import japa.parser.ast.CompilationUnit;
import japa.parser.ast.body.EmptyMemberDeclaration;
import japa.parser.ast.body.EmptyTypeDeclaration;

import java.io.ByteArrayInputStream;

import org.junit.Test;

/** c.equal compares two parsed trees field by field. */
public class TreeComparerTest {
    /**
     * Has exactly one "3" and one "} }", so each replace in the tests changes only one spot.
     */
    private static final String BIKE = "class Bike { int drive() { return 3; } }";

    /** Parses the source anew on every call, so no two results share a node. */
    private static CompilationUnit tree(String source) throws ParseException {
        // The sources are ASCII, so the default charset used by getBytes does not change the
        // bytes.
        return JavaParser.parse(new ByteArrayInputStream(source.getBytes()));
    }

    @Test
    public void treesParsedApartAreEqual() throws ParseException {
        assertTrue(c.equal(tree(BIKE), tree(BIKE)));
        assertTrue(c.equal(null, null));
    }

    @Test
    public void aDifferingScalarOrNameMakesThemUnequal() throws ParseException {
        assertFalse(c.equal(tree(BIKE), tree("public " + BIKE)));
        assertFalse(c.equal(tree(BIKE), tree(BIKE.replace("Bike", "Car"))));
    }

    @Test
    public void aDifferingChildNodeDeepDownMakesThemUnequal() throws ParseException {
        // The second case drops the return's expression, which leaves nothing where the first tree
        // has a literal.
        assertFalse(c.equal(tree(BIKE), tree(BIKE.replace("3", "4"))));
        assertFalse(c.equal(tree(BIKE), tree(BIKE.replace("return 3;", "return;"))));
    }

    @Test
    public void listsOfDifferentLengthsAreUnequal() throws ParseException {
        assertFalse(c.equal(tree(BIKE), tree(BIKE.replace("} }", "} void stop() {} }"))));
        assertFalse(c.equal(tree(BIKE), tree("import java.util.List; " + BIKE)));
    }

    @Test
    public void nodesOfDifferentClassesAreUnequal() throws ParseException {
        // Neither node carries data, so only their class can tell them apart; the next line shows
        // that two of the same class compare equal.
        assertFalse(c.equal(new EmptyMemberDeclaration(), new EmptyTypeDeclaration()));
        assertTrue(c.equal(new EmptyMemberDeclaration(), new EmptyMemberDeclaration()));
        assertFalse(c.equal(tree(BIKE), null));
    }
}
