package b.a.a.a;

import java.util.List;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class b_2 extends b.a.a.f {
    public int bValue;
    public Object cValue;
    public List kValue;
    public b.a.a.f aValue;
    public b.a.a.f dValue;

    public int b() {
        return bValue;
    }

    public Object c() {
        return cValue;
    }

    public List k() {
        return kValue;
    }

    public b.a.a.f a() {
        return aValue;
    }

    public b.a.a.f d() {
        return dValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
