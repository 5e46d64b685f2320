package mipt.data;

/**
 * Finder defines only methods for effective searches in a DataSet
 */
public interface DataSetFinder extends DataSet, DataFinder {}
