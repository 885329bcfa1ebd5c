/*
 * Checks IPUtils against valid, malformed, reserved and numerically equal addresses in one test.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IPUtilsTest {

   //****************************************************************
   @Test
   public void checksAndComparesDottedAddresses() {
      IPUtils utils = new IPUtils();
      assertTrue( utils.isIPValid( "192.168.0.255" ) );
      // Each fails the pattern or the range: three parts, a part over 255, a letter, empty text, a
      // trailing dot, a four-digit part.
      for ( String invalid : new String[] { "10.0.1", "10.0.0.256", "10.0.a.1", "", "10.0.0.1.", "1.2.3.1234" } ) {
         assertFalse( invalid, utils.isIPValid( invalid ) );
      }

      for ( String reserved : new String[] { "0.1.2.3", "127.0.0.1", "224.0.0.1", "255.255.255.255" } ) {
         assertTrue( reserved, utils.isIPReserved( reserved ) );
      }
      assertFalse( utils.isIPReserved( "223.255.255.254" ) );
      // Its first part would count as reserved, but the address is invalid, so the answer is
      // false.
      assertFalse( utils.isIPReserved( "300.0.0.1" ) );

      // Parts compare as numbers, so leading zeros do not matter: 010 parses to 10.
      assertTrue( utils.areIPsEqual( "10.0.0.1", "010.000.000.001" ) );
      assertFalse( utils.areIPsEqual( "10.0.0.1", "10.0.0.2" ) );
      // Equal text is not enough: an invalid first address always gives false.
      assertFalse( utils.areIPsEqual( "10.0.0", "10.0.0" ) );
   }
}
