/*
 * Writes one line for each byte value from 128 to 255 to the file named by the first argument,
 * giving the number and the character that the chosen charset decodes that single byte to.
 */
package mipt.util.decode;

import java.io.BufferedWriter;
import java.io.FileWriter;

import java.nio.charset.Charset;

public class EncodingTable {
  public static void main( String [] args ) throws Exception {
    if (args.length==0){
      System.out.println("*** Prints last 128 enconding symbols to the given file ***");
      System.out.println("USAGE: java EncodingTable fileName [encoding]");
      System.out.println(" (if encoding is not set, default will be used)");
      System.exit(0);
    }
    byte[] b = new byte[128];
    for (int i=-1; i>=-128; i--){
     b[i+128]=(byte)i;
    }
    Charset cs = args.length<2 ? Charset.defaultCharset() : Charset.forName(args[1]);
    // One byte at a time, so a multibyte charset still gives 128 entries.
    char[] chars = new char[128];
    for (int i=0; i<128; i++){
      String s = new String(b, i, 1, cs);
      // An empty decoding becomes '?', and only the first char of a longer result is kept.
      chars[i] = s.isEmpty() ? '?' : s.charAt(0);
    }
    BufferedWriter writer = new BufferedWriter(new FileWriter(args[0]));
    for (int i=0; i<128; i++){
      writer.write(Integer.toString(i+128)+" "+chars[i]);
      writer.newLine();
    }
    writer.close();
  }
}
