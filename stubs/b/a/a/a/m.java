package b.a.a.a;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class m extends b.a.a.f {
    public int cValue;
    public int aValue;
    public Object dValue;
    public b.a.a.f nValue;
    public List kValue;
    public b.a.a.f bValue;
    public List lValue;
    public List mValue;
    public List oValue;

    public int c() {
        return cValue;
    }

    public int a() {
        return aValue;
    }

    public Object d() {
        return dValue;
    }

    public b.a.a.f n() {
        return nValue;
    }

    public List k() {
        return kValue;
    }

    public b.a.a.f b() {
        return bValue;
    }

    public List l() {
        return lValue;
    }

    public List m() {
        return mValue;
    }

    public List o() {
        return oValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
