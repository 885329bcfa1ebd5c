// Stand-in for the JExpress installer builder (the host, not served by any registry): the host's
// own licence-agreement panel, here a plain panel with one line of text and no check of any kind.
package com.denova.ui;

import com.denova.io.Log;
import com.denova.util.PropertyList;

import javax.swing.JLabel;

public class LicensePanel extends WizardPanel {

   //****************************************************************
   public LicensePanel( PropertyList properties, Log log ) {
      super( properties, log );
      add( new JLabel( "The licence agreement is shown here." ) );
   }

   public String getName() { return "LicensePanel"; }
}
