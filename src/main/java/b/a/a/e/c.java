package b.a.a.e;

import b.a.a.a.i;
import b.a.a.a.j;
import b.a.a.a.k;
import b.a.a.a.l;
import b.a.a.a.m;
import b.a.a.a.o;
import b.a.a.a.q;
import b.a.a.a.r;
import b.a.a.b.A;
import b.a.a.b.B;
import b.a.a.b.C;
import b.a.a.b.D;
import b.a.a.b.E;
import b.a.a.b.F;
import b.a.a.b.G;
import b.a.a.b.H;
import b.a.a.b.I;
import b.a.a.b.J;
import b.a.a.b.L;
import b.a.a.b.n;
import b.a.a.b.s;
import b.a.a.b.t;
import b.a.a.b.v;
import b.a.a.b.w;
import b.a.a.b.x;
import b.a.a.b.y;
import b.a.a.b.z;
import b.a.a.c.p;
import b.a.a.c.u;
import b.a.a.c_2;
import b.a.a.d_2;
import b.a.a.e_2;

import java.util.List;

/** Compares two node trees structurally, one node type at a time. */
public class c implements d<Boolean, b.a.a.f> {
    /**
     * The comparer holds no state, so one shared instance serves every call, including nested and
     * concurrent ones.
     */
    private static final c INSTANCE = new c();

    private c() {}

    /**
     * Returns true if the two nodes are equal.
     */
    public static boolean equal(b.a.a.f a, b.a.a.f b) {
        return INSTANCE.nodesEqual(a, b);
    }

