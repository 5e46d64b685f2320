/*
 * Concatenates text files from one or more directories into a single output file. main parses the
 * arguments by hand and collects directories, an extension filter, a delimiter and flags. It then
 * opens one writer and passes it to processDir for each directory, together with a shared results
 * array that counts files and written lines. processDir copies each accepted file line by line,
 * optionally dropping comment lines, and writes the delimiter after each file. When recursion is
 * on, it handles the subdirectories only after all files of the current directory.
 */
package mipt.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Writer;
import java.nio.file.Path;
import java.util.Vector;

import mipt.common.Const;
import mipt.common.ExtensionFileFilter;

public class FileMerger {
  
  public static void main(String[] args){
    PrintStream out = System.out;
    out.println(" **** Merging a number of text files into one file ****");
    // Holds the directories named on the command line, in order. Each name is resolved against
    // parent as it stands when the name is read, so -d must come before the names it should
    // affect.
    Vector buf = new Vector();
    String parent = Const.userDir;
    String delimString = "";
    String outFile = null;
    boolean append=false;
    boolean recursive=false;
    boolean toSkipComments=false;
    ExtensionFileFilter filter = new ExtensionFileFilter(".java");
    File dir;
    for (int i=0; i<args.length; i++){
      if (args[i].equals("-a")){
        append=true;
      }
      else if (args[i].equals("-d")){
        parent=args[++i];
      }
      else if (args[i].equals("-r")){
        recursive=true;
      }
      else if (args[i].equals("-c")){
        toSkipComments = true;
      }
      else if (args[i].startsWith(".")){
        // A later ".ext" argument replaces an earlier one, so only one extension is ever filtered
        // on.
        filter = new ExtensionFileFilter(args[i]);
      }
      else if (args[i].startsWith(",")){
        // For example ",----" sets the delimiter to "----"; a bare "," keeps it empty.
        delimString = args[i].substring(1);
      }
      else{
        // Any argument that is not an existing directory under parent becomes the output name; if
        // several occur, the last one wins.
        dir = new File(parent, args[i]);
        if (dir.exists() && dir.isDirectory())
          buf.addElement(dir);
        else
          outFile = args[i];
      }
    }
    if (outFile==null){
      out.println("  Usage: FileMerger outputfile [dir1] [dir2 ..] [-d parentDir] [-a] [-r] [-c] [.ext] [,string]");
      out.println("  where '-a' is used to append records to outputfile");
      out.println("        '-d parentDir' is used to set parent directory (user.dir by default)");
      out.println("        '-c' is used to remove C++/Java comments (whole-line or multi-line)");
      out.println("        '.ext' is used to filter files by extension ('.java' by default)");
      out.println("        ',string' is used to set string as delimiter between files ('' by default)");
      out.println("        '-r' is used for recursive scan of directory(ies)");
      out.println("        dir* - directory names to scan for files");
      out.println("  Note: if no one dir is given, parentDir will be scanned (if -r, with recursion)");
      return;
    }
    // Const.lineSep is appended, so every file is followed by delimString plus Const.lineSep, even
    // with the empty default.
    delimString += Const.lineSep; 
    FileWriter writer;
    try{
      File f = new File(parent,outFile);
      writer = new FileWriter(f.getPath(),append);
      // The output file is left out of the scan, or it would be read while it is written.
      final Path output = f.toPath().toAbsolutePath().normalize();
      final FileFilter extensions = filter;
      FileFilter inputs = new FileFilter(){
        public boolean accept(File file){
          return extensions.accept(file) && !file.toPath().toAbsolutePath().normalize().equals(output);
        }
      };
      // Shared by every processDir call, including recursive ones: [0] counts files and [1] counts
      // written lines.
      int[] results = new int[2]; // file count; line count;
      String num;
      int n = buf.size();
      // Listed directories are numbered "1".."n". With none listed, parent itself is scanned under
      // index "0".
      if (n!=0)
        for (int i=0; i<n; i++){
          num = Integer.toString(i+1);
          processDir( results, num, (File)buf.get(i), inputs, toSkipComments, recursive, delimString, writer);
        }
      else{
        num = "0";
        processDir( results, num, new File(parent), inputs, toSkipComments, recursive, delimString, writer);
      }
      writer.close();
      out.println("Total writen line count is "+results[1]);
    }
    catch(IOException e){
      System.out.println( e.getMessage() );
    }
  }
  
  /**
   * Writes each accepted regular file of dir to writer in the order listFiles returns them, then
   * recurses into the queued entries. Any read or write IOException propagates up to main.
   */
  protected static void processDir( int[] results, String dirIndex, File dir, FileFilter filter, boolean toSkipComments, boolean recursive, String delimString, Writer writer) throws IOException{
    System.out.println(" - scanning "+dir.getName()+" ("+dirIndex+") ...");
    File[] files = dir.listFiles( filter );
    // A directory that cannot be listed, or an entry that is neither a file nor a directory, is
    // scanned as empty.
    if (files == null) files = new File[0];
    BufferedReader reader;
    int fCount=0;
    String s,ss;
    boolean isCommented;
    Vector buf = new Vector(files.length);
    for (int j=0; j<files.length; j++ ){
      if (files[j].isFile()){
        reader = new BufferedReader (new FileReader (files[j]));
        // each file starts outside a block comment
        isCommented=false;
        while( reader.ready() ) {
          s=reader.readLine();
          // Without -c, every line is copied as is and counted.
          if (!toSkipComments){
            writer.write( s + Const.lineSep );
            results[1]++;
          }
          else{
            ss = s.trim();
            // Only lines that start with "//" after trimming are dropped; a line like "x = 1; //
            // note" is kept whole.
            if (ss.startsWith("//")){
              continue;
            }
            else if (isCommented){
              if (ss.contains("*/"))
                isCommented=false;
            }            
            else if (ss.startsWith("/*")){
              // a comment closed on the same line does not continue further
              isCommented = ss.indexOf("*/", 2) < 0;
            }
            else{
              writer.write( s + Const.lineSep );
              results[1]++;
            }
          }
        }
        writer.write( delimString );
        reader.close();
        // fCount restarts in each directory, while results[0] runs across the whole scan;
        // "1.3\t(7) A.java" is the third file of directory 1 and the seventh overall.
        System.out.println(dirIndex+"."+ ++fCount +"\t("+ ++results[0] +") " 
                           + files[j].getName() );
      }
      else if (recursive){
        // Entries that are not regular files are queued only when recursive is set; otherwise they
        // are skipped.
        buf.add(files[j]);
      }
    }
    // Register subdirectories for recursive scan:
    for (int i=0; i<buf.size(); i++){
      // Children extend the parent index, so the second subdirectory of "1" is scanned as "1.2".
      processDir( results, dirIndex+"."+(i+1), (File)buf.get(i), filter, toSkipComments, recursive, delimString, writer);
    }
    System.out.println(" - finished "+dir.getName()+" ("+dirIndex+")");
  }
}
