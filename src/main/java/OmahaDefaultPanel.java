/*
 * Collects the card IP address and card port for the group currently being installed, shows that
 * group's HTTPS port as read-only, and saves all three under group-numbered keys in the shared
 * property list. The wizard calls setActive when the panel is entered and left, and isOk decides
 * whether the user may move on. Both read the group number from the groupCurrentlyBeingInstalled
 * property, which defaults to 1. Groups marked redundant under any of the three Redundant keys
 * skip address entry, pass validation unchecked, and are sent back to OmahaMultipleWebCardPanel
 * when they arrive from OmahaMultipleIPPanel. The lastPanel property, which the panels set to
 * their own names, tells this panel where navigation came from.
 */
import com.denova.JExpress.JExpressConstants;
import com.denova.io.Log;
import com.denova.ui.GridBagControl;
import com.denova.ui.UiLayoutUtilities;
import com.denova.ui.UiPopups;
import com.denova.ui.WizardPanel;
import com.denova.util.PropertyList;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.EmptyBorder;

public class OmahaDefaultPanel extends WizardPanel implements JExpressConstants {

   //****************************************************************
   JPasswordField cardIP;
   /**
    * Starts with the default card port and is not cleared on return from other panels, so an edit
    * made for one group carries into the next group unless a silent install resets it.
    */
   JPasswordField cardPort;
   /**
    * Its text is replaced from OmahaResources.getGroupHttpsPort on every setActive call, before
    * the values are saved on exit, so the stored port always belongs to the current group.
    */
   JPasswordField httpsPort;
   JLabel hint;

   //****************************************************************
   public OmahaDefaultPanel( PropertyList properties, Log log ) {
      // Builds one grid of label and field rows inside mainPanel; the fields are kept as members
      // so that setActive and isOk can read and rewrite them later.
      super( properties, log );

      EmptyBorder border = new EmptyBorder( 20, 20, 20, 20 );
      setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
      setBorder( border );

      GridBagConstraints labelConstraints = GridBagControl.getDefaultConstraints();
      labelConstraints.anchor = GridBagConstraints.WEST;

      GridBagConstraints fieldConstraints = GridBagControl.getDefaultConstraints();
      fieldConstraints.weightx = 1.0d;
      fieldConstraints.fill = GridBagConstraints.HORIZONTAL;

      GridBagConstraints lableConstraints = GridBagControl.getDefaultConstraints();
      lableConstraints.fill = GridBagConstraints.HORIZONTAL;

      // create main panel using GridBagLayout
      JPanel mainPanel = new JPanel();
      GridBagControl gbc = new GridBagControl( mainPanel );

      // create header panel
      JLabel label = new JLabel( OmahaResources.DefaultPanelTitle );
      label.setFont( new Font( "Bold", Font.BOLD, 12 ) );
      gbc.endRow( label );
      gbc.addVerticalSpace();

      // add the field for the card IP address
      gbc.add( labelConstraints, new JLabel( OmahaResources.CardIPFieldLabel ) );
      cardIP = new JPasswordField();
      cardIP.setToolTipText( OmahaResources.CardIPFieldHelp );
      cardIP.setEditable( true );
      // An echo character of 0 makes the password field show its text as typed, so these fields
      // behave as plain text fields.
      cardIP.setEchoChar( (char)0 );
      gbc.add( fieldConstraints, cardIP );
      gbc.addVerticalSpace();

      gbc.add( labelConstraints, new JLabel( OmahaResources.CardPortNumFieldLabel ) );
      cardPort = new JPasswordField( OmahaResources.CardPortNumDefaultValue );
      cardPort.setToolTipText( OmahaResources.CardPortNumFieldHelp );
      cardPort.setEditable( true );
      cardPort.setEchoChar( (char)0 );
      gbc.add( fieldConstraints, cardPort );
      gbc.addVerticalSpace();

      gbc.add( labelConstraints, new JLabel( OmahaResources.PowerChutePortNumFieldLabel ) );
      httpsPort = new JPasswordField( OmahaResources.PowerChutePortNumDefaultValue );
      httpsPort.setToolTipText( OmahaResources.PowerChutePortNumFieldHelp );
      httpsPort.setEditable( false );
      httpsPort.setEchoChar( (char)0 );
      gbc.add( fieldConstraints, httpsPort );
      gbc.addVerticalSpace();

      add( mainPanel );
   }

