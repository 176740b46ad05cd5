/*
 * Decides whether two javaparser syntax trees have the same shape and contents, without regard to
 * object identity. The static equal entry hands both roots to nodesEqual, which settles the
 * identity, null and exact-class cases and then calls accept on the first node, so the visit
 * overload for its class runs with the second node as its argument. Each overload casts that
 * argument to its own class and checks that class's parts in turn: plain values with != or the
 * Object form of fieldsEqual, single children by recursing into nodesEqual, and child lists
 * through the List form of fieldsEqual, which recurses per element. The first mismatch returns
 * FALSE up the whole recursion, and only a fully matching walk yields TRUE.
 */
package b.a.a.e;

import japa.parser.ast.BlockComment;
import japa.parser.ast.CompilationUnit;
import japa.parser.ast.ImportDeclaration;
import japa.parser.ast.LineComment;
import japa.parser.ast.Node;
import japa.parser.ast.PackageDeclaration;
import japa.parser.ast.TypeParameter;
import japa.parser.ast.body.AnnotationDeclaration;
import japa.parser.ast.body.AnnotationMemberDeclaration;
import japa.parser.ast.body.ClassOrInterfaceDeclaration;
import japa.parser.ast.body.ConstructorDeclaration;
import japa.parser.ast.body.EmptyMemberDeclaration;
import japa.parser.ast.body.EmptyTypeDeclaration;
import japa.parser.ast.body.EnumConstantDeclaration;
import japa.parser.ast.body.EnumDeclaration;
import japa.parser.ast.body.FieldDeclaration;
import japa.parser.ast.body.InitializerDeclaration;
import japa.parser.ast.body.JavadocComment;
import japa.parser.ast.body.MethodDeclaration;
import japa.parser.ast.body.Parameter;
import japa.parser.ast.body.VariableDeclarator;
import japa.parser.ast.body.VariableDeclaratorId;
import japa.parser.ast.expr.ArrayAccessExpr;
import japa.parser.ast.expr.ArrayCreationExpr;
import japa.parser.ast.expr.ArrayInitializerExpr;
import japa.parser.ast.expr.AssignExpr;
import japa.parser.ast.expr.BinaryExpr;
import japa.parser.ast.expr.BooleanLiteralExpr;
import japa.parser.ast.expr.CastExpr;
import japa.parser.ast.expr.CharLiteralExpr;
import japa.parser.ast.expr.ClassExpr;
import japa.parser.ast.expr.ConditionalExpr;
import japa.parser.ast.expr.DoubleLiteralExpr;
import japa.parser.ast.expr.EnclosedExpr;
import japa.parser.ast.expr.FieldAccessExpr;
import japa.parser.ast.expr.InstanceOfExpr;
import japa.parser.ast.expr.IntegerLiteralExpr;
import japa.parser.ast.expr.IntegerLiteralMinValueExpr;
import japa.parser.ast.expr.LongLiteralExpr;
import japa.parser.ast.expr.LongLiteralMinValueExpr;
import japa.parser.ast.expr.MarkerAnnotationExpr;
import japa.parser.ast.expr.MemberValuePair;
import japa.parser.ast.expr.MethodCallExpr;
import japa.parser.ast.expr.NameExpr;
import japa.parser.ast.expr.NormalAnnotationExpr;
import japa.parser.ast.expr.NullLiteralExpr;
import japa.parser.ast.expr.ObjectCreationExpr;
import japa.parser.ast.expr.QualifiedNameExpr;
import japa.parser.ast.expr.SingleMemberAnnotationExpr;
import japa.parser.ast.expr.StringLiteralExpr;
import japa.parser.ast.expr.SuperExpr;
import japa.parser.ast.expr.ThisExpr;
import japa.parser.ast.expr.UnaryExpr;
import japa.parser.ast.expr.VariableDeclarationExpr;
import japa.parser.ast.stmt.AssertStmt;
import japa.parser.ast.stmt.BlockStmt;
import japa.parser.ast.stmt.BreakStmt;
import japa.parser.ast.stmt.CatchClause;
import japa.parser.ast.stmt.ContinueStmt;
import japa.parser.ast.stmt.DoStmt;
import japa.parser.ast.stmt.EmptyStmt;
import japa.parser.ast.stmt.ExplicitConstructorInvocationStmt;
import japa.parser.ast.stmt.ExpressionStmt;
import japa.parser.ast.stmt.ForStmt;
import japa.parser.ast.stmt.ForeachStmt;
import japa.parser.ast.stmt.IfStmt;
import japa.parser.ast.stmt.LabeledStmt;
import japa.parser.ast.stmt.ReturnStmt;
import japa.parser.ast.stmt.SwitchEntryStmt;
import japa.parser.ast.stmt.SwitchStmt;
import japa.parser.ast.stmt.SynchronizedStmt;
import japa.parser.ast.stmt.ThrowStmt;
import japa.parser.ast.stmt.TryStmt;
import japa.parser.ast.stmt.TypeDeclarationStmt;
import japa.parser.ast.stmt.WhileStmt;
import japa.parser.ast.type.ClassOrInterfaceType;
import japa.parser.ast.type.PrimitiveType;
import japa.parser.ast.type.ReferenceType;
import japa.parser.ast.type.VoidType;
import japa.parser.ast.type.WildcardType;
import japa.parser.ast.visitor.GenericVisitor;

