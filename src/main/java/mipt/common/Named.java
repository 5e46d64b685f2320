package mipt.common;

/**

*
* Represents a class that has name.

*
*/
public interface Named
{
    /**
    * To get name of this class
    *
    * @return name of this class
    *
    */
    String getName();

    /**
    * To set name of this class.
    * It depends on implementation whether the setting operation will be successful.
    * You can use the returned value to check it
    *
    * @param name a name to set
    *
    * @return whether the name was set
    *
    */
    boolean setName(String name);
}
