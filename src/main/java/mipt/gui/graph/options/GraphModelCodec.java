/*
 * Contract for writing a GraphModel to a file and reading one back; both methods may throw
 * IOException.
 */
package mipt.gui.graph.options;

import java.io.File;
import java.io.IOException;

public interface GraphModelCodec {
    public void save(File file, GraphModel gm) throws IOException;
    public GraphModel load(File file) throws IOException;
}
