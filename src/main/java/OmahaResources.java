/**
 * The installer's texts and defaults, and the flags that the panels share while the installer
 * runs.
 */
public class OmahaResources {

   //****************************************************************
   public static final String ErrorTitle = "Error";
   public static final String OK = "OK";
   /**
    * Error messages here are shown under ErrorTitle; with no display the stub popup prints them as
    * "Error: message" on standard error, which is what OmahaWizardTest compares.
    */
   public static final String PlatformNotSupportedMsg = "This platform or language is not supported by the installer.";
   public static final String ReinstallUpdateMsg = "The software is already installed. Remove it before installing again.";

   //****************************************************************
   public static final String InstallTypePanelTitle = "Choose the install type";
   /**
    * OmahaWizardTest sends these same words, Typical and Custom, as action commands to the
    * install-type panel.
    */
   public static final String TypicalInstallButtonLabel = "Typical";
   public static final String CustomInstallButtonLabel = "Custom";

   //****************************************************************
   public static final String InstallGroupPanelTitle = "How many groups do you want to install?";
   public static final String InstallGroupOneFirst = "The first group is set up first.";
   public static final String InstallGroupRadio01 = "1 group";
   public static final String InstallGroupRadio02 = "2 groups";
   public static final String InstallGroupRadio03 = "3 groups";

   //****************************************************************
   public static final String DefaultPanelTitle = "Network card settings";
   public static final String CardIPFieldLabel = "Card IP address:";
   public static final String CardIPFieldHelp = "The IP address of the group's network card";
   public static final String CardPortNumFieldLabel = "Card port:";
   public static final String CardPortNumFieldHelp = "The port the network card listens on";
   /**
    * OmahaWizardTest expects this as group1CardPort, and restored when the card panel is shown
    * again.
    */
   public static final String CardPortNumDefaultValue = "80";
   public static final String PowerChutePortNumFieldLabel = "HTTPS port:";
   public static final String PowerChutePortNumFieldHelp = "The HTTPS port of this group, set by the installer";
   /**
    * Must stay a decimal integer string: getGroupHttpsPort parses it, and any other text throws
    * NumberFormatException there.
    */
   public static final String PowerChutePortNumDefaultValue = "8443";
   public static final String MustEnterIP = "You must enter the card's IP address.";
   public static final String MustEnterValidIP = "You must enter a valid IP address that is not reserved.";
   public static final String IPAlreadyUsed = "This IP address is already used by another group.";

   //****************************************************************
   public static boolean isSilentInstall;
   public static boolean isTypical;
   public static String RedundantSilcons;
   public static String RedundantSmartUPS;
   public static String RedundantSymmetra;
   /** The card IP that a silent install uses, from the system property cardIP. */
   public static String CardIPFieldValue = System.getProperty( "cardIP", "" );

   //****************************************************************
   /** The HTTPS port of a group: the default for group 1, one more for each later group. */
   public static String getGroupHttpsPort( int group ) {
      // Group 1 gives 8443, group 2 gives 8444, group 3 gives 8445; the group number is not
      // checked, so 0 would give 8442.
      return String.valueOf( Integer.parseInt( PowerChutePortNumDefaultValue ) + group - 1 );
   }
}
