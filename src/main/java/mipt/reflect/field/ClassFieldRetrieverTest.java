/*
 * Demonstrates loading: it prints a Simple instance, fills its private fields from
 * ClassFieldInput1.txt with separator " = ", and prints the instance again.
 */
package mipt.reflect.field;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ClassFieldRetrieverTest{
	public static class Simple{
		private int index = 1;
		private char ch = 'a';
		private String string = "before";
		private boolean bool = false;
		private double[] array = new double[]{1.0, 2.0, 3.0};
		/**
		 * Starts empty; a loaded line creates a new array sized by the number of listed values.
		 */
		private String[] str =new String[]{};

		public void print(){
			System.out.print("index = " + index + ", ch = " + ch + ", string = " + string + ", bool = " + bool);
			System.out.print(", array = ");
			for(int i = 0; i < array.length; i++) System.out.print(array[i]+" ");
			System.out.print(", str = ");
			for(int i = 0; i < str.length; i++) System.out.print(str[i]+" ");
		   	System.out.println();
	   	}

	}//public static class Simple


	public static void main(String[] args) {
		Simple simple = new Simple();
		// The override only returns the inherited empty list, so no field is skipped.
		ClassFieldRetriever retriever = new ClassFieldRetriever(simple) {
							protected String[] notNecessaryFields(){
							return super.notNecessaryFields();
							}
				};

		try {
			retriever.setInput(new FileInputStream("ClassFieldInput1.txt"));

			// The separator must match the file, and it also delimits array elements within a
			// value.
			retriever.setSeparator(" = ");
			simple.print();
			retriever.load();
			simple.print();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}//public class ClassFieldRetrieverTest