   //****************************************************************
   public boolean isPreviousButtonEnabled() { return true; }
   public String getName() { return "OmahaDefaultPanel"; }

   //****************************************************************
   public void setActive( boolean active ) {
      final String yesString = "yes";
      String lastPanel = "";
      // Read once at the top; the redundancy checks below build keys such as
      // group2RedundantSmartUPS from this number.
      int groupCurrentlyBeingInstalled = getGroupCurrentlyBeingInstalled();
      //If skipping "next" ip entry dialog then clear out the text fields for the IP address
      lastPanel = getPropertyList().getProperty( "lastPanel", "");
      // Arriving from OmahaMultipleWebCardPanel or OmahaInstallTypePanel clears any address typed
      // for an earlier group, so each group starts with an empty IP field while cardPort keeps its
      // text.
      if ( (lastPanel.compareTo( "OmahaMultipleWebCardPanel" ) == 0 ) ||
           (lastPanel.compareTo( "OmahaInstallTypePanel" ) == 0 ) ) {
         cardIP.setText( "" );
      }
      //If coming back from the Multiple IP panel of a redundant group, go back to the Multiple Web Card panel
      lastPanel = getPropertyList().getProperty( "lastPanel", "");
      // Applies only on the way back from OmahaMultipleIPPanel. A redundant group has no
      // single-address step, so navigation goes on to OmahaMultipleWebCardPanel and the rest of
      // this method is skipped; lastPanel still records this panel before the jump.
      if ( ( "OmahaMultipleIPPanel".compareTo(lastPanel) == 0 ) ) {
         getPropertyList().setProperty( "lastPanel", "OmahaDefaultPanel" );
         if ( ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSilcons", "") ) == 0 )  ||
              ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSmartUPS", "") ) == 0 )  ||
              ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSymmetra", "") ) == 0 )  )
        {
            showPanel( "OmahaMultipleWebCardPanel" );
            return;
         }
      }
      // Runs on both activation and deactivation, so lastPanel names this panel whenever the
      // following panel is activated.
      getPropertyList().setProperty( "lastPanel", "OmahaDefaultPanel");
      httpsPort.setText( OmahaResources.getGroupHttpsPort( groupCurrentlyBeingInstalled ) );
      // The save branches on the raw property string: "2" and "3" select the group2 and group3
      // keys, and any other value, including empty or non-numeric text, falls to the group1 keys,
      // which matches the fallback of getGroupCurrentlyBeingInstalled.
      if ( !active ) {
         //Take configuration data and save off into group property
         if ( getPropertyList().getProperty( "groupCurrentlyBeingInstalled", "").compareTo("2") == 0 ) {
            getPropertyList().setProperty( "group2CardIP", cardIP.getText() );
            getPropertyList().setProperty( "group2CardPort", cardPort.getText() );
            getPropertyList().setProperty( "group2HttpsPort", httpsPort.getText() );
         }
         else if ( getPropertyList().getProperty( "groupCurrentlyBeingInstalled", "").compareTo("3") == 0 ) {
            getPropertyList().setProperty( "group3CardIP", cardIP.getText() );
            getPropertyList().setProperty( "group3CardPort", cardPort.getText() );
            getPropertyList().setProperty( "group3HttpsPort", httpsPort.getText() );

         }
         else {
            getPropertyList().setProperty( "group1CardIP", cardIP.getText() );
            getPropertyList().setProperty( "group1CardPort", cardPort.getText() );
            getPropertyList().setProperty( "group1HttpsPort", httpsPort.getText() );

         }
      }
      else {
         UiLayoutUtilities.setFocus( cardIP );
         // Redundant groups take their addresses from other panels, so activation passes straight
         // on to the next panel, and isOk accepts the empty field for them.
         if ( ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSilcons", "") ) == 0 )  ||
              ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSmartUPS", "") ) == 0 )  ||
              ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSymmetra", "") ) == 0 )  ) {
            //Redundant groups skip this panel
            showNextPanel();
         }
         else if ( OmahaResources.isSilentInstall ) {
            //Silent install uses the configured card IP and the default card port
            cardIP.setText( OmahaResources.CardIPFieldValue );
            cardPort.setText( OmahaResources.CardPortNumDefaultValue );
         }

         // Focus ends on the Next button as the final step of activation, after cardIP was given
         // focus above.
         getNextButton().requestFocusInWindow();
      }
   }

   //****************************************************************

   public boolean isOk() {
      final String yesString = "yes";
      boolean retVal = false;
      int groupCurrentlyBeingInstalled = getGroupCurrentlyBeingInstalled();

      // Redundant groups are accepted without looking at cardIP at all.
      if ( ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSilcons", "") ) == 0 )  ||
           ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSmartUPS", "") ) == 0 )  ||
           ( yesString.compareTo( getPropertyList().getProperty( "group"+groupCurrentlyBeingInstalled+"RedundantSymmetra", "") ) == 0 )  )
       {
         retVal = true;
      }
      else {
         // validate that IP is valid
         if ( cardIP.getText().length() > 0 )  {
            // The checks run in order and each failure shows its own popup. An empty field gives
            // MustEnterIP. An address that fails isIPValid or passes isIPReserved gives
            // MustEnterValidIP. A clash with an earlier group gives IPAlreadyUsed. In each of
            // these cases retVal stays false.
            IPUtils utils = new IPUtils();
            if ( utils.isIPValid( cardIP.getText() )  && !utils.isIPReserved( cardIP.getText() ) ) {
               // Only earlier groups are compared: group 2 against group 1, and group 3 against
               // groups 1 and 2. Group 1, or any other number, is not compared. For example, group
               // 3 entering the address already stored as group1CardIP is rejected.
               if ( groupCurrentlyBeingInstalled == 2) {
                  if (isIPAlreadyRegistered(1) ) {
                     UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.IPAlreadyUsed, OmahaResources.OK );
                  }
                  else {
                     retVal = true;
                  }
               }
               else if ( groupCurrentlyBeingInstalled == 3)  {
                  if ( isIPAlreadyRegistered(1) || isIPAlreadyRegistered(2) ) {
                     UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.IPAlreadyUsed, OmahaResources.OK );
                  }
                  else {
                      retVal = true;
                  }
               }
               else {
                  retVal = true;
               }
            }
            else {
               UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.MustEnterValidIP, OmahaResources.OK );
            }
         }
         else {
            UiPopups.noteError( OmahaResources.ErrorTitle, OmahaResources.MustEnterIP, OmahaResources.OK );
         }
      }
      return retVal;
   }

   //****************************************************************
