package mipt.data;

import java.util.List;

/**
  Template for data factory singletons: the most recently created factory becomes the instance.
 */
public abstract class AbstractDataFactory implements DataFactory {
	protected static DataFactory instance;
	
	/**
	 * Every constructor call replaces the shared instance, so the last factory built wins.
	 */
	public AbstractDataFactory() {instance = this;}
	
	/**
	 * Passes null fields, so the new data is created without field values.
	 */
	public Data createData(String dataType) {return createData(dataType, null);}
	
	public abstract List getFieldNamesList(String dataType);
	
	/**
	  Returns the most recently created factory.
	 */
	public static DataFactory getInstance() {return instance;}
	
}
