/**
 * Checks and compares dotted IPv4 addresses.
 */
public class IPUtils {

   //****************************************************************
   /** True for exactly four parts of 1 to 3 decimal digits, each 0..255, and nothing else. */
   public boolean isIPValid( String ip ) {
      return getParts( ip ) != null;
   }

   /** True for a valid address in 0.x, 127.x (loopback) or 224.x and above (multicast, reserved). */
   public boolean isIPReserved( String ip ) {
      int[] parts = getParts( ip );
      return parts != null && ( parts[0] == 0 || parts[0] == 127 || parts[0] >= 224 );
   }

   /** True when both are valid and their parts are equal as numbers. */
   public boolean areIPsEqual( String first, String second ) {
      int[] firstParts = getParts( first );
      return firstParts != null && java.util.Arrays.equals( firstParts, getParts( second ) );
   }

   //****************************************************************
   /** The four parts of a valid address, or null. */
   private int[] getParts( String ip ) {
      if ( ip == null || !ip.matches( "[0-9]{1,3}(\\.[0-9]{1,3}){3}" ) ) {
         return null;
      }
      String[] texts = ip.split( "\\." );
      int[] parts = new int[4];
      for ( int i = 0; i < 4; i++ ) {
         parts[i] = Integer.parseInt( texts[i] );
         if ( parts[i] > 255 ) {
            return null;
         }
      }
      return parts;
   }
}
