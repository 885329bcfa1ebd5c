/*
 * Runs the installer's panels with no display inside the stub Wizard and checks which panel is
 * shown, what reaches the shared property list and what is printed to standard error. Before each
 * test the shared flags in OmahaResources are reset and System.err is swapped for a buffer,
 * because error popups and debug lines are printed there when there is no display.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.denova.ui.Wizard;
import com.denova.ui.WizardPanel;
import com.denova.util.PropertyList;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the installer's panels through the Wizard, as the README's start command joins them.
 */
public class OmahaWizardTest {

   //****************************************************************
   private static final String[] INSTALLER = { "OmahaInitPanel", "com.denova.ui.LicensePanel",
      "OmahaInstallTypePanel", "OmahaInstallGroupPanel", "OmahaDefaultPanel" };

   /**
    * Collects everything printed to standard error; checks that compare its whole text expect
    * nothing else since the last reset.
    */
   private final ByteArrayOutputStream errors = new ByteArrayOutputStream();
   private PrintStream standardError;
   private String language;

   @Before
   public void setUp() {
      // These statics keep their values across tests in one JVM, so a silent or typical run would
      // otherwise carry into the next test.
      OmahaResources.isSilentInstall = false;
      OmahaResources.isTypical = false;
      OmahaResources.CardIPFieldValue = "";
      // Saved because one test sets a Japanese language, and tearDown puts the old value back.
      language = System.getProperty( "user.language" );
      standardError = System.err;
      System.setErr( new PrintStream( errors, true ) );
   }

   @After
   public void tearDown() {
      System.setErr( standardError );
      System.setProperty( "user.language", language );
   }

   //****************************************************************
   private Wizard start( String... args ) throws Exception {
      Wizard wizard = new Wizard( args );
      // start shows the first panel and calls its setActive, and a panel may move on from there,
      // so the panel shown can already be a later one.
      wizard.start();
      return wizard;
   }

   private Wizard startInstaller( String... presets ) throws Exception {
      // The Wizard sets every name=value argument before it builds any panel, so presets are in
      // place for each panel's constructor and its first setActive.
      return start( Stream.concat( Arrays.stream( INSTALLER ), Arrays.stream( presets ) ).toArray( String[]::new ) );
   }

   private String next( Wizard wizard ) {
      // Next moves on only when the current panel's isOk is true, so a refused entry returns the
      // same panel's name.
      wizard.getCurrentPanel().getNextButton().doClick();
      return wizard.getCurrentPanel().getName();
   }

   private String choose( Wizard wizard, String installType ) {
      OmahaInstallTypePanel panel = (OmahaInstallTypePanel)wizard.getCurrentPanel();
      panel.actionPerformed( new ActionEvent( panel, ActionEvent.ACTION_PERFORMED, installType ) );
      return wizard.getCurrentPanel().getName();
   }

   /** Types the card IP into the card settings panel and presses Next. */
   private String enterCardIP( Wizard wizard, String ip ) {
      ((OmahaDefaultPanel)wizard.getCurrentPanel()).cardIP.setText( ip );
      return next( wizard );
   }

   private PropertyList properties( Wizard wizard ) {
      return wizard.getCurrentPanel().getPropertyList();
   }

   //****************************************************************
   @Test
   public void typicalInstallSavesTheFirstGroupsCard() throws Exception {
      Wizard wizard = startInstaller();
      // OmahaInitPanel moves on by itself, so the wizard already shows the licence after start.
      assertEquals( "LicensePanel", wizard.getCurrentPanel().getName() );
      assertEquals( "OmahaInstallTypePanel", next( wizard ) );
      assertEquals( "OmahaDefaultPanel", choose( wizard, "Typical" ) );
      enterCardIP( wizard, "10.0.0.5" );

      PropertyList properties = properties( wizard );
      assertEquals( "10.0.0.5", properties.getProperty( "group1CardIP" ) );
      assertEquals( "80", properties.getProperty( "group1CardPort" ) );
      assertEquals( "8443", properties.getProperty( "group1HttpsPort" ) );
      for ( int group = 1; group <= 3; group++ ) {
         for ( String kind : new String[] { "Silcons", "SmartUPS", "Symmetra" } ) {
            assertEquals( "no", properties.getProperty( "group" + group + "Redundant" + kind ) );
         }
      }
      assertTrue( OmahaResources.isTypical );
   }

   @Test
   public void startRecordsTheApplicationDirectoryAndMovesOn() throws Exception {
      Wizard wizard = startInstaller( "applicationDirectory=/opt/app" );
      assertEquals( "LicensePanel", wizard.getCurrentPanel().getName() );
      assertEquals( "/opt/app", OmahaInitPanel.applicationDirectory );
   }

   @Test
   public void startRefusesAJapaneseUserLanguage() throws Exception {
      System.setProperty( "user.language", "ja" );
      Wizard wizard = startInstaller();
      assertEquals( "OmahaInitPanel", wizard.getCurrentPanel().getName() );
      assertEquals( OmahaResources.ErrorTitle + ": " + OmahaResources.PlatformNotSupportedMsg
         + System.lineSeparator() + "aborted" + System.lineSeparator(), errors.toString() );
   }