    // Overloaded: list fields are compared node by node, other fields with equals().
    private boolean fieldsEqual(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        } else {
            return a.equals(b);
        }
    }

    /**
     * Java picks this overload over fieldsEqual(Object, Object) by the static type of the
     * argument, so only getters declared as List are compared element by element. A null list
     * equals only another null list. A null list and an empty list are unequal. Lists of different
     * sizes are unequal without any element being visited.
     */
    private boolean fieldsEqual(List a, List b) {
        if (a == null) {
            if (b == null) {
                return true;
            }
        } else if (b != null) {
            if (a.size() == b.size()) {
                for (int i = 0; i < a.size(); i++) {
                    // Elements are cast to b.a.a.f and compared structurally. A list field holding
                    // anything other than nodes will throw ClassCastException here. Order matters:
                    // [x, y] and [y, x] are unequal.
                    if (!nodesEqual((b.a.a.f) a.get(i), (b.a.a.f) b.get(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for every child node. The same identity and null rules apply here as for plain
     * fields, so two absent children compare equal. Recursion depth grows with tree depth, one
     * call chain per level.
     */
    private boolean nodesEqual(b.a.a.f a, b.a.a.f b) {
        if (a == b) {
            return true;
        } else if (a == null) {
            return b == null;
        } else if (b == null) {
            return false;
        }
        // Exact class match, not instanceof, is required. A subclass and its parent are never
        // equal here, and this check keeps the cast at the top of each overload from throwing
        // ClassCastException.
        if (a.getClass() != b.getClass()) {
            return false;
        }
        // Double dispatch: a.a(this, b) runs the overload below that matches a's runtime class.
        // Each overload casts its second argument to that same class, so this call relies on the
        // class check above. Every overload returns Boolean.TRUE or Boolean.FALSE, never null, so
        // the unboxing cannot fail.
        return ((Boolean)a.a(this, b)).booleanValue();
    }

    @Override
    public Boolean a(b.a.a.a.a_2 a, b.a.a.f e) {
        // The cast cannot fail because nodesEqual has already checked that both nodes have the
        // same class. Checks run in order and stop at the first mismatch. Reordering them changes
        // only how much work is done, not the result.
        b.a.a.a.a_2 other = (b.a.a.a.a_2) e;
        // Getters compared with != are compared by value when they return primitives and by
        // reference identity otherwise. Fields that need equals() or structural comparison go
        // through fieldsEqual or nodesEqual instead.
        if (a.m() != other.m()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.n(), other.n())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.l(), other.l())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.a.b_2 a, b.a.a.f e) {
        b.a.a.a.b_2 other = (b.a.a.a.b_2) e;
        // The scalar check runs before any child comparison, so nodes that differ here are
        // rejected without walking their subtrees.
        if (a.b() != other.b()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        // The child nodes are compared recursively rather than with equals(), so two separately
        // built but identical subtrees count as equal.
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.a.d a, b.a.a.f e) {
        b.a.a.a.d other = (b.a.a.a.d) e;
        if (a.m() != other.m()) {
            return Boolean.FALSE;
        }
        if (a.d() != other.d()) {
            return Boolean.FALSE;
        }
        // fieldsEqual is used here rather than !=. If these getters return lists, the lists are
        // walked node by node. Otherwise they are compared with equals().
        if (!fieldsEqual(a.n(), other.n())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.l(), other.l())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.a.e a, b.a.a.f e) {
        b.a.a.a.e other = (b.a.a.a.e) e;
        if (a.b() != other.b()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.l(), other.l())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.m(), other.m())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.a.f a, b.a.a.f e) {
        // This type has no fields to compare, so any two instances of it are equal once their
        // classes match.
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.a.g a, b.a.a.f e) {
        // No fields are compared, so any two instances are equal.
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.a.h a, b.a.a.f e) {
        b.a.a.a.h other = (b.a.a.a.h) e;
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(i a, b.a.a.f e) {
        i other = (i) e;
        if (a.m() != other.m()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.n(), other.n())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.l(), other.l())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(j a, b.a.a.f e) {
        j other = (j) e;
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(k a, b.a.a.f e) {
        k other = (k) e;
        // A null child on both sides counts as equal. A null child on only one side makes the
        // nodes unequal.
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(l a, b.a.a.f e) {
        l other = (l) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(m a, b.a.a.f e) {
        m other = (m) e;
        if (a.c() != other.c()) {
            return Boolean.FALSE;
        }
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.n(), other.n())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.k(), other.k())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.l(), other.l())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.m(), other.m())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.o(), other.o())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(o a, b.a.a.f e) {
        o other = (o) e;
        if (a.c() != other.c()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(q a, b.a.a.f e) {
        q other = (q) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(r a, b.a.a.f e) {
        r other = (r) e;
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.a_2 a, b.a.a.f e) {
        b.a.a.a_2 other = (b.a.a.a_2) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(A a, b.a.a.f e) {
        A other = (A) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(B a, b.a.a.f e) {
        B other = (B) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * No fields are compared, so any two instances are equal.
     */
    @Override
    public Boolean a(C a, b.a.a.f e) {
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(D a, b.a.a.f e) {
        D other = (D) e;
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.j(), other.j())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(E a, b.a.a.f e) {
        E other = (E) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(F a, b.a.a.f e) {
        F other = (F) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(G a, b.a.a.f e) {
        G other = (G) e;
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(H a, b.a.a.f e) {
        H other = (H) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(I a, b.a.a.f e) {
        I other = (I) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(J a, b.a.a.f e) {
        J other = (J) e;
        if (a.b() != other.b()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(L a, b.a.a.f e) {
        L other = (L) e;
        if (a.b() != other.b()) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.b_2 a, b.a.a.f e) {
        b.a.a.b.b_2 other = (b.a.a.b.b_2) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.c a, b.a.a.f e) {
        b.a.a.b.c other = (b.a.a.b.c) e;
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.d a, b.a.a.f e) {
        b.a.a.b.d other = (b.a.a.b.d) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.e a, b.a.a.f e) {
        b.a.a.b.e other = (b.a.a.b.e) e;
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.g a, b.a.a.f e) {
        b.a.a.b.g other = (b.a.a.b.g) e;
        if (a.b() != other.b()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.i a, b.a.a.f e) {
        b.a.a.b.i other = (b.a.a.b.i) e;
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.j a, b.a.a.f e) {
        b.a.a.b.j other = (b.a.a.b.j) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.k a, b.a.a.f e) {
        b.a.a.b.k other = (b.a.a.b.k) e;
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.l a, b.a.a.f e) {
        b.a.a.b.l other = (b.a.a.b.l) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.m a, b.a.a.f e) {
        b.a.a.b.m other = (b.a.a.b.m) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(n a, b.a.a.f e) {
        n other = (n) e;
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.o a, b.a.a.f e) {
        b.a.a.b.o other = (b.a.a.b.o) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.q a, b.a.a.f e) {
        b.a.a.b.q other = (b.a.a.b.q) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.b.r a, b.a.a.f e) {
        b.a.a.b.r other = (b.a.a.b.r) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(s a, b.a.a.f e) {
        s other = (s) e;
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(t a, b.a.a.f e) {
        t other = (t) e;
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(v a, b.a.a.f e) {
        v other = (v) e;
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(w a, b.a.a.f e) {
        w other = (w) e;
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(x a, b.a.a.f e) {
        x other = (x) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(y a, b.a.a.f e) {
        y other = (y) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(z a, b.a.a.f e) {
        z other = (z) e;
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.a_2 a, b.a.a.f e) {
        b.a.a.c.a_2 other = (b.a.a.c.a_2) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.b_2 a, b.a.a.f e) {
        b.a.a.c.b_2 other = (b.a.a.c.b_2) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.c a, b.a.a.f e) {
        b.a.a.c.c other = (b.a.a.c.c) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.d a, b.a.a.f e) {
        b.a.a.c.d other = (b.a.a.c.d) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.e a, b.a.a.f e) {
        b.a.a.c.e other = (b.a.a.c.e) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.f a, b.a.a.f e) {
        b.a.a.c.f other = (b.a.a.c.f) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.g a, b.a.a.f e) {
        // No fields are compared, so any two instances are equal.
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.h a, b.a.a.f e) {
        b.a.a.c.h other = (b.a.a.c.h) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.i a, b.a.a.f e) {
        b.a.a.c.i other = (b.a.a.c.i) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.j a, b.a.a.f e) {
        b.a.a.c.j other = (b.a.a.c.j) e;
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.k a, b.a.a.f e) {
        b.a.a.c.k other = (b.a.a.c.k) e;
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.l a, b.a.a.f e) {
        b.a.a.c.l other = (b.a.a.c.l) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.m a, b.a.a.f e) {
        b.a.a.c.m other = (b.a.a.c.m) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.n a, b.a.a.f e) {
        b.a.a.c.n other = (b.a.a.c.n) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(p a, b.a.a.f e) {
        p other = (p) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.q a, b.a.a.f e) {
        b.a.a.c.q other = (b.a.a.c.q) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.r a, b.a.a.f e) {
        b.a.a.c.r other = (b.a.a.c.r) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.s a, b.a.a.f e) {
        b.a.a.c.s other = (b.a.a.c.s) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.t a, b.a.a.f e) {
        b.a.a.c.t other = (b.a.a.c.t) e;
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(u a, b.a.a.f e) {
        u other = (u) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.c.v a, b.a.a.f e) {
        b.a.a.c.v other = (b.a.a.c.v) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(c_2 a, b.a.a.f e) {
        c_2 other = (c_2) e;
        if (!nodesEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.d(), other.d())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.d.a_2 a, b.a.a.f e) {
        b.a.a.d.a_2 other = (b.a.a.d.a_2) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.c(), other.c())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.d.b_2 a, b.a.a.f e) {
        b.a.a.d.b_2 other = (b.a.a.d.b_2) e;
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.d.d a, b.a.a.f e) {
        b.a.a.d.d other = (b.a.a.d.d) e;
        if (a.a() != other.a()) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.d.f a, b.a.a.f e) {
        // No fields are compared, so any two instances are equal.
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.d.g a, b.a.a.f e) {
        b.a.a.d.g other = (b.a.a.d.g) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(d_2 a, b.a.a.f e) {
        d_2 other = (d_2) e;
        if (!nodesEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(e_2 a, b.a.a.f e) {
        e_2 other = (e_2) e;
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.g a, b.a.a.f e) {
        b.a.a.g other = (b.a.a.g) e;
        if (!nodesEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    @Override
    public Boolean a(b.a.a.h a, b.a.a.f e) {
        b.a.a.h other = (b.a.a.h) e;
        // Both fields go through fieldsEqual, so the result depends on their equals() or on a
        // node-by-node list walk, never on identity alone.
        if (!fieldsEqual(a.a(), other.a())) {
            return Boolean.FALSE;
        }
        if (!fieldsEqual(a.b(), other.b())) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }
}