import java.util.List;

/** Compares two node trees structurally, one node type at a time. */
public class c implements GenericVisitor<Boolean, Node> {
    /**
     * One visitor is shared by every call. The class has no instance fields, so calls to equal,
     * including concurrent ones, share nothing that changes during a comparison.
     */
    private static final c INSTANCE = new c();

    /**
     * The constructor is private, so the visitor is reached only through equal and the shared
     * instance; outside code cannot create its own.
     */
    private c() {}

    /**
     * Returns true if the two nodes are equal.
     */
    public static boolean equal(Node a, Node b) {
        // Either argument may be null: two nulls are equal, and one null against a node is not.
        // Recursion depth follows the depth of the trees, since every child comparison is a nested
        // call.
        return INSTANCE.nodesEqual(a, b);
    }

    // Overloaded: list fields are compared node by node, other fields with equals().
    private boolean fieldsEqual(Object a, Object b) {
        // The compiler picks between the two overloads from the argument's static type. A getter
        // returning a String or similar value lands here, while one typed List goes to the
        // overload below. A list held in a variable typed Object would therefore be compared with
        // its own equals rather than node by node. The identity test also covers the case where
        // both sides are null.
        if (a == b) {
            return true;
        }
        // The both-null case has already returned above, so reaching here with a null means
        // exactly one side is null and the result is false. Otherwise the value's own equals
        // decides, for example String content for names and comment text.
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    private boolean fieldsEqual(List a, List b) {
        // Null and empty lists are not interchangeable. With a = null and b = [], both branches
        // are skipped and the method ends at the final return false, and a = [] with b = null ends
        // the same way. Two nulls are equal; two lists are equal only when they have the same size
        // and pairwise-equal elements.
        if (a == null) {
            if (b == null) {
                return true;
            }
        } else if (b != null) {
            // Sizes are compared first so the index loop never reads past the shorter list. For
            // example, [x] against [x, y] fails here without visiting x at all.
            if (a.size() == b.size()) {
                for (int i = 0; i < a.size(); i++) {
                    // Elements are cast to Node and compared structurally. A list field holding
                    // anything other than nodes will throw ClassCastException here. Order matters:
                    // [x, y] and [y, x] are unequal.
                    if (!nodesEqual((Node) a.get(i), (Node) b.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        // Reached when one list is null and the other is not, and when two lists have different
        // sizes.
        return false;
    }

    /**
     * This is the recursive core: every child comparison in the visit methods comes back through
     * here, so these guards apply at every level of the tree.
     */
    private boolean nodesEqual(Node a, Node b) {
        // Identity shortcut: a subtree compared with itself returns at once without being walked.
        if (a == b) {
            return true;
        } else if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        }
        // Exact class equality is required, not instanceof, so a node never equals an instance of
        // a subclass or superclass of its own class, even if every field they share matches. For
        // example, the parenthesised (a) against the plain a fails here, because an EnclosedExpr
        // meets a NameExpr.
        if (a.getClass() != b.getClass()) {
            return false;
        }
        // Double dispatch: a.accept(this, b) runs the overload below that matches a's runtime class.
        // Each overload casts its second argument to that same class, so this call relies on the
        // class check above. Every overload returns Boolean.TRUE or Boolean.FALSE, never null, so
        // the unboxing cannot fail.
        return ((Boolean)a.accept(this, b)).booleanValue();
    }

    /**
     * An annotation type declaration matches on modifiers, name, annotations and member list. The
     * check order only decides how much is walked before a mismatch ends the method; any order
     * would give the same result.
     */
    @Override
    public Boolean visit(AnnotationDeclaration node, Node arg) {
        AnnotationDeclaration other = (AnnotationDeclaration) arg;
        // Modifiers are compared with !=, a cheap check that returns before any name or list is
        // examined.
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getMembers(), other.getMembers())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * An annotation member with no default value has a null default here. nodesEqual makes two
     * such members match, while one with a default and one without do not.
     */
    @Override
    public Boolean visit(AnnotationMemberDeclaration node, Node arg) {
        AnnotationMemberDeclaration other = (AnnotationMemberDeclaration) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getDefaultValue(), other.getDefaultValue())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The isInterface check keeps class Foo and interface Foo apart even when every other field
     * matches. Extends and implements are lists compared position by position, so implements A, B
     * does not match implements B, A.
     */
    @Override
    public Boolean visit(ClassOrInterfaceDeclaration node, Node arg) {
        ClassOrInterfaceDeclaration other = (ClassOrInterfaceDeclaration) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (node.isInterface() != other.isInterface()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeParameters(), other.getTypeParameters())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getExtends(), other.getExtends())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getImplements(), other.getImplements())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getMembers(), other.getMembers())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A constructor compares its body block before its parameters, throws and type parameters, so
     * a body mismatch returns before any parameter is examined.
     */
    @Override
    public Boolean visit(ConstructorDeclaration node, Node arg) {
        ConstructorDeclaration other = (ConstructorDeclaration) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getBlock(), other.getBlock())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getParameters(), other.getParameters())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getThrows(), other.getThrows())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeParameters(), other.getTypeParameters())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * No fields are read: nodesEqual has already required both nodes to be EmptyMemberDeclaration,
     * and that is enough for a match.
     */
    @Override
    public Boolean visit(EmptyMemberDeclaration node, Node arg) {
        return Boolean.TRUE;
    }

