package b.a.a.a;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class j extends b.a.a.f {
    public int aValue;
    public List kValue;
    public b.a.a.f bValue;
    public List cValue;

    public int a() {
        return aValue;
    }

    public List k() {
        return kValue;
    }

    public b.a.a.f b() {
        return bValue;
    }

    public List c() {
        return cValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
