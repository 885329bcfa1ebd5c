/*
 * Acts as a routing step at the start of the wizard. Because Next and Previous are disabled, it
 * advances by itself after checking the platform and language and recording the application
 * directory and silent-install mode. Reaching it backwards from OmahaCheckRequirementsPanel sends
 * the wizard to LicensePanel instead.
 */
import com.denova.JExpress.JExpressConstants;
import com.denova.io.Log;
import com.denova.runtime.WindowsOS;
import com.denova.ui.UiPopups;
import com.denova.ui.WizardPanel;
import com.denova.util.PropertyList;

public class OmahaInitPanel extends WizardPanel implements JExpressConstants
{

   //****************************************************************
   WindowsOS winOS;
   /**
    * Static, so the value is shared by all instances of this panel and stays set after the wizard
    * moves on.
    */
   static String applicationDirectory;

   //****************************************************************
   public OmahaInitPanel( PropertyList properties, Log log ) {
      super( properties, log );
   }

   //****************************************************************
   public boolean isPreviousButtonEnabled() { return false; }
   public boolean isNextButtonEnabled() { return false; }
   public String getName() { return "OmahaInitPanel"; }

   //****************************************************************
   /**
    * Set the active state of the display for this pane.
    */
   public void setActive( boolean active ) {

      if ( active ) {
         final String CheckRequirementsPanel = "OmahaCheckRequirementsPanel";
         // lastPanel is read before it is overwritten, so the comparison below sees the panel that
         // came before this one.
         String lastPanel = getPropertyList().getProperty( "lastPanel", "");
         getPropertyList().setProperty( "lastPanel", "OmahaInitPanel");
         if (CheckRequirementsPanel.compareTo( lastPanel ) == 0) {
            showPanel( "LicensePanel" );
            return ;
         }

         // check for supported platforms
         if ( !isSolaris() && !isLinux() && !isWindows() && !isNetware() && !isMacOsX()) {
              // Reached when the OS is none of Solaris, Linux, Windows, Netware or Mac OS X.
              // Windows 95 and 98 get the same popup and abort() in the next branch.
              UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.PlatformNotSupportedMsg, OmahaResources.OK );
              abort();
         }
         else if ( isWindows95() || isWindows98() ) {
            UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.PlatformNotSupportedMsg, OmahaResources.OK );
            abort();
         }
         // A Japanese user.language is refused on every platform, with the same
         // unsupported-platform popup and abort().
         if ( System.getProperty( "user.language" ).compareToIgnoreCase("ja") == 0) {
            UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.PlatformNotSupportedMsg, OmahaResources.OK );
            abort();
         }

         // remember the application directory
         applicationDirectory = getPropertyList().getProperty( "applicationDirectory", "" );
         if (OmahaInstallUtilities.isSilentInstall(getPropertyList())) {
            // Sets the shared flag that OmahaInstallTypePanel reads to take the custom path, and
            // that OmahaDefaultPanel reads to fill the card address without user input.
            OmahaResources.isSilentInstall = true;
         }
         // advance to the next panel
         showNextPanel();
      }
   }

   //****************************************************************
}
