/**
 * Writes the installer's debug messages to standard error.
 */
public class OmahaInstallLogger {

   //****************************************************************
   public static void debug( String message ) {
      System.err.println( "DEBUG: " + message );
   }
}
