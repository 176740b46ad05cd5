package b.a.a.a;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class h extends b.a.a.f {
    public Object cValue;
    public List kValue;
    public List aValue;
    public List bValue;

    public Object c() {
        return cValue;
    }

    public List k() {
        return kValue;
    }

    public List a() {
        return aValue;
    }

    public List b() {
        return bValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
