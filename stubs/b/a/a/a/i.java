package b.a.a.a;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class i extends b.a.a.f {
    public int mValue;
    public Object nValue;
    public List kValue;
    public List bValue;
    public List aValue;
    public List lValue;

    public int m() {
        return mValue;
    }

    public Object n() {
        return nValue;
    }

    public List k() {
        return kValue;
    }

    public List b() {
        return bValue;
    }

    public List a() {
        return aValue;
    }

    public List l() {
        return lValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
