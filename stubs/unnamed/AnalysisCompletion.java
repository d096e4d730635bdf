// Stand-in for the completion signal of mobile_scanner's frame analysis, called here under the name
// AnalysisCompletion.
package unnamed;

import java.io.Serializable;

public interface AnalysisCompletion extends Serializable {
    void complete();
}
