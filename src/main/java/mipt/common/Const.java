package mipt.common;

/**
*
* A set of constants to use for convinient initialization of other classes
*
*/
public interface Const
{
    /**
     * Resolved once when the interface is first loaded; each value comes from
     * Utils.getSystemProperty, so a later change to the system properties is not seen.
     */
    public static final String userDir = Utils.getSystemProperty("user.dir");
    public static final String fileSep = Utils.getSystemProperty("file.separator");
    public static final String lineSep = Utils.getSystemProperty("line.separator");
    public static final String OS = Utils.getSystemProperty("os.name");
};
