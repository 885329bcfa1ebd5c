/*
 * Asks how many groups, from one to three, will be installed, using three exclusive radio buttons,
 * and writes the choice to the installGroupCount property when the panel is left. Each activation
 * also restarts the group sequence: it sets groupCurrentlyBeingInstalled to 1, re-enables the
 * buttons and reselects the first one. As a result, a choice made on an earlier visit is not kept
 * when the user returns here.
 */
import com.denova.JExpress.JExpressConstants;
import com.denova.io.Log;
import com.denova.ui.GridBagControl;
import com.denova.ui.WizardPanel;
import com.denova.util.PropertyList;

import java.awt.Font;
import java.awt.GridBagConstraints;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EmptyBorder;

public class OmahaInstallGroupPanel extends WizardPanel implements JExpressConstants{

   //****************************************************************
   JRadioButton group1;
   JRadioButton group2;
   JRadioButton group3;
   /**
    * Holds the three buttons together, so selecting one deselects the others and at most one is
    * selected at a time.
    */
   ButtonGroup installType;

   //****************************************************************
   public OmahaInstallGroupPanel( PropertyList properties, Log log ) {
      super( properties, log );
      EmptyBorder border = new EmptyBorder( 20, 20, 20, 20 );
      setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
      setBorder( border );

      // set up layout constraints
      GridBagConstraints lableConstraints = GridBagControl.getDefaultConstraints();
      lableConstraints.anchor = GridBagConstraints.CENTER;

      GridBagConstraints valueConstraints = GridBagControl.getDefaultConstraints();
      valueConstraints.weightx = 1.0d;
      valueConstraints.fill = GridBagConstraints.HORIZONTAL;
      GridBagControl.getDefaultConstraints().fill = GridBagConstraints.HORIZONTAL;

      // create main panel using GridBagLayout
      JPanel mainPanel = new JPanel();
      GridBagControl gbc = new GridBagControl( mainPanel );
      // create header panel
      JLabel label = new JLabel( OmahaResources.InstallGroupPanelTitle );
      label.setFont( new Font( "Bold", Font.BOLD, 12 ) );
      gbc.endRow( label );
      gbc.addVerticalSpace();

      gbc.addCentered(new JLabel( OmahaResources.InstallGroupOneFirst ));
      gbc.endRow();

      gbc.addBlankRow();
      gbc.addBlankRow();


      //  create panel controls for the radio buttons
      group1 = new JRadioButton( OmahaResources.InstallGroupRadio01, true );
      // Only group1 is created selected, so a count exists even if the user never clicks.
      group2 = new JRadioButton( OmahaResources.InstallGroupRadio02, false );
      group3 = new JRadioButton( OmahaResources.InstallGroupRadio03, false );

      gbc.add( valueConstraints, group1);
      gbc.endRow();
      gbc.add( valueConstraints, group2);
      gbc.endRow();
      gbc.add( valueConstraints, group3);
      gbc.endRow();

      //  add radioButtons to group
      installType = new ButtonGroup();
      installType.add(  group1  );
      installType.add(  group2  );
      installType.add(  group3  );

      // add panel to this wizard pane
      add( mainPanel ) ;
   }

   //****************************************************************
   public boolean isPreviousButtonEnabled() { return true; }
   public String getName() { return "OmahaInstallGroupPanel"; }

   //****************************************************************
   public void setActive( boolean active ) {
      // Writing "1" here makes OmahaDefaultPanel, which reads this property, start with the group1
      // keys whatever count is chosen.
      if ( active ) {
         //Start with the first group
         getPropertyList().setProperty( "groupCurrentlyBeingInstalled", "1" );
         group1.setEnabled( true );
         group2.setEnabled( true );
         group3.setEnabled( true );
         group1.setSelected( true );
         getNextButton().requestFocusInWindow();
      }
      else {
         //Get user selection
        if ( group1.isSelected() ) {
            getPropertyList().setProperty( "installGroupCount", "1" );
         }
         else if (group2.isSelected() ) {
            getPropertyList().setProperty( "installGroupCount", "2" );
         }
         else if (group3.isSelected() ) {
            getPropertyList().setProperty( "installGroupCount", "3" );
         }
         // Each selected button maps to its count string; for example, group3 selected stores "3".
         // Because the buttons share one ButtonGroup and group1 is reselected on each activation,
         // one of the branches normally matches before this value is logged.
         OmahaInstallLogger.debug( "installGroupCount : " + getPropertyList().getProperty( "installGroupCount", "") );
      }
   }

   //****************************************************************
}
