package mipt.util.decode;

import java.io.BufferedWriter;
import java.io.FileWriter;

import sun.io.ByteToCharConverter;

public class EncodingTable {
  public static void main( String [] args ) throws Exception {
    if (args.length==0){
      System.out.println("*** Prints last 128 enconding symbols to the given file ***");
      System.out.println("USAGE: java EncodingTable fileName [encoding]");
      System.out.println(" (if encoding is not set, default will be used)");
      System.exit(0);
    }
    byte[] b = new byte[128];
    // b[k] holds the byte whose unsigned value is k+128: b[0] is 0x80 and b[127] is 0xFF.
    for (int i=-1; i>=-128; i--){
     b[i+128]=(byte)i;
    }
    ByteToCharConverter conv;
    if (args.length<2){
      conv = ByteToCharConverter.getDefault();
    }
    else{
      String encoding=args[1];
      conv = ByteToCharConverter.getConverter(encoding);
    }
    char[] chars = conv.convertAll(b);
    BufferedWriter writer = new BufferedWriter(new FileWriter(args[0]));
    for (int i=0; i<128; i++){
      // Each output line shows the unsigned byte value, 128 to 255, followed by the character it
      // decodes to.
      writer.write(Integer.toString(i+128)+" "+chars[i]);
      writer.newLine();
    }
    writer.close();
  }
}
