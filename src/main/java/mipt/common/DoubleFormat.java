package mipt.common;

/**
*
* Represents a formatter for double
*
*/
public interface DoubleFormat
{
    /**
    * To format double to string
    *
    * @param d a double to format
    *
    */
    String format(double d);

    /**
    * To set a size of meaning part of double
    *
    * @param size the size to set
    *
    */
    void setSize(int size);

    /**
    * To get the size of meaning part of a double
    *
    * @return the size to of meaning part of a double
    *
    */
    int getSize();

    /**
    * To set flag meaning "it must show a dot symbol".
    * For example, for double d = 3.0 it will show "3.0".
    * Just in case, we do not show dot
    * if a double has no decimal part
    *
    * @param dotAlways flag value to set
    *
    */
    void setDotAlways(boolean dotAlways);

    /**
    * To get flag meaning "it must show a dot symbol".
    * For example, for double d = 3.0 it will show "3.0".
    * Just in case, we do not show dot
    * if a double has no decimal part
    *
    * @return flag value
    *
    */
    boolean isDotAlways();

    /**
    * To make a copy of this formatter
    *
    * @return a copy of this formatter
    *
    */
    DoubleFormat copy();

    /**
    * To make self-description of this format
    *
    * @return self-description of this format
    *
    */
    String toString();

}
