package b.a.a;

/**
 * Stand-in for the base of the bundled parser's syntax tree nodes: each node accepts a visitor,
 * which is called back with the method for the node's own type.
 */
public abstract class f {
    public abstract <R, A> R a(b.a.a.e.d<R, A> visitor, A arg);
}
