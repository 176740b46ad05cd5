package b.a.a.b;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class z extends b.a.a.f {
    public b.a.a.f cValue;
    public List bValue;
    public Object aValue;
    public List dValue;

    public b.a.a.f c() {
        return cValue;
    }

    public List b() {
        return bValue;
    }

    public Object a() {
        return aValue;
    }

    public List d() {
        return dValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
