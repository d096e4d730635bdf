// Stand-in for Media3's Consumer (androidx.media3.common.util.Consumer), called here under the name Consumer.
package unnamed;

public interface Consumer {
    void accept(Object value);
}
