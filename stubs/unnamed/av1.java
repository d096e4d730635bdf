// Stand-in for the library's load-event listener interface that CloseableRef implements, called here under
// the name av1 (load canceled, completed, error, and release).
package unnamed;

public interface av1 {
    void m(hv1 source, long id, a4 event);

    void p(hv1 source, long id, gv1 value);

    void q(hv1 source, long id, a4 event);

    void r(bv1 target);
}
