package b.a.a.a;

/**
 * Stand-in for a node of the bundled parser's syntax tree: it holds the fields that the tree
 * comparer b.a.a.e.c reads, as given to it, and accepts the comparer as a visitor.
 */
public class r extends b.a.a.f {
    public int aValue;
    public Object bValue;

    public int a() {
        return aValue;
    }

    public Object b() {
        return bValue;
    }

    @Override
    public <R, A> R a(b.a.a.e.d<R, A> visitor, A arg) {
        return visitor.a(this, arg);
    }
}