/**
 *  Returns true/false depending on whether IP has already been used
 */
  private boolean isIPAlreadyRegistered( int groupNumber ) {
      final String yesString = "yes";
      boolean retVal = false;
      IPUtils utils = new IPUtils();
      if ( ( yesString.compareTo( getPropertyList().getProperty( "group"+groupNumber+"RedundantSilcons", "") ) == 0 )  ||
           ( yesString.compareTo( getPropertyList().getProperty( "group"+groupNumber+"RedundantSmartUPS", "") ) == 0 )  ||
           ( yesString.compareTo( getPropertyList().getProperty( "group"+groupNumber+"RedundantSymmetra", "") ) == 0 )  ) {
         String
         cardIpAddressesString = getPropertyList().getProperty("group"+groupNumber+"MultipleCardIPs", "");
         if ( cardIpAddressesString != null ) {
            StringTokenizer device = new StringTokenizer( cardIpAddressesString, "," );
            // Every token is compared and a match only sets retVal, so the result is true if any
            // token matches.
            while (device.hasMoreTokens())  {
               if ( utils.areIPsEqual( cardIP.getText(), device.nextToken() ) ) {
                  retVal = true;
               }
            }
         }
      }
      else if ( utils.areIPsEqual( cardIP.getText(), getPropertyList().getProperty( "group"+groupNumber+"CardIP", "") ) ) {
         retVal = true;
      }
      return retVal;
    }

 //****************************************************************

 private int getGroupCurrentlyBeingInstalled(  ){
    // Falls back to group 1 when the property is empty or not a number. "3" gives 3. "" skips the
    // parse. "x" throws a NumberFormatException, which is caught and ignored. Both of the last two
    // cases leave 1.
    int retVal = 1;
    try {
       String groupCurrentlyBeingInstalledString = getPropertyList().getProperty( "groupCurrentlyBeingInstalled", "");
       if ( (groupCurrentlyBeingInstalledString != null) && (groupCurrentlyBeingInstalledString.length() > 0) ) {
          retVal = (new Integer(groupCurrentlyBeingInstalledString)).intValue();
       }
     } catch( Exception e ) {}

    return retVal;
 }
   //****************************************************************
}
