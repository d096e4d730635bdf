// Stand-in for the completion signal of mobile_scanner's frame analysis, called here under the name vt1.
package unnamed;

import java.io.Serializable;

public interface vt1 extends Serializable {
    void a();
}
