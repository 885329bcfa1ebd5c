import com.denova.util.PropertyList;

/**
 * Helpers that read the installer's properties.
 */
public class OmahaInstallUtilities {

   //****************************************************************
   /** True when the property silentInstall is "yes". */
   public static boolean isSilentInstall( PropertyList properties ) {
      return "yes".equals( properties.getProperty( "silentInstall", "" ) );
   }
}
