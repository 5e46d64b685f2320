package mipt.common;

/**
 * Base of the project's Russian bundles: a subclass gives its entries in initContents.
 */
public class Bundle_ru extends Bundle_en
{
}