   @Test
   public void silentInstallTakesTheCustomPathWithTheConfiguredCard() throws Exception {
      // Set directly because the field's initializer reads the cardIP system property only once,
      // when the class is loaded.
      OmahaResources.CardIPFieldValue = "10.0.0.6";
      Wizard wizard = startInstaller( "silentInstall=yes" );
      assertTrue( OmahaResources.isSilentInstall );
      // With silentInstall=yes, Next from the licence lands on the group panel, so the
      // install-type panel is passed over and isTypical stays false.
      assertEquals( "OmahaInstallGroupPanel", next( wizard ) );
      assertFalse( OmahaResources.isTypical );

      assertEquals( "OmahaDefaultPanel", next( wizard ) );
      OmahaDefaultPanel panel = (OmahaDefaultPanel)wizard.getCurrentPanel();
      assertEquals( "10.0.0.6", panel.cardIP.getText() );
      panel.cardPort.setText( "99" );
      wizard.getCurrentPanel().showPreviousPanel();
      next( wizard );
      // Leaving the card panel and coming back restores the default port 80 over the edited 99.
      assertEquals( "80", panel.cardPort.getText() );
   }

   @Test
   public void anExistingInstallStepsBackToTheLicence() throws Exception {
      Wizard wizard = startInstaller( "installed=yes" );
      // Next from the licence comes back to it, with exactly one reinstall message; the silent run
      // below also returns there, its output not checked.
      assertEquals( "LicensePanel", next( wizard ) );
      assertEquals( OmahaResources.ErrorTitle + ": " + OmahaResources.ReinstallUpdateMsg + System.lineSeparator(),
         errors.toString() );

      wizard = startInstaller( "installed=yes", "silentInstall=yes" );
      assertEquals( "LicensePanel", next( wizard ) );
   }

   @Test
   public void customInstallAsksForTheGroupCount() throws Exception {
      Wizard wizard = startInstaller();
      next( wizard );
      assertEquals( "OmahaInstallGroupPanel", choose( wizard, "Custom" ) );
      ((OmahaInstallGroupPanel)wizard.getCurrentPanel()).group2.setSelected( true );
      assertEquals( "OmahaDefaultPanel", next( wizard ) );
      assertEquals( "2", properties( wizard ).getProperty( "installGroupCount" ) );
      // The DEBUG: prefix is OmahaInstallLogger's, which writes to standard error.
      assertTrue( errors.toString().contains( "DEBUG: installGroupCount : 2" ) );
   }

   //****************************************************************
   @Test
   public void cardSettingsRefuseABadOrUsedIP() throws Exception {
      // The card panel alone: with no groupCurrentlyBeingInstalled preset it handles group 1, as
      // the group1 checks below show.
      Wizard wizard = start( "OmahaDefaultPanel" );
      String[][] refused = { { "", OmahaResources.MustEnterIP }, { "10.0.0", OmahaResources.MustEnterValidIP },
         { "127.0.0.1", OmahaResources.MustEnterValidIP } };
      for ( String[] ipAndError : refused ) {
         errors.reset();
         assertEquals( "OmahaDefaultPanel", enterCardIP( wizard, ipAndError[0] ) );
         assertEquals( OmahaResources.ErrorTitle + ": " + ipAndError[1] + System.lineSeparator(), errors.toString() );
      }
      assertEquals( null, properties( wizard ).getProperty( "group1CardIP" ) );

      errors.reset();
      wizard = start( "OmahaDefaultPanel", "groupCurrentlyBeingInstalled=2", "group1CardIP=10.0.0.5" );
      enterCardIP( wizard, "010.000.000.005" );
      wizard = start( "OmahaDefaultPanel", "groupCurrentlyBeingInstalled=3", "group1RedundantSymmetra=yes",
         "group1MultipleCardIPs=10.0.0.7,10.0.0.8", "group2CardIP=10.0.0.9" );
      enterCardIP( wizard, "10.0.0.8" );
      String usedTwice = OmahaResources.ErrorTitle + ": " + OmahaResources.IPAlreadyUsed + System.lineSeparator();
      assertEquals( usedTwice + usedTwice, errors.toString() );
      assertEquals( null, properties( wizard ).getProperty( "group3CardIP" ) );

      wizard = start( "OmahaDefaultPanel", "groupCurrentlyBeingInstalled=2", "group1CardIP=10.0.0.5" );
      enterCardIP( wizard, "10.0.0.6" );
      assertEquals( "10.0.0.6", properties( wizard ).getProperty( "group2CardIP" ) );
      // The HTTPS port grows by one per group: 8443 + 2 - 1 = 8444.
      assertEquals( "8444", properties( wizard ).getProperty( "group2HttpsPort" ) );
   }

   @Test
   public void aRedundantGroupPassesTheCardSettingsStraightOn() throws Exception {
      Wizard wizard = start( "OmahaDefaultPanel", "group1RedundantSymmetra=yes" );
      // Only this panel is listed, so moving on from it finishes the wizard: the properties go to
      // standard output and this panel stays current, so its list can still be read.
      assertEquals( "8443", properties( wizard ).getProperty( "group1HttpsPort" ) );
   }
}
