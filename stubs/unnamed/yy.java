// Stand-in for Media3's Consumer (androidx.media3.common.util.Consumer), called here under the name yy.
package unnamed;

public interface yy {
    void accept(Object value);
}
