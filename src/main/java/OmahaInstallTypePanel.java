/*
 * Offers the choice between a typical and a custom installation through two buttons that drive
 * navigation themselves, because Next and Previous are disabled. Typical marks every group as
 * non-redundant, both per group in the property list and in the OmahaResources globals, and then
 * jumps straight to OmahaDefaultPanel. Custom clears isTypical and moves to the next panel. Each
 * setActive call resets the group bookkeeping properties, steps back when the product is flagged
 * as installed, and sends silent installs down the custom path.
 */
import com.denova.JExpress.JExpressConstants;
import com.denova.io.Log;
import com.denova.runtime.WindowsOS;
import com.denova.ui.GridBagControl;
import com.denova.ui.UiLayoutUtilities;
import com.denova.ui.UiPopups;
import com.denova.ui.WizardPanel;
import com.denova.util.PropertyList;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class OmahaInstallTypePanel extends WizardPanel implements JExpressConstants, ActionListener {

   //****************************************************************
   private JButton typicalInstallButton;
   private JButton customInstallButton;

   //****************************************************************
   static WindowsOS winOS;
   /**
    * Upper bound of the group loop in actionPerformed; setActive writes the same limit, as the
    * string "3", to maximumGroupCount.
    */
   private static final int kMaximumGroupCount = 3;

   //****************************************************************
   public OmahaInstallTypePanel( PropertyList properties, Log log ) {
      super( properties, log );

      EmptyBorder border = new EmptyBorder( 20, 20, 20, 20 );
      Font headerFont = new Font( "Bold", Font.BOLD, 12 );

      setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
      setBorder( border );

      GridBagConstraints labelConstraints = GridBagControl.getDefaultConstraints();
      labelConstraints.anchor = GridBagConstraints.CENTER;

      GridBagConstraints valueConstraints = GridBagControl.getDefaultConstraints();
      valueConstraints.fill = GridBagConstraints.HORIZONTAL;
      GridBagControl.getDefaultConstraints().fill = GridBagConstraints.HORIZONTAL;

      // create main panel using GridBagLayout
      JPanel mainPanel = new JPanel();
      GridBagControl gbc = new GridBagControl( mainPanel );
      // create header panel
      JLabel label = new JLabel( OmahaResources.InstallTypePanelTitle );
      label.setFont( new Font( "Bold", Font.BOLD, 12 ) );
      gbc.endRow( label );
      gbc.addVerticalSpace();

      typicalInstallButton = new JButton( OmahaResources.TypicalInstallButtonLabel );
      // actionPerformed compares these command strings rather than the visible labels, which come
      // from OmahaResources.
      typicalInstallButton.setActionCommand( "Typical" );
      typicalInstallButton.addActionListener( this  );

      customInstallButton = new JButton( OmahaResources.CustomInstallButtonLabel );
      customInstallButton.setActionCommand( "Custom" );
      customInstallButton.addActionListener( this  );


      //  place the install type buttons
      gbc.addCentered( valueConstraints, typicalInstallButton );
      gbc.endRow();

      gbc.addBlankRow();
      gbc.addBlankRow();

      gbc.addCentered( valueConstraints, customInstallButton );

      gbc.addVerticalSpace();
      // add the panel to this window
      add( mainPanel );
   }

   //****************************************************************
   public void actionPerformed(ActionEvent e) {
               // Example: clicking Typical runs the loop for i = 1, 2 and 3 and writes nine
               // properties, from group1RedundantSilcons to group3RedundantSymmetra, each set to
               // "no".
               if (e.getActionCommand().equals( "Typical") ) {
                     // "no" makes the redundancy checks in OmahaDefaultPanel fail, so each group
                     // asks for a single card IP.
                     for ( int i=1; i<=kMaximumGroupCount; i++) {
                        getPropertyList().setProperty( "group" + i + "RedundantSilcons", "no" );
                        getPropertyList().setProperty( "group" + i + "RedundantSmartUPS", "no" );
                        getPropertyList().setProperty( "group" + i + "RedundantSymmetra", "no" );
                     }
                     // set global values
                     OmahaResources.RedundantSilcons = "no";
                     OmahaResources.RedundantSmartUPS = "no";
                     OmahaResources.RedundantSymmetra = "no";
                     OmahaResources.isTypical = true;
                     // Jumping by name skips the panels that would otherwise follow. Because
                     // setActive sets lastPanel to this panel's name whether activating or not,
                     // OmahaDefaultPanel clears its card IP field on arrival.
                     showPanel( "OmahaDefaultPanel" );
                 }
                else if (e.getActionCommand().equals( "Custom" ) ) {
                OmahaResources.isTypical = false;
                showNextPanel();
            }
   }
   //****************************************************************
   public boolean isPreviousButtonEnabled() { return false; }
   public boolean isNextButtonEnabled() { return false; }
   public String getName() { return "OmahaInstallTypePanel"; }

   //****************************************************************
   public void setActive( boolean active ) {

      final String yesString = "yes";
      //Initialize Properties
      getPropertyList().setProperty( "lastPanel", "OmahaInstallTypePanel");
      // These resets run on both activation and deactivation, so returning here restarts the plan
      // at one group, beginning with group 1, and allows at most three groups.
      getPropertyList().setProperty( "installGroupCount", "1" );
      getPropertyList().setProperty( "groupCurrentlyBeingInstalled", "1" );
      getPropertyList().setProperty( "maximumGroupCount", "3" );

      if ( active ) {
         UiLayoutUtilities.setFocus( typicalInstallButton );

         // If already installed, show an error and go back
         if ( yesString.compareTo( getPropertyList().getProperty( "installed", "" ) ) == 0 ) {
            // An installed property of "yes" triggers the ReinstallUpdateMsg popup, and the wizard
            // steps back instead of waiting for a button.
            UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.ReinstallUpdateMsg , OmahaResources.OK );
            showPreviousPanel();
         }
         // Else a silent install always takes the custom path and never the typical one.
         else if (OmahaResources.isSilentInstall) {
            OmahaResources.isTypical = false;
            showNextPanel();
         }
      }
   }

   //****************************************************************
}
