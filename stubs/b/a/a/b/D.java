package b.a.a.b;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class D extends b.a.a.f {
    public b.a.a.f cValue;
    public b.a.a.f dValue;
    public List aValue;
    public List bValue;
    public List jValue;

    public b.a.a.f c() {
        return cValue;
    }

    public b.a.a.f d() {
        return dValue;
    }

    public List a() {
        return aValue;
    }

    public List b() {
        return bValue;
    }

    public List j() {
        return jValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