    /**
     * As with the empty member, the class check in nodesEqual is the whole test.
     */
    @Override
    public Boolean visit(EmptyTypeDeclaration node, Node arg) {
        return Boolean.TRUE;
    }

    /**
     * An enum constant matches on name, annotations, argument list and class-body list. If one
     * side holds null and the other an empty list for either list, fieldsEqual reports them
     * unequal.
     */
    @Override
    public Boolean visit(EnumConstantDeclaration node, Node arg) {
        EnumConstantDeclaration other = (EnumConstantDeclaration) arg;
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getArgs(), other.getArgs())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getClassBody(), other.getClassBody())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The entry list and the member list are each compared position by position, so swapping two
     * constants breaks the match even though both declarations list the same names.
     */
    @Override
    public Boolean visit(EnumDeclaration node, Node arg) {
        EnumDeclaration other = (EnumDeclaration) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getImplements(), other.getImplements())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getEntries(), other.getEntries())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getMembers(), other.getMembers())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * One field declaration can hold several variables. For int a, b = 1; the variable list has
     * two declarators, each compared through the VariableDeclarator visit on its id and
     * initializer after the shared type has matched.
     */
    @Override
    public Boolean visit(FieldDeclaration node, Node arg) {
        FieldDeclaration other = (FieldDeclaration) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getVariables(), other.getVariables())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(InitializerDeclaration node, Node arg) {
        InitializerDeclaration other = (InitializerDeclaration) arg;
        if (!nodesEqual(node.getBlock(), other.getBlock())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Comment text is compared as an exact string, so two comments that differ only in spacing or
     * line breaks still fail.
     */
    @Override
    public Boolean visit(JavadocComment node, Node arg) {
        JavadocComment other = (JavadocComment) arg;
        if (!fieldsEqual(node.getContent(), other.getContent())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The array count is an int compared with != before any subtree is walked, so methods with
     * different counts fail at once.
     */
    @Override
    public Boolean visit(MethodDeclaration node, Node arg) {
        MethodDeclaration other = (MethodDeclaration) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (node.getArrayCount() != other.getArrayCount()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        // When getBody returns null on both sides, nodesEqual counts them equal; a null body on
        // one side only fails the match.
        if (!nodesEqual(node.getBody(), other.getBody())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getParameters(), other.getParameters())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getThrows(), other.getThrows())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeParameters(), other.getTypeParameters())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The id carries the parameter name and its bracket count, checked in the VariableDeclaratorId
     * visit; the type is a separate node, walked next.
     */
    @Override
    public Boolean visit(Parameter node, Node arg) {
        Parameter other = (Parameter) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getId(), other.getId())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A declarator written without an initializer has a null init here. As a result, int a; and
     * int a = 0; pass the id check and fail on the second check.
     */
    @Override
    public Boolean visit(VariableDeclarator node, Node arg) {
        VariableDeclarator other = (VariableDeclarator) arg;
        if (!nodesEqual(node.getId(), other.getId())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getInit(), other.getInit())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A declarator id matches only with the same bracket count after the name and the same name
     * string; a[] against a fails on the count before the name is read.
     */
    @Override
    public Boolean visit(VariableDeclaratorId node, Node arg) {
        VariableDeclaratorId other = (VariableDeclaratorId) arg;
        if (node.getArrayCount() != other.getArrayCount()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Same exact-text rule as the Javadoc visit.
     */
    @Override
    public Boolean visit(BlockComment node, Node arg) {
        BlockComment other = (BlockComment) arg;
        if (!fieldsEqual(node.getContent(), other.getContent())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A simple name matches on its string alone. The exact-class check in nodesEqual keeps a
     * simple name apart from a qualified one even when their last parts agree.
     */
    @Override
    public Boolean visit(NameExpr node, Node arg) {
        NameExpr other = (NameExpr) arg;
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(NormalAnnotationExpr node, Node arg) {
        NormalAnnotationExpr other = (NormalAnnotationExpr) arg;
        if (!nodesEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getPairs(), other.getPairs())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Every null literal matches every other; the class check is the whole test.
     */
    @Override
    public Boolean visit(NullLiteralExpr node, Node arg) {
        return Boolean.TRUE;
    }

    /**
     * Scope and type are single nodes, so a null scope matches only another null scope. The
     * anonymous class body, the arguments and the type arguments are lists, each under the
     * null-versus-empty rule of fieldsEqual.
     */
    @Override
    public Boolean visit(ObjectCreationExpr node, Node arg) {
        ObjectCreationExpr other = (ObjectCreationExpr) arg;
        if (!nodesEqual(node.getScope(), other.getScope())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnonymousClassBody(), other.getAnonymousClassBody())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getArgs(), other.getArgs())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeArgs(), other.getTypeArgs())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Walks the qualifier chain recursively. For a.b.c the qualifier is a.b, whose qualifier is
     * the simple name a, so each level adds one nested call before the last part's string is
     * compared.
     */
    @Override
    public Boolean visit(QualifiedNameExpr node, Node arg) {
        QualifiedNameExpr other = (QualifiedNameExpr) arg;
        if (!nodesEqual(node.getQualifier(), other.getQualifier())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(SingleMemberAnnotationExpr node, Node arg) {
        SingleMemberAnnotationExpr other = (SingleMemberAnnotationExpr) arg;
        if (!nodesEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getMemberValue(), other.getMemberValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The value goes through the Object overload of fieldsEqual and is compared with equals on
     * whatever getValue returns.
     */
    @Override
    public Boolean visit(StringLiteralExpr node, Node arg) {
        StringLiteralExpr other = (StringLiteralExpr) arg;
        if (!fieldsEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A null classExpr matches only another null one, so a plain super and a qualified Outer.super
     * fail on this check.
     */
    @Override
    public Boolean visit(SuperExpr node, Node arg) {
        SuperExpr other = (SuperExpr) arg;
        if (!nodesEqual(node.getClassExpr(), other.getClassExpr())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * classExpr is null for a plain this and holds the qualifier for Outer.this, so the two forms
     * never match.
     */
    @Override
    public Boolean visit(ThisExpr node, Node arg) {
        ThisExpr other = (ThisExpr) arg;
        if (!nodesEqual(node.getClassExpr(), other.getClassExpr())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The operator is compared with !=. For enum constants, identity is the same as value
     * equality. For example, x++ and ++x have the same operand and differ only on this check.
     */
    @Override
    public Boolean visit(UnaryExpr node, Node arg) {
        UnaryExpr other = (UnaryExpr) arg;
        if (node.getOperator() != other.getOperator()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getExpr(), other.getExpr())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A local declaration follows the same pattern as a field declaration: modifiers, annotations,
     * the shared type, then the declarator list in order.
     */
    @Override
    public Boolean visit(VariableDeclarationExpr node, Node arg) {
        VariableDeclarationExpr other = (VariableDeclarationExpr) arg;
        if (node.getModifiers() != other.getModifiers()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getVars(), other.getVars())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * a[i][j] nests: the outer access has a[i] as its name and j as its index, so the walk
     * recurses into the inner access before comparing j.
     */
    @Override
    public Boolean visit(ArrayAccessExpr node, Node arg) {
        ArrayAccessExpr other = (ArrayAccessExpr) arg;
        if (!nodesEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getIndex(), other.getIndex())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * All four parts must agree. The array count is read first with !=, so two creations with
     * different counts fail before the element type is walked.
     */
    @Override
    public Boolean visit(ArrayCreationExpr node, Node arg) {
        ArrayCreationExpr other = (ArrayCreationExpr) arg;
        if (node.getArrayCount() != other.getArrayCount()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getInitializer(), other.getInitializer())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getDimensions(), other.getDimensions())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Element order counts: {1, 2} does not match {2, 1}.
     */
    @Override
    public Boolean visit(ArrayInitializerExpr node, Node arg) {
        ArrayInitializerExpr other = (ArrayInitializerExpr) arg;
        if (!fieldsEqual(node.getValues(), other.getValues())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * x += 1 and x = x + 1 differ: their operators differ here, and their value subtrees would
     * differ anyway.
     */
    @Override
    public Boolean visit(AssignExpr node, Node arg) {
        AssignExpr other = (AssignExpr) arg;
        if (node.getOperator() != other.getOperator()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getTarget(), other.getTarget())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * No algebra is applied. a + b against b + a fails at the left operand, and (a + b) + c
     * against a + (b + c) fails because the nesting differs.
     */
    @Override
    public Boolean visit(BinaryExpr node, Node arg) {
        BinaryExpr other = (BinaryExpr) arg;
        if (node.getOperator() != other.getOperator()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getLeft(), other.getLeft())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getRight(), other.getRight())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(BooleanLiteralExpr node, Node arg) {
        BooleanLiteralExpr other = (BooleanLiteralExpr) arg;
        if (node.getValue() != other.getValue()) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(CastExpr node, Node arg) {
        CastExpr other = (CastExpr) arg;
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getExpr(), other.getExpr())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(CharLiteralExpr node, Node arg) {
        CharLiteralExpr other = (CharLiteralExpr) arg;
        if (!fieldsEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(ClassExpr node, Node arg) {
        ClassExpr other = (ClassExpr) arg;
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(ConditionalExpr node, Node arg) {
        ConditionalExpr other = (ConditionalExpr) arg;
        if (!nodesEqual(node.getCondition(), other.getCondition())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getThenExpr(), other.getThenExpr())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getElseExpr(), other.getElseExpr())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(DoubleLiteralExpr node, Node arg) {
        DoubleLiteralExpr other = (DoubleLiteralExpr) arg;
        if (!fieldsEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(EnclosedExpr node, Node arg) {
        EnclosedExpr other = (EnclosedExpr) arg;
        if (!nodesEqual(node.getInner(), other.getInner())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * For a.b.c the scope is a.b, so the walk recurses down the scope before comparing the field
     * name string c.
     */
    @Override
    public Boolean visit(FieldAccessExpr node, Node arg) {
        FieldAccessExpr other = (FieldAccessExpr) arg;
        if (!nodesEqual(node.getScope(), other.getScope())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getField(), other.getField())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeArgs(), other.getTypeArgs())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(InstanceOfExpr node, Node arg) {
        InstanceOfExpr other = (InstanceOfExpr) arg;
        if (!nodesEqual(node.getExpr(), other.getExpr())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The exact-class check has already kept an integer literal away from nodes of every other
     * literal class, so only getValue remains to compare.
     */
    @Override
    public Boolean visit(IntegerLiteralExpr node, Node arg) {
        IntegerLiteralExpr other = (IntegerLiteralExpr) arg;
        if (!fieldsEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * This is a separate class from IntegerLiteralExpr, so the two never match each other,
     * whatever their values.
     */
    @Override
    public Boolean visit(IntegerLiteralMinValueExpr node, Node arg) {
        IntegerLiteralMinValueExpr other = (IntegerLiteralMinValueExpr) arg;
        if (!fieldsEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(LongLiteralExpr node, Node arg) {
        LongLiteralExpr other = (LongLiteralExpr) arg;
        if (!fieldsEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Same rule as the int case: a long min-value literal matches only another of its own class
     * with an equal value.
     */
    @Override
    public Boolean visit(LongLiteralMinValueExpr node, Node arg) {
        LongLiteralMinValueExpr other = (LongLiteralMinValueExpr) arg;
        if (!fieldsEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(MarkerAnnotationExpr node, Node arg) {
        MarkerAnnotationExpr other = (MarkerAnnotationExpr) arg;
        if (!nodesEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(MemberValuePair node, Node arg) {
        MemberValuePair other = (MemberValuePair) arg;
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getValue(), other.getValue())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * An unqualified call has a null scope, so f() and this.f() differ at the first check, even
     * when both would call the same method.
     */
    @Override
    public Boolean visit(MethodCallExpr node, Node arg) {
        MethodCallExpr other = (MethodCallExpr) arg;
        if (!nodesEqual(node.getScope(), other.getScope())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getArgs(), other.getArgs())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeArgs(), other.getTypeArgs())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A null message matches only another null message, so an assert with a message never matches
     * one without.
     */
    @Override
    public Boolean visit(AssertStmt node, Node arg) {
        AssertStmt other = (AssertStmt) arg;
        if (!nodesEqual(node.getCheck(), other.getCheck())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getMessage(), other.getMessage())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A statement list that is null on one side and empty on the other is reported unequal by
     * fieldsEqual.
     */
    @Override
    public Boolean visit(BlockStmt node, Node arg) {
        BlockStmt other = (BlockStmt) arg;
        if (!fieldsEqual(node.getStmts(), other.getStmts())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The label is a plain string compared through the Object overload, so a null label matches
     * only another null label.
     */
    @Override
    public Boolean visit(BreakStmt node, Node arg) {
        BreakStmt other = (BreakStmt) arg;
        if (!fieldsEqual(node.getId(), other.getId())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The caught exception is a Parameter walked through its own visit, so its name, type,
     * modifiers and annotations all count.
     */
    @Override
    public Boolean visit(CatchClause node, Node arg) {
        CatchClause other = (CatchClause) arg;
        if (!nodesEqual(node.getExcept(), other.getExcept())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getCatchBlock(), other.getCatchBlock())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(ContinueStmt node, Node arg) {
        ContinueStmt other = (ContinueStmt) arg;
        if (!fieldsEqual(node.getId(), other.getId())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(DoStmt node, Node arg) {
        DoStmt other = (DoStmt) arg;
        if (!nodesEqual(node.getBody(), other.getBody())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getCondition(), other.getCondition())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(EmptyStmt node, Node arg) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(ExplicitConstructorInvocationStmt node, Node arg) {
        ExplicitConstructorInvocationStmt other = (ExplicitConstructorInvocationStmt) arg;
        if (!nodesEqual(node.getExpr(), other.getExpr())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getArgs(), other.getArgs())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeArgs(), other.getTypeArgs())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(ExpressionStmt node, Node arg) {
        ExpressionStmt other = (ExpressionStmt) arg;
        if (!nodesEqual(node.getExpression(), other.getExpression())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Init and update are lists; the compare expression is a single node. A loop with no condition
     * has a null compare, which matches only another null.
     */
    @Override
    public Boolean visit(ForStmt node, Node arg) {
        ForStmt other = (ForStmt) arg;
        if (!fieldsEqual(node.getInit(), other.getInit())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getCompare(), other.getCompare())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getUpdate(), other.getUpdate())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getBody(), other.getBody())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The loop variable is a whole declaration expression, so its modifiers and type count as well
     * as its name.
     */
    @Override
    public Boolean visit(ForeachStmt node, Node arg) {
        ForeachStmt other = (ForeachStmt) arg;
        if (!nodesEqual(node.getVariable(), other.getVariable())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getIterable(), other.getIterable())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getBody(), other.getBody())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A missing else is a null else statement here and matches only another missing else, while
     * else { } is a block and differs from no else at all.
     */
    @Override
    public Boolean visit(IfStmt node, Node arg) {
        IfStmt other = (IfStmt) arg;
        if (!nodesEqual(node.getCondition(), other.getCondition())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getThenStmt(), other.getThenStmt())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getElseStmt(), other.getElseStmt())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(LabeledStmt node, Node arg) {
        LabeledStmt other = (LabeledStmt) arg;
        if (!nodesEqual(node.getStmt(), other.getStmt())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A bare return carries a null expression and matches only another bare return.
     */
    @Override
    public Boolean visit(ReturnStmt node, Node arg) {
        ReturnStmt other = (ReturnStmt) arg;
        if (!nodesEqual(node.getExpr(), other.getExpr())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * An entry whose label is null matches only another entry with a null label. The statements
     * after the label form a list compared in order.
     */
    @Override
    public Boolean visit(SwitchEntryStmt node, Node arg) {
        SwitchEntryStmt other = (SwitchEntryStmt) arg;
        if (!nodesEqual(node.getLabel(), other.getLabel())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getStmts(), other.getStmts())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(SwitchStmt node, Node arg) {
        SwitchStmt other = (SwitchStmt) arg;
        if (!nodesEqual(node.getSelector(), other.getSelector())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getEntries(), other.getEntries())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(SynchronizedStmt node, Node arg) {
        SynchronizedStmt other = (SynchronizedStmt) arg;
        if (!nodesEqual(node.getExpr(), other.getExpr())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getBlock(), other.getBlock())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(ThrowStmt node, Node arg) {
        ThrowStmt other = (ThrowStmt) arg;
        if (!nodesEqual(node.getExpr(), other.getExpr())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Catch clauses are compared in order, so reordering two catch blocks fails the match. A
     * missing finally block is null and matches only another missing one.
     */
    @Override
    public Boolean visit(TryStmt node, Node arg) {
        TryStmt other = (TryStmt) arg;
        if (!nodesEqual(node.getTryBlock(), other.getTryBlock())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getCatchs(), other.getCatchs())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getFinallyBlock(), other.getFinallyBlock())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The declared type is walked through whichever visit matches its class, such as the
     * class-or-interface or enum visit.
     */
    @Override
    public Boolean visit(TypeDeclarationStmt node, Node arg) {
        TypeDeclarationStmt other = (TypeDeclarationStmt) arg;
        if (!nodesEqual(node.getTypeDeclaration(), other.getTypeDeclaration())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(WhileStmt node, Node arg) {
        WhileStmt other = (WhileStmt) arg;
        if (!nodesEqual(node.getCondition(), other.getCondition())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getBody(), other.getBody())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Comments take part in the comparison: two units with identical code but one extra line
     * comment fail on the last check. A null package matches only another null package.
     */
    @Override
    public Boolean visit(CompilationUnit node, Node arg) {
        CompilationUnit other = (CompilationUnit) arg;
        if (!nodesEqual(node.getPackage(), other.getPackage())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getImports(), other.getImports())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypes(), other.getTypes())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getComments(), other.getComments())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * For Map.Entry<K, V> the name Entry is compared first, then the scope Map recursively, then
     * the type arguments in order. A null argument list against an empty one fails.
     */
    @Override
    public Boolean visit(ClassOrInterfaceType node, Node arg) {
        ClassOrInterfaceType other = (ClassOrInterfaceType) arg;
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getScope(), other.getScope())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeArgs(), other.getTypeArgs())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Here getType returns the primitive kind, compared with !=; int against long fails on this
     * check.
     */
    @Override
    public Boolean visit(PrimitiveType node, Node arg) {
        PrimitiveType other = (PrimitiveType) arg;
        if (node.getType() != other.getType()) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * A component type is wrapped with a bracket count: int[] and int[][] have counts 1 and 2 and
     * fail on the first check, before the component is visited.
     */
    @Override
    public Boolean visit(ReferenceType node, Node arg) {
        ReferenceType other = (ReferenceType) arg;
        if (node.getArrayCount() != other.getArrayCount()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getType(), other.getType())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * All void types match; the class check suffices.
     */
    @Override
    public Boolean visit(VoidType node, Node arg) {
        return Boolean.TRUE;
    }

    /**
     * A null bound matches only another null bound, so a wildcard without an extends bound against
     * ? extends Object fails on the first check.
     */
    @Override
    public Boolean visit(WildcardType node, Node arg) {
        WildcardType other = (WildcardType) arg;
        if (!nodesEqual(node.getExtends(), other.getExtends())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(node.getSuper(), other.getSuper())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * The imported name is a node, so a qualified name is walked part by part through nodesEqual.
     */
    @Override
    public Boolean visit(ImportDeclaration node, Node arg) {
        ImportDeclaration other = (ImportDeclaration) arg;
        if (!nodesEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(LineComment node, Node arg) {
        LineComment other = (LineComment) arg;
        if (!fieldsEqual(node.getContent(), other.getContent())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean visit(PackageDeclaration node, Node arg) {
        PackageDeclaration other = (PackageDeclaration) arg;
        if (!nodesEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getAnnotations(), other.getAnnotations())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * For <T extends A & B> the bound list holds A and B, compared position by position. A null
     * bound list matches only another null list, and an empty list matches only another empty one.
     */
    @Override
    public Boolean visit(TypeParameter node, Node arg) {
        TypeParameter other = (TypeParameter) arg;
        if (!fieldsEqual(node.getName(), other.getName())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(node.getTypeBound(), other.getTypeBound())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
