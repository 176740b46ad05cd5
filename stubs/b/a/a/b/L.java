package b.a.a.b;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class L extends b.a.a.f {
    public int bValue;
    public List aValue;
    public b.a.a.f cValue;
    public List dValue;

    public int b() {
        return bValue;
    }

    public List a() {
        return aValue;
    }

    public b.a.a.f c() {
        return cValue;
    }

    public List d() {
        return dValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
